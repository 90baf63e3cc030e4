/*
 * Wraps one shared Apache Commons Net FTPClient in static methods that connect, change directory,
 * list, upload, download, rename and delete remote files. connectFtp must run first, because it
 * creates the client and logs in with the Constants settings; every other method uses that static
 * field, and closeFtp ends the session. Operations print progress markers and a result line built
 * from the client's boolean reply. Exceptions are printed rather than rethrown, so callers receive
 * no error signal.
 */
package com.ellerix.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;

import org.apache.commons.net.ftp.FTPClient;

public class Ftp {
	/**
	 * Null until connectFtp runs; each connectFtp call replaces it with a new client.
	 */
	static FTPClient client;

	public static void connectFtp(){ 		
		System.out.println(">>> \tConnecting FTP server...... <<<");

		try {			
			client = new FTPClient();
			client.connect(Constants.serverIp);
			// A false login reply is turned into an IOException so it reaches the same print
			// handler and skips the connected message.
			if (!client.login(Constants.username, Constants.password)) {
				throw new IOException("Login failed");
			}
			System.out.println(">>> \tConnected FTP server...... <<<");
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}
	public static void closeFtp() {
		try {
			// If logout throws, disconnect is skipped, but the terminated message still prints.
			client.logout();
			client.disconnect();
		} catch (IOException e) {

			e.printStackTrace();
		}

		System.out.println(">>> \tConnection Terminated...... <<<");
	}

	public static void makeDir(String sDirPath){
		System.out.println(">>> makeDir Begin <<<");
		try {
			boolean made = client.makeDirectory(sDirPath);
			System.out.println(made ? "Directory Created Sucessfully" : "Directory Not Created");
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		System.out.println(">>> makeDir Comple <<<");
	}
	public static void moveFile(String sFromFilePath,String sToFilePath){
		System.out.println(">>> moveFile Begin <<<");
		try {
			// Both names are prefixed with shomepath, so moveFile("a.txt", "old/a.txt") renames
			// /home/ftp-dir/ftp-upload/a.txt to /home/ftp-dir/ftp-upload/old/a.txt.
			boolean moved = client.rename(Constants.shomepath+sFromFilePath, Constants.shomepath+sToFilePath);
			System.out.println(moved ? "File Moved Sucessfully" : "File Not Moved");
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		System.out.println(">>> moveFile Comple <<<");
	}
	public static void deleteFile(String sfilename){
		System.out.println(">>> deleteFile Begin <<<");
		try {
			// Unlike moveFile, the name is sent as given and resolves against the server's current
			// working directory.
			boolean deleted = client.deleteFile(sfilename);
			if (deleted) {
				System.out.println("File deleted...");
			}else{
				System.out.println("File Not deleted...");
			}
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println(">>> deleteFile Comple <<<");
	}

	public static void putFile(String slocalpath,String sfilename){
		System.out.println(">>> putFile Begin <<<");
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(slocalpath);
			// Binary type sends bytes unchanged, whereas FTP's ASCII type may rewrite line
			// endings.
			client.setFileType(FTPClient.BINARY_FILE_TYPE);
			boolean stored = client.storeFile(sfilename, fis);
			fis.close(); 
			System.out.println(stored ? "Upload Sucessfully" : "File Not Uploaded");
		}catch (Exception e){
			e.printStackTrace();		
		}		
		System.out.println(">>> putFile Comple <<<");

	}
	
	public static void changeWorkingDir(String sNewDir){
		System.out.println(">>> changeWorkingDir Begin <<<");

		try {
			// Later relative names in makeDir, deleteFile, putFile, getFile and getFileList
			// resolve against this directory.
			boolean changed = client.changeWorkingDirectory(sNewDir);
			System.out.println(changed ? "Directory Changed" : "Directory Not Changed");
		}catch (Exception e){
			e.printStackTrace();		
		}

		System.out.println(">>> changeWorkingDir Complete <<<");
	}


	public static void getFile(String sfilename,String sLocalStorage) {
		System.out.println(">>> getFile Begin <<<");

		FileOutputStream fos = null;
		try {
			client.setFileType(FTPClient.BINARY_FILE_TYPE);
			// The local target is sLocalStorage, a slash and sfilename; for example, "/tmp" and
			// "a.txt" give /tmp/a.txt.
			fos = new FileOutputStream(sLocalStorage+"/"+sfilename);
			boolean retrieved = client.retrieveFile(sfilename, fos);
			fos.close();
			// A failed retrieve can leave an empty or partial local file, so it is deleted after
			// the stream is closed.
			if (!retrieved) {
				new File(sLocalStorage+"/"+sfilename).delete();
			}
			System.out.println(retrieved ? "Download Sucessfully" : "File Not Downloaded");
		} catch (SocketException e) {
			e.printStackTrace();

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		}		
		System.out.println(">>> getFile Complete <<<");
	}	

	public static void getFileList(){
		System.out.println(">>> Fetching from FTP server <<<");
		try {
			int i=1;
			// Names come from the current working directory and are printed numbered from 1.
			String files[]=	client.listNames();
			for(String f:files){
				System.out.println(i+" = "+f);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
