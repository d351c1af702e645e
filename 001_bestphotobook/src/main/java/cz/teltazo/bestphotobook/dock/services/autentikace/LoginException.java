package cz.teltazo.bestphotobook.dock.services.autentikace;

/**
 * Checked exception of the dock: the login or its password is wrong.
 */
public class LoginException extends Exception {
    private static final long serialVersionUID = 1L;

    public LoginException() {
        super();
    }
}
