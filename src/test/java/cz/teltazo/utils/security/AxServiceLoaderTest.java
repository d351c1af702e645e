/*
 * Runs AxServiceLoader against an HTTP server in this process on loopback. Paths under /dock/
 * reach a Spring HTTP invoker exporter for a Callable that answers "ok". Any other path answers
 * with the status code in its first three characters. Every request records its Authorization
 * header for the assertions.
 */
package cz.teltazo.utils.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Credentials and error mapping of the remote services against a small HTTP invoker server.
 */
public class AxServiceLoaderTest {

	private HttpServer server;

	private String base;

	/** Authorization header of the last call */
	private volatile String authorization;

	@Before
	public void start() throws IOException {
		final SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setServiceInterface(Callable.class);
		exporter.setService(new Callable<String>() {
			public String call() {
				return "ok";
			}
		});
		// The exporter must be initialised before it handles a request.
		exporter.afterPropertiesSet();
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				authorization = ex.getRequestHeaders().getFirst("Authorization");
				String path = ex.getRequestURI().getPath();
				if (path.startsWith("/dock/")) {
					exporter.handle(ex);
				} else {
					// A path such as /401 answers 401 with no body, and the loader must map that
					// status to an exception.
					ex.sendResponseHeaders(Integer.parseInt(path.substring(1, 4)), -1);
					ex.close();
				}
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void credentialsGoWithEveryCallUntilUnset() throws Exception {
		AxServiceLoader loader = new AxServiceLoader(base + "/dock");
		// The service is taken before the credentials are set, yet the next call carries them, so
		// the credentials are read at each call, not when the proxy is made.
		Callable<?> service = loader.getService(Callable.class);
		loader.setCredentials("jan@example.com", "0a1b");
		assertEquals("ok", service.call());
		// The header is Basic followed by the Base64 of login:password in UTF-8.
		assertEquals("Basic " + Base64.getEncoder().encodeToString("jan@example.com:0a1b".getBytes(StandardCharsets.UTF_8)), authorization);
		loader.unsetCredentials();
		assertEquals("ok", loader.getService(Callable.class).call());
		// After unsetCredentials() no Authorization header is sent.
		assertNull(authorization);
	}

	@Test
	public void refusalsAndUnreachableServerAreMapped() throws Exception {
		try {
			new AxServiceLoader(base + "/401").getService(Callable.class).call();
			fail();
		} catch (AxUnauthorizedException ex) {
		}
		try {
			new AxServiceLoader(base + "/403").getService(Callable.class).call();
			fail();
		} catch (AxForbiddenException ex) {
		}
		// With the server stopped the connection fails, and the loader maps that to
		// AxUnavilableException.
		server.stop(0);
		try {
			new AxServiceLoader(base + "/dock").getService(Callable.class).call();
			fail();
		} catch (AxUnavilableException ex) {
		}
	}
}
