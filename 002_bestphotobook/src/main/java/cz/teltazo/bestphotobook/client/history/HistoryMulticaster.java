/*
 * Delivers undo and redo availability to every registered HistoryListener unless the base
 * multicaster reports it is suspended.
 */
package cz.teltazo.bestphotobook.client.history;

import cz.teltazo.utils.Multicaster;

/**
 * Multicaster zmen historie
 */
public class HistoryMulticaster extends Multicaster<HistoryListener> {

    /**
     * HistoryManager passes undo availability as left and redo availability as right.
     */
    public void fireHistoryChanged(boolean left, boolean right) {
        if (isSuspended()) {
            return;
        }
        for (HistoryListener historyListener : getListeners()) {
            historyListener.historyChanged(left, right);
        }
    }

}
