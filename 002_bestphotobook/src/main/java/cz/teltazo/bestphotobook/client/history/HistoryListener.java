/*
 * Callback telling listeners whether undo and redo are currently available.
 */
package cz.teltazo.bestphotobook.client.history;

/**
 * Posluchac historie
 */
public interface HistoryListener {

    void historyChanged(boolean undoEnabled, boolean redoEnabled);

}
