/*
 * Handles film selection so that a plain single click toggles just the clicked entity and records
 * it as the last one. A shift-click falls back to the multi-select handling of FilmMultiAdapter,
 * and other events pass through unchanged.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;

import java.util.List;

public class FilmTipAdapter extends FilmMultiAdapter {

    public FilmTipAdapter(String info) {
        super(info);
    }
    @Override
    public EntitaSelectionEvent processSelectionEvent(EntitaSelectionEvent event, List<? extends Entita> fields) {
        if (event.isSingleClick()) {
            if (event.getMouseEvent().isShiftDown()) {
                return super.processSelectionEvent(event, fields);
            } else {
                event.getEntita().setSelected(!event.getEntita().isSelected());
                setLastEntita(event.getEntita());
            }
        }

        return event;
    }
}
