package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.ui.components.AbstractButton;

/**
 * Button for use at the side panel.<br>
 * 
 * Icon has fixed size.
 * 
 */
public class SideButton extends AbstractButton {

	public SideButton() {
		super();
	}

	@Override
	public int getIconSize() {
		return 20;
	}

}
