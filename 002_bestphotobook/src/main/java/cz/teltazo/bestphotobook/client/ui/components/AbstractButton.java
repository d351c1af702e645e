package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;

import java.util.EnumSet;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.pushingpixels.substance.api.SubstanceConstants.Side;
import org.pushingpixels.substance.api.SubstanceLookAndFeel;

/**
 * Base of the application's buttons. The icon is loaded in the size the subclass reports by
 * getIconSize. The openSide methods join buttons into a strip: the first button of a row is open
 * to the right, the inner ones to both sides and the last one to the left (vertically top and
 * bottom the same way).
 */
public abstract class AbstractButton extends JButton
{
    public AbstractButton()
    {
        super();
    }

    public AbstractButton(Action a)
    {
        super(a);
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
        openSides(this, Side.LEFT);
    }

    public void openSideRight()
    {
        openSides(this, Side.RIGHT);
    }

    public void openSideHorizontal()
    {
        openSides(this, Side.LEFT, Side.RIGHT);
    }

    public void openSideVertical()
    {
        openSides(this, Side.TOP, Side.BOTTOM);
    }

    public void openSideTop()
    {
        openSides(this, Side.TOP);
    }

    public void openSideBottom()
    {
        openSides(this, Side.BOTTOM);
    }

    /**
     * Substance leaves the given sides of the button open (without border), the set replaces any
     * sides set before.
     */
    static void openSides(JComponent button, Side first, Side... rest)
    {
        button.putClientProperty(SubstanceLookAndFeel.BUTTON_OPEN_SIDE_PROPERTY, EnumSet.of(first, rest));
        button.repaint();
    }
}
