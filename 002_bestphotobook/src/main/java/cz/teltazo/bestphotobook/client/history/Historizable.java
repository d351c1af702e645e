package cz.teltazo.bestphotobook.client.history;

import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;

/**
 * Rozhrani pro objekty ukladane do historie, ktere umi svuj stav aplikovat do projektu
 */
public interface Historizable {

    /**
     * Writes the stored state into the project and tells the listener which kind of change
     * happened.
     */
    void apply(Projekt projekt, ProjektChangeListener projektChangeListener);

}
