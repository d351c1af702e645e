/*
 * Starts dragging the page shown in the given rendering panel by wrapping the panel renderer's
 * entity in a StranaDNDTransfer. The panel serves as both drag source and target, and gestures
 * with Ctrl or Shift held start nothing.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.ui.components.Film;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;

public class StranaDNDSourceAdapter extends DNDSourceAdapter {

    private VykreslovaciPanel vykreslovaciPanel;
    private Film film;

    public StranaDNDSourceAdapter(VykreslovaciPanel vp, Film film, StranaDNDTargetAdapter dropTarget) {
        super(vp, vp, dropTarget);
        this.vykreslovaciPanel = vp;
        this.film = film;
    }

    @Override
    public void dragGestureRecognized(DragGestureEvent dge) {
        if (dge.getTriggerEvent().isControlDown() | dge.getTriggerEvent().isShiftDown()) {
            return;
        }
        // Passing this as the listener routes drag-source events to this adapter.
        dge.startDrag(DragSource.DefaultCopyDrop, new StranaDNDTransfer(vykreslovaciPanel.getVykreslovac().getEntita()), this);
    }

}
