package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;

import javax.swing.JToggleButton;

import org.pushingpixels.substance.api.SubstanceConstants.Side;

/**
 * Toggle counterpart of AbstractButton: icon in the subclass's size and the open sides of a
 * button strip.
 */
public abstract class AbstractToggleButton extends JToggleButton
{
    public AbstractToggleButton()
    {
        super();
    }

    public abstract int getIconSize();

    /**
     * Sets the icon &lt;size&gt;/&lt;name&gt;.png, size from getIconSize.
     */
    public void setIconResource(String iconResource)
    {
        setIcon(CreatorResources.getIcon(iconResource, getIconSize()));
    }

    public void openSideLeft()
    {
        AbstractButton.openSides(this, Side.LEFT);
    }

    public void openSideRight()
    {
        AbstractButton.openSides(this, Side.RIGHT);
    }

    public void openSideHorizontal()
    {
        AbstractButton.openSides(this, Side.LEFT, Side.RIGHT);
    }
}
