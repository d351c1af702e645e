package cz.teltazo.bestphotobook.dock.services.autentikace;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;

/**
 * Služby operující nad změnou hesla uživatele.
 * 
 */
public interface UzivatelHesloService {

    /**
     * Vstupní bod pro resetování hesla.
     * 
     * @param login Login uživatele.
     * @return Uživatel.
     */
    UzivatelInfoVO nove(String login);

    /**
     * Provede změnu hesla uživatele.
     * 
     * @param nove Nové heslo.
     * @return Uživatel.
     */
    UzivatelInfoVO obnovit(String nove);

}
