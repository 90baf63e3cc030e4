/*
 * Runs one file through the Ftp calls in order: connect, upload into Constants.shome, move into
 * example there, list, download into the second argument, delete, close.
 */
package com.ellerix.ftp;

import java.io.File;

public class Example {

	public static void main(String[] args) {
		String name = new File(args[0]).getName();
		Ftp.connectFtp();
		Ftp.changeWorkingDir(Constants.shome);
		Ftp.makeDir("example");
		Ftp.putFile(args[0], name);
		Ftp.moveFile(name, "example/" + name);
		Ftp.changeWorkingDir("example");
		Ftp.getFileList();
		Ftp.getFile(name, args[1]);
		Ftp.deleteFile(name);
		Ftp.closeFtp();
	}
}
