package cz.teltazo.bestphotobook.client.history;

import cz.teltazo.bestphotobook.client.model.Hrbet;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;

/**
 * Presne urci historii hrbetu
 */
public class MementoHrbet extends MementoItem<Hrbet> {

    /**
     * Konstruktor z objektu
     *
     * @param item lze naklonovat
     * @throws CloneNotSupportedException chyba pri klonovani
     */
    public MementoHrbet(Hrbet item) throws CloneNotSupportedException {
        // Cloned so that later edits of the live Hrbet do not alter this snapshot.
        super((Hrbet) item.clone());
    }

    /**
     * Aplikuje do projektu
     *
     * @param projekt  ze ktereho bral data
     * @param listener kteremu dam vedet, ze se menilo
     */
    public void apply(Projekt projekt, ProjektChangeListener listener) {
        // The project gets its own copy, so later edits leave this state as it was stored.
        try {
            projekt.setHrbet(this.getItem().clone());
        } catch (CloneNotSupportedException ex) {
            throw new IllegalArgumentException("Clone " + getClass().getSimpleName() + " is not supported!", ex);
        }
        listener.hrbetChanged();
    }

}
