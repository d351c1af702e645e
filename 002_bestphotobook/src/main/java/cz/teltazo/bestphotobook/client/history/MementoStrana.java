package cz.teltazo.bestphotobook.client.history;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;

/**
 * Presne urci historii strany
 */
public class MementoStrana extends MementoItem<AbstractStrana> {

    /**
     * Konstruktor z objektu
     *
     * @param item lze naklonovat
     * @throws CloneNotSupportedException chyba pri klonovani
     */
    public MementoStrana(AbstractStrana item) throws CloneNotSupportedException {
        // Cloned so that later edits of the live page do not alter this snapshot.
        super(item.clone());
    }

    /**
     * Aplikuje do projektu
     *
     * @param projekt  ze ktereho bral data
     * @param listener kteremu dam vedet, ze se menilo
     */
    public void apply(Projekt projekt, ProjektChangeListener listener) {
        AbstractStrana strana = projekt.getStrana(this.getItem().getIndex());
        // The content is copied into the page object already in the project at the stored index,
        // so other holders of that page see the restored state.
        this.getItem().copyto(strana);
        strana.fireChanged();
        listener.stranaChanged();
    }
}
