package cz.teltazo.bestphotobook.dock.services.autentikace;

import cz.teltazo.bestphotobook.dock.model.autentikace.RoleVO;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;

import java.util.List;

/**
 * Registr služeb sloužící k administraci uživatelů.
 * 
 */
public interface UzivatelAdministraceService {

    /**
     * Oživení uživatele.
     * 
     * @param uzivatel Detail uživatele.
     * @return Uložený detail uživatele.
     * @throws LoginObsazenException Login obsazen jiným uživatelem.
     */
    UzivatelDetailVO saveUzivatel(UzivatelDetailVO uzivatel) throws LoginObsazenException;

    /**
     * GetDetail uživatele podle výchozího identifikátoru.
     * 
     * @param id Identifikátor uživatele.
     * @return Detail uživatele.
     */
    UzivatelDetailVO getUzivatelDetail(long id);

    /**
     * Get uživatelů.
     * 
     * @return Seznam úživatelů.
     */
    UzivatelInfoVO[] getUzivatele();

    /**
     * Get možných rolí.
     * 
     * @return Seznam rolí.
     */
    RoleVO[] getRole();

    /**
     * Odstranení uživatele.
     * 
     * @param id Unikátní identifikátor uživatele.
     */
    void removeUzivatel(long id);

    /**
     * Listuj seznam autentikačních zdrojů.
     * 
     * @return Autentikační zdroje.
     */
    List getUzivatelAutentikace();

    /**
     * Nalezení uživatele detailu podle jmeno.
     * 
     * @param jmeno Login.
     * @return Detail uživatele.
     */
    UzivatelDetailVO find(String jmeno);

}
