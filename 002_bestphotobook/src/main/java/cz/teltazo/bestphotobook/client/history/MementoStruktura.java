package cz.teltazo.bestphotobook.client.history;

import cz.teltazo.bestphotobook.client.content.structure.StructureFacade;
import cz.teltazo.bestphotobook.client.model.AbstractPozadi;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Presne urci celou strukturu
 */
public class MementoStruktura extends MementoItem<List<AbstractStrana>> {

    /**
     * Konstruktor z objektu
     *
     * @param items lze naklonovat
     * @throws CloneNotSupportedException chyba pri klonovani
     */
    public MementoStruktura(List items) throws CloneNotSupportedException {
        // Elements that are not AbstractStrana are skipped and each page is cloned; an empty list
        // gives an empty snapshot. The two pages of a spread share one background, so their clones
        // share one clone of it.
        super();
        List<AbstractStrana> clones = new ArrayList();
        Map<AbstractPozadi, AbstractPozadi> pozadiClones = new IdentityHashMap();
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            Object object = iterator.next();
            if (object instanceof AbstractStrana) {
                AbstractStrana item = (AbstractStrana) object;
                AbstractStrana clone = item.clone();
                if (item instanceof StranaPlusPozadi) {
                    AbstractPozadi pozadi = ((StranaPlusPozadi) item).getPozadi();
                    if (pozadiClones.containsKey(pozadi)) {
                        ((StranaPlusPozadi) clone).setPozadi(pozadiClones.get(pozadi));
                    } else {
                        pozadiClones.put(pozadi, ((StranaPlusPozadi) clone).getPozadi());
                    }
                }
                clones.add(clone);
            }
        }
        setItem(clones);
    }

    /**
     * Aplikuje do projektu
     *
     * @param projekt  ze ktereho bral data
     * @param listener kteremu dam vedet, ze se menilo
     */
    public void apply(Projekt projekt, ProjektChangeListener listener) {
       
        StructureFacade structureFacade = new StructureFacade(projekt);

        // The project gets its own copy, so later edits leave this state as it was stored.
        try {
            structureFacade.replaceStrany(new MementoStruktura(this.getItem()).getItem());
        } catch (CloneNotSupportedException ex) {
            throw new IllegalArgumentException("Clone " + getClass().getSimpleName() + " is not supported!", ex);
        }

        // Runs after the replacement so it sees the restored pages; the listener is told last.
        projekt.reindexPouziti();
        listener.strukturaChanged();
    }
}
