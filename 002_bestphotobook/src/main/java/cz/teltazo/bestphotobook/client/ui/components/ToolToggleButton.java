/*
 * Toggle button that reports an icon size of 24 to its base class.
 */
package cz.teltazo.bestphotobook.client.ui.components;

public class ToolToggleButton extends AbstractToggleButton {

	@Override
	public int getIconSize() {
		return 24;
	}

}
