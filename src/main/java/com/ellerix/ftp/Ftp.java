package com.ellerix.ftp;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;

import org.apache.commons.net.ftp.FTPClient;

public class Ftp {
	static FTPClient client;

	public static void connectFtp(){ 		
		System.out.println(">>> \tConnecting FTP server...... <<<");

		try {			
			client = new FTPClient();
			client.connect(Constants.serverIp);
			client.login(Constants.username, Constants.password);
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		System.out.println(">>> \tConnected FTP server...... <<<");

	}
	public static void closeFtp() {
		try {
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
			client.makeDirectory(sDirPath);;
			System.out.println("Directory Created Sucessfully");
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
			client.rename(Constants.shomepath+sFromFilePath, Constants.shomepath+sToFilePath);
			System.out.println("File Moved Sucessfully");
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
			client.setFileType(FTPClient.BINARY_FILE_TYPE);
			client.storeFile(sfilename, fis);
			fis.close(); 
			System.out.println("Upload Sucessfully");
		}catch (Exception e){
			e.printStackTrace();		
		}		
		System.out.println(">>> putFile Comple <<<");

	}
	
	public static void changeWorkingDir(String sNewDir){
		System.out.println(">>> changeWorkingDir Begin <<<");

		try {
			client.changeWorkingDirectory(sNewDir);
			System.out.println("Directory Changed");
		}catch (Exception e){
			e.printStackTrace();		
		}

		System.out.println(">>> changeWorkingDir Complete <<<");
	}


	public static void getFile(String sfilename,String sLocalStorage) {
		System.out.println(">>> getFile Begin <<<");

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(sLocalStorage+"/"+sfilename);
			client.retrieveFile(sfilename, fos);
			fos.close();
			System.out.println("Download Sucessfully");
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
			String filr[]=	client.listNames();
			for(String f:filr){
				System.out.println(i+" = "+f);
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
