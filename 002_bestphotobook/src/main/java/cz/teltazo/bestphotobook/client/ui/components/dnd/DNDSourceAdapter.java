package cz.teltazo.bestphotobook.client.ui.components.dnd;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DropTarget;

/**
 * Spojuje zdroj a cil pretazeni: na zdroji rozpozna gesto pretazeni (obslouzi ho podtrida v
 * dragGestureRecognized) a z cile udela DropTarget s danym adapterem. Ostatni udalosti zdroje
 * nedelaji nic, dokud je podtrida neprepise.
 */
public abstract class DNDSourceAdapter extends DragSourceAdapter implements DragGestureListener {

    public DNDSourceAdapter(Component source, Component target, DNDTargetAdapter dropTarget) {
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(source, DnDConstants.ACTION_COPY_OR_MOVE, this);
        new DropTarget(target, DnDConstants.ACTION_COPY_OR_MOVE, dropTarget, true);
    }

}
