package cz.teltazo.bestphotobook.dock.services.fakturace;

/**
 * Checked exception of the dock: the amount of a payment can't be lowered.
 */
public class NelzeSnizitCastkuException extends Exception {
    private static final long serialVersionUID = 1L;

    public NelzeSnizitCastkuException() {
        super();
    }
}
