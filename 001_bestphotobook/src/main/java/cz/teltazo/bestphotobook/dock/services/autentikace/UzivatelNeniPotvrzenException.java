package cz.teltazo.bestphotobook.dock.services.autentikace;

/**
 * Checked exception of the dock: the user has not confirmed the registration yet.
 */
public class UzivatelNeniPotvrzenException extends Exception {
    private static final long serialVersionUID = 1L;

    public UzivatelNeniPotvrzenException() {
        super();
    }
}
