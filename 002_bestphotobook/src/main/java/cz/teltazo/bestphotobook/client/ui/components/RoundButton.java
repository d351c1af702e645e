/*
 * Button with 24-pixel icons whose open sides are requested from the Substance look and feel
 * through a client property. Each side setter stores its flag and forwards the matching side.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import org.pushingpixels.substance.api.SubstanceConstants;

public class RoundButton extends AbstractButton {

    @Override
    public int getIconSize() {
        return 24;
    }

    /**
     * These flags are reported only by the getters; the look and feel reads the client property
     * instead.
     */
    boolean openTop = false;
    boolean openBottom = false;
    boolean openLeft = false;
    boolean openRight = false;

    /**
     * Stores the side under the client property key that Substance reads for open button sides,
     * only when value is true.
     */
    private void setOpen(SubstanceConstants.Side side, boolean value) {
        if (value)
            putClientProperty(
                    "substancelaf.buttonopenSide",
                    side);
    }

    public boolean isOpenTop() {
        return openTop;
    }

    public void setOpenTop(boolean openTop) {
        this.openTop = openTop;
        setOpen(SubstanceConstants.Side.TOP,openTop);
    }

    public boolean isOpenBottom() {
        return openBottom;
    }

    public void setOpenBottom(boolean openBottom) {
        this.openBottom = openBottom;
        setOpen(SubstanceConstants.Side.BOTTOM,openBottom);
    }

    public boolean isOpenLeft() {
        return openLeft;
    }

    public void setOpenLeft(boolean openLeft) {
        this.openLeft = openLeft;
        setOpen(SubstanceConstants.Side.LEFT,openLeft);
    }

    public boolean isOpenRight() {
        return openRight;
    }

    public void setOpenRight(boolean openRight) {
        this.openRight = openRight;
        setOpen(SubstanceConstants.Side.RIGHT,openRight);
    }

}
