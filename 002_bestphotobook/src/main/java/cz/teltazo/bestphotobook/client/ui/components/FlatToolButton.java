/*
 * A skin-colored button with a font 3 points larger than the default and a fixed 20-pixel icon
 * size. The single-axis alignment setters do nothing, so alignment changes only through
 * setAlignment, which calls the superclass setters directly.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Dimension;

public class FlatToolButton extends AbstractButton {

    public FlatToolButton() {
        setForeground(Skin.scheme().getContrastColor());
        setFont(getFont().deriveFont(getFont().getSize() + 3f));
        setMinimumSize(new Dimension(10, 10));
    }

    @Override
    public int getIconSize() {
        return 20;
    }

    @Override
    public void setVerticalAlignment(int alignment) {
    }

    @Override
    public void setHorizontalAlignment(int alignment) {
    }

    public void setAlignment(int horizontal, int vertical) {
        super.setHorizontalAlignment(horizontal);
        super.setVerticalAlignment(vertical);
    }
}
