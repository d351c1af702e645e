package cz.teltazo.bestphotobook.dock.services.autentikace;

/**
 * Checked exception of the dock: the registration data are refused; the message names what is wrong (the client shows register.error.&lt;message&gt;).
 */
public class RegistraceUzivatelException extends Exception {
    private static final long serialVersionUID = 1L;

    public RegistraceUzivatelException() {
        super();
    }

    public RegistraceUzivatelException(String message) {
        super(message);
    }
}
