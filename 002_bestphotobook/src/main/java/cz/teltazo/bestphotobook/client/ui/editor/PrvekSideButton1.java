/*
 * Toggle button with icon size 24 whose setText override does nothing, so any text set on it is
 * dropped and only the icon shows.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.ui.components.AbstractToggleButton;

public class PrvekSideButton1 extends AbstractToggleButton{

    @Override
    public int getIconSize() {
        return 24;
    }

    @Override
    public void setText(String text) {}
}
