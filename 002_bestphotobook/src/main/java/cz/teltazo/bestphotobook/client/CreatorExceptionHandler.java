/*
 * Turns a throwable into a localized error dialog. The static handle method passes it to a shared
 * instance, which classifies it by type and message and shows the matching text through the dialog
 * factory. A failure while showing the dialog is logged rather than rethrown. A protocol-version
 * mismatch also offers to switch the main frame to the update screen.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.CreatorUpdate;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.utils.security.AxForbiddenException;
import cz.teltazo.utils.security.AxUnauthorizedException;
import cz.teltazo.utils.security.AxUnavilableException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatorExceptionHandler {
	
	protected static Logger log = LoggerFactory.getLogger(CreatorExceptionHandler.class);
	
	/**
	 * Created when the class loads; the static handle entry point always delegates to it.
	 */
	protected static CreatorExceptionHandler instance = new CreatorExceptionHandler();
	
	public static void handle(Throwable t) {
		instance.handleException(t);
	}
	
	public void handleMessage(String message) {
		try {
			DialogFactory.error(message);
		} catch (Exception ex) {
			log.error("Error handling exception",ex);
		}
	}
	
	public void handleMessage(String message, Throwable throwable) {
		try {
			DialogFactory.exception(message,throwable);
		} catch (Exception ex) {
			log.error("Error handling exception",ex);
		}
	}

	public void handleException(Throwable t) {
		// Only the message is logged here, not the stack trace.
		log.error("Handle exception "+t.getMessage());
		if (t instanceof AxUnavilableException) {
			handleMessage(Lokalizace.get("error.remoteNotAvilable"));
		} else if (t instanceof AxUnauthorizedException | t instanceof AxForbiddenException) {
			handleMessage(Lokalizace.get("error.remoteNotAuthorized"));
		} else if (t instanceof Exception && t.getMessage()!=null) {
			String msg = t.getMessage();
			if (msg.contains("DifferentProtocolVersion")) {
				handleMessage(Lokalizace.get("error.remoteProtocolMismatch"));
				// On confirmation the project phase is reset to null without checks, and the frame
				// shows the update screen with an empty argument array.
				if (DialogFactory.confirmYesNo(Lokalizace.get("error.remoteProtocolUpdate"),true)) {
					new ProjektManager().setPhaseUnchecked(null);
					CreatorFrame.instance().setContainer(new CreatorUpdate(new String[0]));
				}
			} else {
				handleMessage(Lokalizace.get("error.generalException"),t);
				log.warn("Exception not resloved");
			}
		} else {
			handleMessage(Lokalizace.get("error.generalException"),t);
			log.warn("Exception not resloved");
		}
	}

}
