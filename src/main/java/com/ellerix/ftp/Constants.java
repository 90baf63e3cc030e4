/*
 * Holds the FTP host (overridable by the ftp.server system property), login credentials and remote
 * upload-root paths.
 */
package com.ellerix.ftp;

public class Constants {

	static  String serverIp = System.getProperty("ftp.server", "10.100.43.225");
	static  String username = "user1";
	static  String password = "<password>";

	static String shomepath= "/home/ftp-dir/ftp-upload/";
	static String shome = "/home/ftp-dir/ftp-upload";	

}
