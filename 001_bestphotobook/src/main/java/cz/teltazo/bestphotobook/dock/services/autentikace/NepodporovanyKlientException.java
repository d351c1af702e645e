package cz.teltazo.bestphotobook.dock.services.autentikace;

/**
 * Checked exception of the dock: this version of the client is no longer supported.
 */
public class NepodporovanyKlientException extends Exception {
    private static final long serialVersionUID = 1L;

    public NepodporovanyKlientException() {
        super();
    }
}
