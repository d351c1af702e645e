package cz.teltazo.bestphotobook.dock.services.autentikace;

/**
 * Checked exception of the dock: the login (e-mail) is taken by another user.
 */
public class LoginObsazenException extends Exception {
    private static final long serialVersionUID = 1L;

    public LoginObsazenException() {
        super();
    }
}
