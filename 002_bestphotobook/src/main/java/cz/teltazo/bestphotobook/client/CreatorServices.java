/*
 * Holds one global client for the server's remote services and exposes each service interface
 * through a static getter that asks the inherited loader for it. createInstance must run before
 * any getter: instance() returns null until then, so every getter would fail with a
 * NullPointerException. login stores the user name and an MD5 digest of the password as
 * credentials before calling the authentication service. logout clears them even when the remote
 * call throws.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.dock.DockServiceLoader;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.AutentikaceService;
import cz.teltazo.bestphotobook.dock.services.autentikace.LoginException;
import cz.teltazo.bestphotobook.dock.services.autentikace.RegistraceService;
import cz.teltazo.bestphotobook.dock.services.autentikace.UzivatelService;
import cz.teltazo.bestphotobook.dock.services.content.ContentService;
import cz.teltazo.bestphotobook.dock.services.fakturace.KontrolaVATService;
import cz.teltazo.bestphotobook.dock.services.fakturace.KreditService;
import cz.teltazo.bestphotobook.dock.services.feedback.FeedbackService;
import cz.teltazo.bestphotobook.dock.services.klient.KlientService;
import cz.teltazo.bestphotobook.dock.services.lokalizace.LokalizaceService;
import cz.teltazo.bestphotobook.dock.services.objednavka.KalkulaceService;
import cz.teltazo.bestphotobook.dock.services.objednavka.KuponService;
import cz.teltazo.bestphotobook.dock.services.objednavka.ObjednavkaService;
import cz.teltazo.bestphotobook.dock.services.produkty.CenaService;
import cz.teltazo.bestphotobook.dock.services.produkty.ProduktyService;
import cz.teltazo.bestphotobook.dock.services.produkty.SkupinySablonService;
import cz.teltazo.bestphotobook.dock.services.produkty.TemataService;
import cz.teltazo.bestphotobook.dock.services.projekt.ProjektUploadService;
import cz.teltazo.utils.MD5;

/**
 * Pristup ke vzdalenym sluzbam serveru.
 * 
 */
public class CreatorServices extends DockServiceLoader {
	
	/**
	 * Replaced on each createInstance call, and the getters always use the latest one.
	 */
	private static CreatorServices instance;

	public static CreatorServices instance() {
		return instance;
	}

	/**
	 * Called from bootstrap with the configured server URL, which may be null or empty at that
	 * point.
	 */
	public static CreatorServices createInstance(String url) {
		instance = new CreatorServices(url);
		return instance;
	}

	public CreatorServices(String url) {
		super(url);
	}
	
	public UzivatelDetailVO login(String username, String password) throws LoginException {
		// Credentials must be set first because the service login call takes no arguments; only
		// the digest, not the plain password, is passed on.
		setCredentials(username, new MD5().digest(password));
		// Any LoginException thrown by the service passes through to the caller, and the
		// credentials stay set.
		return getAutentikaceService().login();
	}

	public void logout() {
		// Exceptions from the remote logout are ignored so that the local credentials are still
		// cleared.
		try {
			getAutentikaceService().logout();
		} catch (Exception ex) {
			// Ignore
		}
		unsetCredentials();
	}

	/**
	 * Each getter below follows the same pattern: fetch the current instance and ask the inherited
	 * loader for the requested service interface.
	 */
	public static RegistraceService getRegistraceService() {
		return instance().getService(RegistraceService.class);
	}

	public static AutentikaceService getAutentikaceService() {
		return instance().getService(AutentikaceService.class);
	}
	
	public static UzivatelService getUzivatelService() {
		return instance().getService(UzivatelService.class);
	}
	
	public static KlientService getKlientService() {
		return instance().getService(KlientService.class);
	}
	
	public static KreditService getKreditService() {
		return instance().getService(KreditService.class);
	}
	
	public static KuponService getKuponService() {
		return instance().getService(KuponService.class);
	}
	
	public static KalkulaceService getKalkulaceService() {
		return instance().getService(KalkulaceService.class);
	}
	
	public static ProduktyService getProduktyService() {
		return instance().getService(ProduktyService.class);
	}
	
	public static ContentService getContentService() {
		return instance().getService(ContentService.class);
	}
	
	public static LokalizaceService getLokalizaceService() {
		return instance().getService(LokalizaceService.class);
	}
	
	public static ProjektUploadService getProjektUploadService() {
		return instance().getService(ProjektUploadService.class);
	}
	
	public static ObjednavkaService getObjednavkaService() {
		return instance().getService(ObjednavkaService.class);
	}
	
	public static CenaService getCenaService() {
		return instance().getService(CenaService.class);
	}
	
	public static TemataService getTemataService() {
		return instance().getService(TemataService.class);
	}
	
	public static FeedbackService getFeedbackService() {
		return instance().getService(FeedbackService.class);
	}
	
	public static SkupinySablonService getSkupinySablonService() {
		return instance().getService(SkupinySablonService.class);
	}
	
	public static KontrolaVATService getKontrolaVATService() {
		return instance().getService(KontrolaVATService.class);
	}
	
}
