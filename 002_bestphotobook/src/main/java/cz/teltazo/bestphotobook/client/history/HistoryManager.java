/*
 * Records snapshots of the global project for undo and redo. Change callbacks hand the project or
 * its spine to a DelayedNotifier, whose own thread calls doSave once changes have stopped for
 * about 600 ms. doSave wraps the object in a memento and pushes it onto the HistoryQueque. Undo
 * and redo step through that queue and apply the chosen memento to the current project, reporting
 * to the listeners added through addProjektChangeListener. While history is enabled,
 * HistoryListeners learn after each save, clear, undo or redo whether undo and redo are possible.
 */
package cz.teltazo.bestphotobook.client.history;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Hrbet;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.model.ProjektChangeMulticaster;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Historie zmen
 */
public class HistoryManager implements ProjektChangeListener {

    protected static Logger log = LoggerFactory.getLogger(HistoryManager.class);

    private static HistoryManager instance;

    /**
     * Singelton
     */
    public static HistoryManager instance() {
        if (instance == null) {
            instance = new HistoryManager();
        }
        return instance;
    }

    /**
     * Jestli je historie zapnuta
     */
    private boolean enabled;

    /**
     * Notifier
     */
    private DelayedNotifier notifier;

    /**
     * Queque samotne
     */
    private HistoryQueque queque;

    /**
     * Multicaster udalosti
     */
    private HistoryMulticaster historyMulticaster = new HistoryMulticaster();

    /**
     * Multicaster udalosti
     */
    private ProjektChangeMulticaster historyProjektChangeMulticaster = new ProjektChangeMulticaster();


    /**
     * Singelton konstruktor
     */
    public HistoryManager() {
        enabled = true;
        // Uses the default delay of 5 cycles: after each notifyDelayed the thread counts 5 down to
        // 0 with 100 ms sleeps and calls doSave on the sixth quiet wake-up, about 600 ms after the
        // last change.
        notifier = new DelayedNotifier() {
            protected void handleUpdate(Object o) {
                doSave(o);
            }
        };
        // Started at construction, so doSave runs on the notifier thread, not on the thread that
        // reported the change.
        notifier.start();
        queque = new HistoryQueque();
    }

    /**
     * Je povolena historie
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Nastavi, jestli se ma uchovavat historie
     */
    public void setEnabled(boolean enabled) {
        // Disabling stops both the recording of changes and the history events; undo and redo
        // still work on the existing queue.
        this.enabled = enabled;
    }

    /**
     * Vrati samotnou queque.
     */
    public HistoryQueque getQueque() {
        return queque;
    }

    /**
     * Posluchac na multicast
     */
    public ProjektChangeMulticaster getHistoryProjektChangeMulticaster() {
        return historyProjektChangeMulticaster;
    }

    /**
     * Vrati aktualni projekt
     */
    protected static Projekt getProjekt() {
        return ProjektManager.getGlobal();
    }

    /**
     * Vymaze historii
     */
    public void doClear() {
        // With history enabled, listeners then get false for both undo and redo.
        queque.doClear();
        fireHistoryChanged();
    }

    /**
     * Ulozi aktualni moment
     */
    public void doSave(Object object) {
        try {
            Historizable historizable;
            // The memento is chosen by runtime type: a Projekt snapshots its whole page list, a
            // Hrbet the spine, an AbstractStrana a single page.
            if (object instanceof Projekt) {
                historizable = new MementoStruktura(((Projekt) object).getStrany());
            } else if (object instanceof Hrbet) {
                historizable = new MementoHrbet((Hrbet) object);
            } else if (object instanceof AbstractStrana) {
                AbstractStrana strana = (AbstractStrana) object;
                historizable = new MementoStrana(strana);
            } else {
                // Other types are reported as an unsupported clone so they end up in the same
                // IllegalArgumentException as a failed clone.
                throw new CloneNotSupportedException();
            }
            // Pushing moves the previous actual state into the past and clears the redo future.
            queque.doPush(historizable);
            fireHistoryChanged();
        } catch (CloneNotSupportedException ex) {
            // On the notifier thread this exception is logged there and the pending object is
            // dropped.
            throw new IllegalArgumentException("Clone " + object.getClass().getSimpleName() + " is not supported!", ex);
        }
    }

    /**
     * Vrati minuly stav
     */
    public void doUndo() {
        try {
            // While the notifier is disabled, any notifyDelayed made during apply is dropped, so
            // restoring a state is not saved as a new one; finally re-enables it even when the
            // queue is empty.
            notifier.setEnabled(false);
            // The first saved state has nothing before it, so undo needs two saves: after saves A
            // and B, undo applies A and makes B redoable.
            Historizable h = (Historizable) queque.doPrev();
            h.apply(getProjekt(), historyProjektChangeMulticaster);
            fireHistoryChanged();
        } catch (HistoryQueque.HistoryEmptyException ex) {
            log.warn("Undo empty");
        } finally {
            notifier.setEnabled(true);
        }
    }

    /**
     * Vrati budouci stav
     */
    public void doRedo() {
        try {
            notifier.setEnabled(false);
            // Redo is only possible after an undo and before the next save, since each push clears
            // the future.
            Historizable h = (Historizable) queque.doNext();
            h.apply(getProjekt(), historyProjektChangeMulticaster);
            fireHistoryChanged();
        } catch (HistoryQueque.HistoryEmptyException ex) {
            log.warn("Redo empty");
        } finally {
            notifier.setEnabled(true);
        }
    }

    public void stranaChanged() {
        if (enabled) {
            // A page change saves the whole page list through the Projekt branch of doSave, not
            // only the changed page.
            notifier.notifyDelayed(getProjekt());
        }
    }

    public void hrbetChanged() {
        if (enabled) {
            // If another change arrives within the delay, only the latest object given to
            // notifyDelayed is saved.
            notifier.notifyDelayed(getProjekt().getHrbet());
        }
    }

    public void strukturaChanged() {
        if (enabled) {
            notifier.notifyDelayed(getProjekt());
        }
    }

    /**
     * Zajisti vyvolani udalosti zmeny historie
     */
    public void fireHistoryChanged() {
        if (enabled) {
            // Undo is possible when the past holds a state and redo when the future does.
            historyMulticaster.fireHistoryChanged(!queque.isEmpatyPast(), !queque.isEmpatyFutu());
        }
    }

    /**
     * Prida posluchace
     */
    public void addHistoryListener(HistoryListener l) {
        historyMulticaster.addListener(l);
    }

    /**
     * Odebere posluchace
     */
    public void removeHistoryListener(HistoryListener l) {
        historyMulticaster.removeListener(l);
    }

    /**
     * Odebere posluchace
     */
    public void removeProjektChangeListener(ProjektChangeListener listener) {
        historyProjektChangeMulticaster.removeListener(listener);
    }

    /**
     * Prida posluchace
     */
    public void addProjektChangeListener(ProjektChangeListener listener) {
        historyProjektChangeMulticaster.addListener(listener);
    }

}
