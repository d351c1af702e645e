/*
 * Transparent button that reports an icon size of 24 to its base class.
 */
package cz.teltazo.bestphotobook.client.ui.components;

public class ToolButton extends AbstractButton {

    public ToolButton() {
        setOpaque(false);
    }

    @Override
    public int getIconSize() {
        return 24;
    }

}
