/*
 * Tests the static Ftp helpers against a LocalFtpServer rooted in a temporary folder that every
 * test shares. The server starts once per class, and each test runs between a connectFtp and a
 * closeFtp on the one static Ftp.client. Effects are checked by reading the server's files
 * straight from the folder, and failures by capturing what the helpers print.
 */
package com.ellerix.ftp;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class FtpTest {
	@ClassRule
	public static TemporaryFolder root = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception {
		LocalFtpServer.start(root.getRoot());
		// Set before any @Before connect runs, so connectFtp dials the loopback address the server
		// listens on.
		Constants.serverIp = "127.0.0.1";
	}

	@Before
	public void connect() {
		Ftp.connectFtp();
	}

	@After
	public void close() {
		Ftp.closeFtp();
	}

	/**
	 * Swaps System.out for an in-memory stream while job runs, then restores it and returns what
	 * was printed.
	 */
	static String printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		job.run();
		System.setOut(out);
		return bytes.toString();
	}

	static File file(String path) {
		return new File(root.getRoot(), path);
	}

	static File write(String path, String text) throws Exception {
		File file = file(path);
		// Creates missing parent directories so nested paths such as list/a can be written.
		file.getParentFile().mkdirs();
		return Files.writeString(file.toPath(), text).toFile();
	}

	static String read(File file) throws Exception {
		return Files.readString(file.toPath());
	}

	@Test
	public void connectFtpLogsIn() throws Exception {
		assertTrue(Ftp.client.isConnected());
		// The client starts at the server root, which maps to the temporary folder.
		assertEquals("/", Ftp.client.printWorkingDirectory());
		String password = Constants.password;
		Constants.password = "";
		// Reconnecting with an empty password must print no Connected message; the saved password
		// is put back so later tests can log in.
		String out = printed(Ftp::connectFtp);
		Constants.password = password;
		assertFalse(out.contains("Connected"));
	}

	@Test
	public void closeFtpDisconnects() {
		Ftp.closeFtp();
		assertFalse(Ftp.client.isConnected());
		Ftp.connectFtp();
	}

	@Test
	public void makeDirCreatesDirectory() {
		Ftp.makeDir("made");
		assertTrue(file("made").isDirectory());
		assertTrue(printed(() -> Ftp.makeDir("made")).contains("Not Created"));
	}

	@Test
	public void putFileUploadsBinary() throws Exception {
		// Content with a NUL and a CRLF must arrive byte for byte.
		String up = write("local/up", "up\0\r\n").getPath();
		Ftp.putFile(up, "up");
		assertEquals("up\0\r\n", read(file("up")));
		assertTrue(printed(() -> Ftp.putFile(up, "none/up")).contains("Not Uploaded"));
	}

	@Test
	public void getFileDownloads() throws Exception {
		write("down", "down\r\n");
		File dir = root.newFolder();
		// The second argument is a local directory, and the file lands there under its remote
		// name.
		Ftp.getFile("down", dir.getPath());
		assertEquals("down\r\n", read(new File(dir, "down")));
		Ftp.getFile("none", dir.getPath());
		assertFalse(new File(dir, "none").exists());
	}

	@Test
	public void getFileListPrintsNumberedNames() throws Exception {
		write("list/a", "a");
		write("list/b", "b");
		Ftp.client.changeWorkingDirectory("list");
		assertTrue(printed(Ftp::getFileList).endsWith("1 = a\n2 = b\n"));
	}

	@Test
	public void changeWorkingDirChangesDirectory() throws Exception {
		file("cwd").mkdir();
		Ftp.changeWorkingDir("cwd");
		assertEquals("/cwd", Ftp.client.printWorkingDirectory());
		assertTrue(printed(() -> Ftp.changeWorkingDir("none")).contains("Not Changed"));
	}

	@Test
	public void moveFileRenamesUnderUploadHome() throws Exception {
		// moveFile resolves both names under Constants.shomepath even though the client is still
		// at the root.
		File from = write(Constants.shomepath + "from", "moved");
		file(Constants.shomepath + "to").mkdir();
		Ftp.moveFile("from", "to/moved");
		assertFalse(from.exists());
		assertEquals("moved", read(file(Constants.shomepath + "to/moved")));
		assertTrue(printed(() -> Ftp.moveFile("from", "to/again")).contains("Not Moved"));
	}

	@Test
	public void deleteFileDeletesOrSaysNotDeleted() throws Exception {
		File gone = write("gone", "x");
		assertTrue(printed(() -> Ftp.deleteFile("gone")).contains("File deleted..."));
		assertFalse(gone.exists());
		assertTrue(printed(() -> Ftp.deleteFile("gone")).contains("File Not deleted..."));
	}
}
