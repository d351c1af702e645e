/*
 * Builds and caches Spring HTTP invoker client proxies for the server's service interfaces, all
 * sharing one request executor. The credentials, proxy server and proxy credentials are kept in
 * volatile fields, and the executor reads them on every connection, so a change applies to later
 * calls of every cached proxy without rebuilding it. The executor turns 401, 403, 404 and 5xx
 * responses into AxUnauthorizedException, AxForbiddenException or AxUnavilableException. The
 * factory bean subclass turns a refused or unroutable connection into AxUnavilableException.
 */
package cz.teltazo.utils.security;

import cz.teltazo.utils.Konfigurace;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Proxy;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.httpinvoker.HttpInvokerClientConfiguration;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerRequestExecutor;

/**
 * Zdroj vzdalenych sluzeb serveru (Spring HTTP invoker).
 * <p>
 * Kazde rozhrani sluzby ma jednu proxy na adrese <code>&lt;url&gt;/remoting/&lt;jmeno rozhrani&gt;</code>.
 * Prihlasovaci udaje a proxy server plati pro vsechna dalsi volani vsech proxy.
 */
public class AxServiceLoader {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private String url;

	/**
	 * Guarded by its own monitor in getService, so two threads never build two proxies for the
	 * same interface.
	 */
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

	/**
	 * A single executor is shared by all proxies; as an inner class it reads the volatile fields
	 * below.
	 */
	private final SimpleHttpInvokerRequestExecutor executor = new AxRequestExecutor();

	/**
	 * Holds the whole header value ("Basic ..."), or null for no Authorization header.
	 */
	private volatile String authorization;

	private volatile Proxy proxy;

	private volatile String proxyAuthorization;

	/**
	 * Adresa serveru z konfigurace (klic dockurl).
	 */
	public AxServiceLoader() {
		this(Konfigurace.instance().getProperty("dockurl"));
	}

	public AxServiceLoader(String url) {
		this.url = url;
	}

	public String getUrlRemoting() {
		return url + "/remoting";
	}

	/**
	 * Proxy vzdalene sluzby, pro kazde rozhrani vytvorena jednou.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getService(Class<T> iface) {
		synchronized (services) {
			Object service = services.get(iface);
			if (service == null) {
				AxProxyFactoryBean factory = new AxProxyFactoryBean();
				factory.setServiceInterface(iface);
				factory.setServiceUrl(getUrlRemoting() + "/" + iface.getSimpleName());
				factory.setHttpInvokerRequestExecutor(executor);
				// afterPropertiesSet must run before getObject, because it builds the proxy from
				// the settings above.
				factory.afterPropertiesSet();
				service = factory.getObject();
				services.put(iface, service);
			}
			return (T) service;
		}
	}

	/**
	 * Prihlasovaci udaje (HTTP Basic) pro vsechna dalsi volani.
	 */
	public void setCredentials(String user, String md5) {
		// The md5 value is sent as the password exactly as given; nothing is hashed here.
		authorization = basic(user, md5);
	}

	public void unsetCredentials() {
		authorization = null;
	}

	/**
	 * HTTP proxy server; prazdny host proxy vypina.
	 */
	public void setProxyServer(String host, Integer port) {
		if (host == null || host.trim().isEmpty()) {
			proxy = null;
		} else {
			// A null port falls back to 8118.
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host.trim(), port == null ? 8118 : port.intValue()));
		}
		log.info("Proxy server " + proxy);
	}

	public void setProxyCredentials(String user, String pass) {
		// A null or empty user clears the proxy credentials, whatever the password.
		proxyAuthorization = (user == null || user.isEmpty()) ? null : basic(user, pass);
	}

	private static String basic(String user, String pass) {
		// A null password becomes empty; example: user "a" with no password gives "a:", so the
		// value is "Basic YTo=".
		String pair = user + ":" + (pass == null ? "" : pass);
		return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Spojeni s prihlasenim, proxy a prevodem chybovych odpovedi.
	 */
	private class AxRequestExecutor extends SimpleHttpInvokerRequestExecutor {

		@Override
		protected HttpURLConnection openConnection(HttpInvokerClientConfiguration config) throws IOException {
			// The volatile field is read once, so a concurrent change cannot switch proxies
			// between the check and the open.
			Proxy p = proxy;
			if (p == null) {
				return super.openConnection(config);
			}
			return (HttpURLConnection) new URL(config.getServiceUrl()).openConnection(p);
		}

		@Override
		protected void prepareConnection(HttpURLConnection con, int contentLength) throws IOException {
			// The base class prepares the request first; the headers are added on top of it.
			super.prepareConnection(con, contentLength);
			String auth = authorization;
			if (auth != null) {
				con.setRequestProperty("Authorization", auth);
			}
			String proxyAuth = proxyAuthorization;
			// Proxy credentials are sent only while a proxy server is set.
			if (proxyAuth != null && proxy != null) {
				con.setRequestProperty("Proxy-Authorization", proxyAuth);
			}
		}

		@Override
		protected void validateResponse(HttpInvokerClientConfiguration config, HttpURLConnection con) throws IOException {
			// These checks run before the base class's own check, so these statuses become the
			// specific exceptions below.
			int status = con.getResponseCode();
			String message = config.getServiceUrl() + ": " + status + " " + con.getResponseMessage();
			if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw new AxUnauthorizedException(message);
			}
			if (status == HttpURLConnection.HTTP_FORBIDDEN) {
				throw new AxForbiddenException(message);
			}
			if (status == HttpURLConnection.HTTP_NOT_FOUND || status >= 500) {
				throw new AxUnavilableException(message);
			}
			super.validateResponse(config, con);
		}
	}

	/**
	 * Chyby spojeni (odmitnute spojeni, neznamy server) hlasi jako AxUnavilableException.
	 */
	private static class AxProxyFactoryBean extends HttpInvokerProxyFactoryBean {

		@Override
		protected RemoteAccessException convertHttpInvokerAccessException(Throwable ex) {
			// The exceptions thrown by validateResponse, such as AxForbiddenException, are already
			// RemoteAccessExceptions and pass through unchanged.
			if (ex instanceof RemoteAccessException) {
				return (RemoteAccessException) ex;
			}
			if (ex instanceof ConnectException || ex instanceof UnknownHostException || ex instanceof NoRouteToHostException) {
				return new AxUnavilableException("Server " + getServiceUrl() + " is not avilable: " + ex.getMessage(), ex);
			}
			// Every other failure gets Spring's default conversion.
			return super.convertHttpInvokerAccessException(ex);
		}
	}
}
