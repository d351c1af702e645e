/*
 * Runs the updater client against a local HTTP server that has an update handler over a folder of
 * jars and a path answering a line the client does not know. Each check starts this class's main
 * in a child JVM whose working folder is a fresh temporary folder; main prints each listener event
 * as a line starting with op, and check collects those lines in order. The tests cover an
 * up-to-date client, an older one, an unknown answer and a stopped server.
 */
package cz.teltazo.freshen.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cz.teltazo.utils.branding.MavenProject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubs.freshen.FreshenUpdateHandler;

/**
 * The updater's check against the update stand-in. The client writes into lib/ of its working folder,
 * so each check runs in its own JVM in a temporary folder (see main).
 */
public class FreshenClientStandInTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private HttpServer server;

	private String url;

	/**
	 * Folder whose jars the update handler offers as the available versions.
	 */
	private File jars;

	@Before
	public void start() throws IOException {
		jars = tmp.newFolder("jars");
		// Port 0 lets the system pick a free port on the loopback address; the real port is read
		// back for the url.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/freshen/update", new FreshenUpdateHandler(jars));
		// Any request here gets status 200 and the single line maintenance, which the client has
		// to report as an error.
		server.createContext("/broken/update", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body = "maintenance\n".getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(200, body.length);
				OutputStream os = ex.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		// Stops at once, without waiting for open exchanges.
		server.stop(0);
	}

	@Test
	public void latestVersionWritesNothing() throws Exception {
		// Only 1.10 is offered and the client is 1.10, so nothing is downloaded and no lib folder
		// is made.
		FileUtils.writeStringToFile(new File(jars, "creator-1.10.jar"), "jar", StandardCharsets.UTF_8);
		File dir = tmp.newFolder("run");
		assertEquals("[check, continue]", check(dir, url + "/freshen", "1.10").toString());
		assertFalse(new File(dir, "lib").exists());
	}

	@Test
	public void olderVersionDownloadsTheNewestJar() throws Exception {
		// The exact bytes of the newest jar, compared byte for byte with the file the client
		// saves.
		byte[] newest = { 'P', 'K', 3, 4 };
		FileUtils.writeByteArrayToFile(new File(jars, "creator-1.10.jar"), newest);
		FileUtils.writeStringToFile(new File(jars, "creator-1.9.jar"), "old", StandardCharsets.UTF_8);
		File dir = tmp.newFolder("run");
		// 1.10 must count as newer than 1.9, although 1.9 sorts later as text; the newest jar is
		// saved as lib/creator.jar without its version.
		assertEquals("[check, count 1, download 1]", check(dir, url + "/freshen", "1.9").toString());
		assertArrayEquals(newest, FileUtils.readFileToByteArray(new File(dir, "lib/creator.jar")));
	}

	@Test
	public void unknownAnswerIsAnError() throws Exception {
		// The error message carries the line the server sent.
		assertEquals("[check, error Unknown respond error (line=maintenance)]", check(tmp.newFolder("run"), url + "/broken", "1.0").toString());
	}

	@Test
	public void unreachableServerLetsTheProgramGoOn() throws Exception {
		// The server is stopped before the check, so the connection fails and the client must
		// continue rather than report an error.
		server.stop(0);
		assertEquals("[check, continue]", check(tmp.newFolder("run"), url + "/freshen", "1.0").toString());
	}

	/**
	 * Runs main in a new JVM in the folder dir and answers the events it printed.
	 */
	private static List<String> check(File dir, String url, String version) throws Exception {
		// The child runs on the same Java and classpath as the test, so it finds this class and
		// the client.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The working folder is dir, so lib/ is made there; stderr is merged into stdout and only
		// the op lines are kept.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), FreshenClientStandInTest.class.getName(),
				url, version).directory(dir).redirectErrorStream(true).start();
		List<String> events = new ArrayList<String>();
		// Reads until the child closes its output, before waitFor, so the child never blocks on a
		// full pipe.
		for (String line : IOUtils.readLines(p.getInputStream(), StandardCharsets.UTF_8)) {
			if (line.startsWith("op ")) {
				events.add(line.substring(3));
			}
		}
		p.waitFor();
		return events;
	}

	/**
	 * One check of the project cz.teltazo.bestphotobook:creator:&lt;version&gt; at &lt;url&gt;, without restart.
	 */
	public static void main(String[] args) {
		// The first argument is the server url, passed as the --freshen option.
		FreshenClient client = new FreshenClient(new String[] { "--freshen=" + args[0] }, false);
		client.setProject(new MavenProject("cz.teltazo.bestphotobook", "creator", args[1]));
		// Each callback prints one op line in the form check parses.
		client.addFreshenClientListener(new FreshenClientListener() {
			public void opCheck() {
				System.out.println("op check");
			}

			public void opUpdateCount(int c) {
				System.out.println("op count " + c);
			}

			public void opDownload(int c) {
				System.out.println("op download " + c);
			}

			public void opContinue() {
				System.out.println("op continue");
			}

			public void opRestart() {
				System.out.println("op restart");
			}

			public void opReboot() {
				System.out.println("op reboot");
			}

			public void opError(String m) {
				System.out.println("op error " + m);
			}
		});
		// One check runs in this process; its events reach the parent only through the printed
		// lines.
		client.run();
	}
}
