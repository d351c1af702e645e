package cz.teltazo.bestphotobook.client.history;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;

/**
 * Memento dvou stran... vyzpomina se, kdyz je potreba vratit nejakou akci s dvojicemi stran...
 */
public class MementoDvoustrana extends MementoItem<MementoDvoustrana.Dvoustrana> {

    /**
     * Konstruktor z historizovatelnych stran
     *
     * @param leva  kterou menim
     * @param prava kterou menim
     */
    public MementoDvoustrana(AbstractStrana leva, AbstractStrana prava) {
        // Both pages are kept as given, without cloning.
        super();
        this.setItem(new Dvoustrana(leva, prava));
    }

    /**
     * Aplikuje do projektu
     *
     * @param projekt  ze ktereho bral data
     * @param listener kteremu dam vedet, ze se menilo
     */
    public void apply(Projekt projekt, ProjektChangeListener listener) {
        // The target page is looked up by the stored page's index, so that index must still exist;
        // the stored content is copied into the existing page object.
        AbstractStrana leva = projekt.getStrana(this.getItem().getLeva().getIndex());
        this.getItem().getLeva().copyto(leva);
        leva.fireChanged();
        AbstractStrana prava = projekt.getStrana(this.getItem().getPrava().getIndex());
        this.getItem().getPrava().copyto(prava);
        prava.fireChanged();
        // Each page fires its own change, and the listener gets one stranaChanged for both.
        listener.stranaChanged();
    }

    /**
     * Sdruzuje dvojici stran, ktere jsou spolu zobrazeny v rozevreném foto albu
     */
    public static class Dvoustrana {

        /**
         * Leva rozevrene strany z fotoalba
         */
        private AbstractStrana leva;

        /**
         * Prava rozevrene strany z fotoalba
         */
        private AbstractStrana prava;

        /**
         * Konstruktor prevedeni dvou historizovatelnych na dvoustranu ze stranou predanymi
         *
         * @param leva  strana 1
         * @param prava strana 2
         */
        public Dvoustrana(AbstractStrana leva, AbstractStrana prava) {
            this.leva = leva;
            this.prava = prava;
        }

        public AbstractStrana getLeva() {
            return leva;
        }

        public AbstractStrana getPrava() {
            return prava;
        }

    }
}
