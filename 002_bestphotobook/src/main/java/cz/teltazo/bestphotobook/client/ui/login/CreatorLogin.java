/*
 * Holds the single logged-in user for the client and drives login and logout against
 * CreatorServices, reporting each stage to registered CreatorLoginListener objects. login first
 * sends a synchronous hello carrying the protocol version; only if that succeeds does a
 * LoginThread authenticate in the background, so the later progress, login and error callbacks
 * arrive on that thread rather than the caller's. Storing the user also pushes its dealer flag
 * into CreatorSettings, which CenaCalculator checks through isDealer.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.CreatorExceptionHandler;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.dock.DockProtocol;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.LoginException;
import cz.teltazo.utils.security.AxUnauthorizedException;
import cz.teltazo.utils.security.AxUnavilableException;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.remoting.RemoteAccessException;

public class CreatorLogin {
	protected Logger log = LoggerFactory.getLogger(getClass());
	private static CreatorLogin instance;
	private UzivatelDetailVO uzivatel;

	/**
	 * Created on first call; isDealer also reads the user through this same object.
	 */
	public static CreatorLogin instance() {
		if (instance == null)
			instance = new CreatorLogin();
		return instance;
	}

	public UzivatelDetailVO getUzivatel() {
		return uzivatel;
	}
	
	/**
	 * Keeps the CreatorSettings dealer flag in step with the user; passing null sets it to false.
	 */
	public void setUzivatel(UzivatelDetailVO uzivatel) {
		this.uzivatel = uzivatel;
		CreatorSettings.instance().setDealer(isDealer());
	}

	public boolean isUzivatel() {
		return uzivatel != null;
	}

	public boolean isDealer() {
		return instance().getUzivatel()!= null && instance().getUzivatel().isDealer();
	}
	
	public void login(final String login, final String password) {
		// When hello fails, no listener is notified and the call simply returns.
		if (hello()) {
			fireProgress("Connecting to server...");
			new LoginThread(login, password).start();
		}
	}

	public void logout() {
		try {
			// The local user is cleared before the remote call, so it stays cleared even if the
			// server cannot be reached; the finally block tells listeners about the logout in
			// every case.
			setUzivatel(null);
			CreatorServices.instance().logout();
		} catch (RemoteAccessException ex) {
			log.warn("Unable to connect " + ex.getMessage());
		} catch (Throwable th) {
			CreatorExceptionHandler.handle(th);
		} finally {
			fireLogout();
		}
	}

	public boolean hello() {
		try {
			CreatorServices.getRegistraceService().hello("HELL0:" + DockProtocol.VERSION);
			return true;
		} catch (RemoteAccessException ex) {
			log.warn("Unable to connect " + ex.getMessage());
			return false;
		} catch (Throwable th) {
			CreatorExceptionHandler.handle(th);
			return false;
		}
	}

	private class LoginThread extends Thread {
		String login, password;

		LoginThread(final String login, final String password) {
			super("Login");
			this.login = login; 
			this.password = password;
		}

		@Override
		public void run() {
			try {
				fireProgress("Authenticating...");
				// uzivatel is assigned only when login returns; fireLogin then stores it again
				// through setUzivatel, so the dealer flag is updated before any listener runs.
				uzivatel = CreatorServices.instance().login(login, password);
				fireLogin(uzivatel);
			} catch(AxUnavilableException ex) {
				CreatorServices.instance().logout();
				fireError("Server is not avilable.", ex);
			} catch(AxUnauthorizedException ex) {
				CreatorServices.instance().logout();
				fireError("Wrong e-mail or/and password.", ex);
			} catch (LoginException ex) {
				CreatorServices.instance().logout();
				fireError("Wrong e-mail or/and password.", ex);
			} catch (Throwable th) {
				CreatorServices.instance().logout();
				fireError("Authentication error", th);
			}
		}
	};

	/* PRIVATNI SAY HELLO THREAD */
	private class SayHelloThread extends Thread {
		/**
		 * The loop checks stop only after each sleep, so stopHelloTheread can take up to this long
		 * to end it; errors from hello and interrupts are ignored.
		 */
		private static final long sleepTime = 1000 * 60 * 10; // sleep na 10 minut
		private boolean stop = false;

		public void stopHelloTheread() {
			stop = true;
		}

		@Override
		public void run() {
			while (!stop) {
				try {
					CreatorServices.getRegistraceService().hello("y");
				} catch(Throwable ex) {}
				try {
					sleep(sleepTime);
				} catch(Throwable ex) {}
			}
		}
	};
	
	/* LISTENERS */
	private ArrayList<CreatorLoginListener> listeners = new ArrayList<CreatorLoginListener>();

	/**
	 * Listeners are kept in the order added; the same one may be added twice, and removal drops
	 * one occurrence.
	 */
	public synchronized void addBestPhotobookLoginListener(CreatorLoginListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeBestPhotobookLoginListener(CreatorLoginListener listener) {
		listeners.remove(listener);
	}

	@SuppressWarnings("unchecked")
	private synchronized ArrayList<CreatorLoginListener> copyListeners() {
		return (ArrayList<CreatorLoginListener>)listeners.clone();
	}

	private void fireLogout() {
		for(CreatorLoginListener l : copyListeners())
			l.logout();
	}
	
	private void fireLogin(UzivatelDetailVO uzivatel) {
		setUzivatel(uzivatel);
		for(CreatorLoginListener l : copyListeners())
			l.login(uzivatel);
	}
	
	private void fireProgress(String message) {
		for(CreatorLoginListener l : copyListeners())
			l.progress(message);
	}

	private void fireError(String message, Throwable th) {
		// Logged before any listener runs, so the error is recorded even if a listener throws.
		log.error(message, th);
		for(CreatorLoginListener l : copyListeners())
			l.error(message, th);
	}
}
