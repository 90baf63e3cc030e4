// The local FTP server (Apache FtpServer) for the tests and for trying the library.
package com.ellerix.ftp;

import java.io.File;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Starts an Apache FtpServer with one user, taken from Constants, whose home is the given
 * directory.
 */
public class LocalFtpServer {

	public static FtpServer start(File root) throws Exception {
		// Creates Constants.shome under root first, so clients can change into it.
		new File(root, Constants.shome).mkdirs();
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listenerFactory = new ListenerFactory();
		// Listens only on loopback at port 21, the address FtpTest sets as Constants.serverIp.
		listenerFactory.setServerAddress("127.0.0.1");
		listenerFactory.setPort(21);
		serverFactory.addListener("default", listenerFactory.createListener());
		BaseUser user = new BaseUser();
		user.setName(Constants.username);
		user.setPassword(Constants.password);
		// The server path / maps to root, so tests can check uploads by reading files there.
		user.setHomeDirectory(root.getAbsolutePath());
		// WritePermission lets the user upload, create directories, rename and delete.
		user.setAuthorities(List.of(new WritePermission()));
		serverFactory.getUserManager().save(user);
		FtpServer server = serverFactory.createServer();
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(new File(args[0]));
	}
}
