/*
 * Stand-in of the dock server and of the update server, for running and testing the client here.
 *
 * One process on 127.0.0.1 serves:
 *   <url>/dock/remoting/<service interface simple name>  the dock services (Spring HTTP invoker),
 *                                                         the client's config key dockurl = <url>/dock
 *   <url>/freshen/update                                   the update server of the updater (003)
 * State lives in memory. Arguments (all optional):
 *   --port 8090  --data stubs/data  --out target/dock-out  --updates stubs/updates
 * data: the catalogue, coupons (kupony.properties) and users known at start (uzivatele.properties);
 * out: uploaded renders and feedback; updates: the jars the update server offers (<aid>-<version>.jar).
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.AutentikaceService;
import cz.teltazo.bestphotobook.dock.services.autentikace.RegistraceService;
import cz.teltazo.bestphotobook.dock.services.content.ContentService;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackService;
import cz.teltazo.bestphotobook.dock.services.klient.KlientService;
import cz.teltazo.bestphotobook.dock.services.lokalizace.LokalizaceService;
import cz.teltazo.bestphotobook.dock.services.objednavka.KuponService;
import cz.teltazo.bestphotobook.dock.services.objednavka.ObjednavkaService;
import cz.teltazo.bestphotobook.dock.services.produkty.ProduktyService;
import cz.teltazo.bestphotobook.dock.services.produkty.SkupinySablonService;
import cz.teltazo.bestphotobook.dock.services.projekt.ProjektUploadService;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubs.dock.catalog.ContentServiceStub;
import stubs.dock.catalog.KlientServiceStub;
import stubs.dock.catalog.LokalizaceServiceStub;
import stubs.dock.catalog.ProduktyServiceStub;
import stubs.dock.catalog.SkupinySablonServiceStub;
import stubs.freshen.FreshenUpdateHandler;

public class DockServer {

	protected static Logger log = LoggerFactory.getLogger(DockServer.class);

	private final HttpServer server;

	private final ExecutorService executor = Executors.newCachedThreadPool();

	private final DockUzivatele uzivatele = new DockUzivatele();

	public DockServer(int port, File data, File out, File updates) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(executor);

		KlientService klient = new KlientServiceStub(data);
		ProjektUploadServiceStub upload = new ProjektUploadServiceStub(uzivatele, out);
		export(RegistraceService.class, new RegistraceServiceStub(uzivatele), false);
		export(AutentikaceService.class, new AutentikaceServiceStub(uzivatele), true);
		export(KlientService.class, klient, false);
		export(LokalizaceService.class, new LokalizaceServiceStub(data), false);
		export(ProduktyService.class, new ProduktyServiceStub(data), false);
		export(SkupinySablonService.class, new SkupinySablonServiceStub(data), false);
		export(ContentService.class, new ContentServiceStub(data), false);
		export(ProjektUploadService.class, upload, true);
		export(ObjednavkaService.class, new ObjednavkaServiceStub(uzivatele, upload), true);
		export(KuponService.class, new KuponServiceStub(data), true);
		export(FeedbackService.class, new FeedbackServiceStub(out), false);

		File users = new File(data, "uzivatele.properties");
		if (users.exists()) {
			uzivatele.load(users, klient.getStaty());
		}

		server.createContext("/freshen/update", new FreshenUpdateHandler(updates));
	}

	/**
	 * Starts serving; answers the port (useful when created with port 0).
	 */
	public int start() {
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/**
	 * Serves one service at /dock/remoting/&lt;simple name&gt;; a secured one only for a signed-in user.
	 */
	private void export(Class<?> iface, Object service, boolean secured) {
		SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setServiceInterface(iface);
		exporter.setService(service);
		exporter.afterPropertiesSet();
		server.createContext("/dock/remoting/" + iface.getSimpleName(), new AuthHandler(iface.getSimpleName(), exporter, secured));
	}

	/**
	 * Decodes HTTP Basic (login, MD5 of the password) into the user of the call; answers 401 to a
	 * secured service without a known user.
	 */
	private class AuthHandler implements HttpHandler {

		private final String name;

		private final HttpHandler exporter;

		private final boolean secured;

		AuthHandler(String name, HttpHandler exporter, boolean secured) {
			this.name = name;
			this.exporter = exporter;
			this.secured = secured;
		}

		public void handle(HttpExchange ex) throws IOException {
			String login = null, md5 = null;
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			if (auth != null && auth.startsWith("Basic ")) {
				String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
				int i = pair.indexOf(':');
				if (i > 0) {
					login = pair.substring(0, i);
					md5 = pair.substring(i + 1);
				}
			}
			UzivatelDetailVO u = uzivatele.check(login, md5);
			log.info(name + " (" + (u != null ? u.getLogin() : login == null ? "anonymous" : login + ", not signed in") + ")");
			// A secured service called without a known login and MD5 pair gets 401 with a Basic
			// challenge. The request body is read first, so the whole request is consumed before
			// the answer.
			if (secured && u == null) {
				IOUtils.toByteArray(ex.getRequestBody());
				ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"dock\"");
				ex.sendResponseHeaders(HttpURLConnection.HTTP_UNAUTHORIZED, -1);
				ex.close();
				return;
			}
			// The user of the call is kept in a ThreadLocal of DockUzivatele. It is set only for
			// this exporter call and cleared in finally, because the cached pool reuses threads
			// and a later anonymous call on the same thread must not see this user.
			uzivatele.setCurrent(u);
			try {
				exporter.handle(ex);
			} finally {
				uzivatele.setCurrent(null);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		if (!org.apache.log4j.Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
			BasicConfigurator.configure();
			org.apache.log4j.Logger.getRootLogger().setLevel(Level.INFO);
		}
		int port = 8090;
		File data = new File("stubs/data");
		File out = new File("target/dock-out");
		File updates = new File("stubs/updates");
		for (int i = 0; i < args.length; i += 2) {
			if (i + 1 == args.length) {
				throw new IllegalArgumentException("No value for " + args[i]);
			} else if ("--port".equals(args[i])) {
				port = Integer.parseInt(args[i + 1]);
			} else if ("--data".equals(args[i])) {
				data = new File(args[i + 1]);
			} else if ("--out".equals(args[i])) {
				out = new File(args[i + 1]);
			} else if ("--updates".equals(args[i])) {
				updates = new File(args[i + 1]);
			} else {
				throw new IllegalArgumentException("Unknown argument " + args[i]);
			}
		}
		DockServer server = new DockServer(port, data, out, updates);
		port = server.start();
		System.out.println("Dock stand-in:   http://127.0.0.1:" + port + "/dock  (data " + data.getAbsolutePath() + ", out " + out.getAbsolutePath() + ")");
		System.out.println("Update stand-in: http://127.0.0.1:" + port + "/freshen  (jars " + updates.getAbsolutePath() + ")");
	}
}
