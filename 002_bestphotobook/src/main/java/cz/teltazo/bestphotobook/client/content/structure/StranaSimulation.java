/*
 * Lightweight copy of a page that keeps only its type and index, so a structure change can be
 * tried on a separate list and matched against the product structure before the real pages are
 * touched.
 */
package cz.teltazo.bestphotobook.client.content.structure;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Dimension;

public class StranaSimulation extends AbstractStrana {

    public StranaSimulation(TypStrany typ, Integer index) {
        initialize(null, index, null);
        this.typ = typ;
    }

    public StranaSimulation(AbstractStrana abstractStrana) {
        // Only the source page's type and index are carried over; its content, block and other
        // state are not.
        this(abstractStrana.getTypStrany(), abstractStrana.getIndex());
    }

    /**
     * The validator reads page types through getTypStrany, which is overridden below to return
     * this field.
     */
    private TypStrany typ;

    @Override
    protected boolean allowListener() {
        return false;
    }

    @Override
    public Dimension getRozmery() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public TypStrany getTypStrany() {
        return typ;
    }
}
