/*
 * Stand-in of the update ("freshen") server, for running and testing the updater here. It serves the
 * jars of one folder, named <artifact id>-<version>.jar:
 *   POST <url>/update  (protocol=2, gid, aid, version)  ->  "latest", or "update" and the line <gid>:<aid>:<newest version>
 *   GET  <url>/update?m2jar=<gid>:<aid>:<version>      ->  the jar
 */
package stubs.freshen;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class FreshenUpdateHandler implements HttpHandler {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private static final Pattern NAME = Pattern.compile("[\\w.\\-]+");

	private final File folder;

	public FreshenUpdateHandler(File folder) {
		this.folder = folder;
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			if ("POST".equals(ex.getRequestMethod())) {
				check(ex, parse(IOUtils.toString(ex.getRequestBody(), StandardCharsets.UTF_8)));
			} else if ("GET".equals(ex.getRequestMethod())) {
				download(ex, parse(ex.getRequestURI().getRawQuery()));
			} else {
				ex.sendResponseHeaders(HttpURLConnection.HTTP_BAD_METHOD, -1);
			}
		} finally {
			ex.close();
		}
	}

	private void check(HttpExchange ex, Map<String, String> p) throws IOException {
		String gid = p.get("gid"), aid = p.get("aid"), version = p.get("version");
		if (!"2".equals(p.get("protocol")) || gid == null || aid == null || version == null || !NAME.matcher(aid).matches()) {
			log.warn("Bad update request " + p);
			ex.sendResponseHeaders(HttpURLConnection.HTTP_BAD_REQUEST, -1);
			return;
		}
		String newest = null;
		File[] jars = folder.listFiles();
		for (int i = 0; jars != null && i < jars.length; i++) {
			String name = jars[i].getName();
			if (name.startsWith(aid + "-") && name.endsWith(".jar")) {
				String v = name.substring(aid.length() + 1, name.length() - ".jar".length());
				if (!v.isEmpty() && Character.isDigit(v.charAt(0)) && (newest == null || compareVersions(v, newest) > 0)) {
					newest = v;
				}
			}
		}
		String answer;
		if (newest != null && compareVersions(newest, version) > 0) {
			answer = "update\n" + gid + ":" + aid + ":" + newest + "\n";
		} else {
			answer = "latest\n";
		}
		log.info("Update check " + gid + ":" + aid + ":" + version + " -> " + answer.trim().replace('\n', ' '));
		send(ex, "text/plain; charset=UTF-8", null, answer.getBytes(StandardCharsets.UTF_8));
	}

	private void download(HttpExchange ex, Map<String, String> p) throws IOException {
		String[] artifact = p.get("m2jar") == null ? new String[0] : p.get("m2jar").split(":");
		File jar = null;
		if (artifact.length == 3 && NAME.matcher(artifact[1]).matches() && NAME.matcher(artifact[2]).matches()) {
			jar = new File(folder, artifact[1] + "-" + artifact[2] + ".jar");
		}
		if (jar == null || !jar.isFile()) {
			log.warn("No jar for " + p.get("m2jar"));
			ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
			return;
		}
		log.info("Download " + jar.getName());
		send(ex, "application/java-archive", jar.getName(), FileUtils.readFileToByteArray(jar));
	}

	private static void send(HttpExchange ex, String type, String fileName, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		if (fileName != null) {
			ex.getResponseHeaders().set("Content-Disposition", fileName);
		}
		ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (query != null && !query.isEmpty()) {
			for (String pair : query.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	/**
	 * Compares Maven-like versions: numbers by value, a qualifier (e.g. SNAPSHOT) below the release.
	 */
	static int compareVersions(String a, String b) {
		String[] x = a.split("[.\\-]");
		String[] y = b.split("[.\\-]");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = compareToken(i < x.length ? x[i] : null, i < y.length ? y[i] : null);
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private static int compareToken(String p, String q) {
		if (p == null) {
			return -compareToken(q, null);
		}
		boolean pn = p.matches("\\d+");
		if (q == null) {
			return pn ? (p.matches("0+") ? 0 : 1) : -1;
		}
		boolean qn = q.matches("\\d+");
		if (pn && qn) {
			return new BigInteger(p).compareTo(new BigInteger(q));
		}
		if (pn != qn) {
			return pn ? 1 : -1;
		}
		return p.compareToIgnoreCase(q);
	}
}
