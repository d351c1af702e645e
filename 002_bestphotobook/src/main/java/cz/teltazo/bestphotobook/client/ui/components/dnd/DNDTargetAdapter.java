package cz.teltazo.bestphotobook.client.ui.components.dnd;

import java.awt.dnd.DropTargetAdapter;

/**
 * Cil pretazeni: podtrida zpracuje drop, ostatni udalosti cile nedelaji nic.
 */
public abstract class DNDTargetAdapter extends DropTargetAdapter {

}
