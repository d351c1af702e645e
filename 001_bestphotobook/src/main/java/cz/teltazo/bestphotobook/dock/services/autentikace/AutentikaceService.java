package cz.teltazo.bestphotobook.dock.services.autentikace;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;

/**
 * Služby sloužící k autentikaci.
 * 
 */
public interface AutentikaceService {

    /**
     * Přihlášení autentikovaného uživatele. Služba vrací detail přihlášeného uživatele.
     * 
     * @return Detail přihlášeného uživatele.
     */
    UzivatelDetailVO login();

    /**
     * Odhlášení autentikovaného uživatele.
     */
    void logout();
}
