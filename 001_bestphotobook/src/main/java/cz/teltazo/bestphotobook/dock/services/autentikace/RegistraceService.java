package cz.teltazo.bestphotobook.dock.services.autentikace;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;

/**
 * Registr služeb obsluhující online registraci uživatele do aplikace.
 * 
 */
public interface RegistraceService {

    /**
     * Takes only an e-mail address and returns nothing, so callers get no result back through the
     * return value.
     */
    void hello(String email);

    /**
     * The id is a primitive long, so a null id cannot be passed in.
     */
    void vygenerujPotvrzovaciKod(long id);

    /**
     * Oživení uživatele v rámci aplikace.
     * 
     * @param uzivatel Cílový uživatel.
     * @return Uložený detail uživatele.
     * @throws LoginObsazenException Login obsazen jiným uživatelem.
     */
    UzivatelDetailVO createUzivatel(UzivatelDetailVO uzivatel) throws LoginObsazenException;

    /**
     * Provedení verifikace vytvořeného uživatele.
     * 
     * @param uzivatel Detail uživatele.
     * @throws RegistraceUzivatelException Chyba verifikace uživatele.
     */
    void verify(UzivatelDetailVO uzivatel) throws RegistraceUzivatelException;
}
