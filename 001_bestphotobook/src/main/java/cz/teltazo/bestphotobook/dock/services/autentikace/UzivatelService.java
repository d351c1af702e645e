package cz.teltazo.bestphotobook.dock.services.autentikace;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;

/**
 * Služby pro údržbu základního uživatele v rámci aplikace.
 * 
 */
public interface UzivatelService {

    /**
     * GetDetail přihlášeného uživatele.
     * 
     * @return Detail přihlášeného uživatele.
     */
    UzivatelDetailVO getUzivatelDetail();

    /**
     * UpdateDetail přihlášeného uživatele.
     * 
     * @param uzivatel Detail uživatele.
     */
    void updateUzivatelDetail(UzivatelDetailVO uzivatel);

}
