/*
 * Base Swing action that builds buttons of three sizes from one icon resource name and two
 * localization keys. The constructors store the keys and put a 16-pixel icon into the action. Each
 * factory method creates a button, sizes it and hands it to configure, which binds the action and
 * sets the icon at the requested size plus the localized text and tooltip. Keys are resolved only
 * when a button is built.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CreatorAction extends AbstractAction
{
    protected Logger log = LoggerFactory.getLogger(getClass());
    String iconResource;
    String nameTextKlic;
    String hintTextKlic;

    public CreatorAction(String nameTextKlic, String iconResource)
    {
        // The raw key, not its localized text, becomes the action name; configure sets the
        // localized text on each button.
        super(nameTextKlic);

        this.iconResource = iconResource;
        this.nameTextKlic = nameTextKlic;

        putValue(SMALL_ICON, CreatorResources.getIcon(iconResource, 16));
    }

    public CreatorAction(String nameTextKlic, String hintTextKlic, String iconResource)
    {
        super(nameTextKlic);

        this.iconResource = iconResource;
        this.nameTextKlic = nameTextKlic;
        this.hintTextKlic = hintTextKlic;

        putValue(SMALL_ICON, CreatorResources.getIcon(iconResource, 16));
    }

    public ToolButton createToolButton()
    {
        ToolButton button = new ToolButton();

        configure(button, 16);

        return button;
    }

    public BigButton createBigButton()
    {
        BigButton button = new BigButton();

        configure(button, 24);

        return button;
    }

    public BigButton createHugeButton()
    {
        BigButton button = new BigButton();
        button.setFont(button.getFont().deriveFont(Font.BOLD, 16f));
        Dimension dim = new Dimension(165, 60);
        button.setPreferredSize(dim);
        button.setMinimumSize(dim);
        
        configure(button, 48);

        return button;
    }

    /**
     * Icon, text and tooltip are set after setAction so they take precedence over what the action
     * carries; a null key leaves that property untouched.
     */
    protected void configure(AbstractButton button, int iconSize)
    {
        button.setAction(this);
        button.setIcon(CreatorResources.getIcon(iconResource, iconSize));

        if (nameTextKlic != null)
        {
            button.setText(Lokalizace.get(nameTextKlic));
        }

        if (hintTextKlic != null)
        {
            button.setToolTipText(Lokalizace.get(hintTextKlic));
        }
    }

    public String getIconResource()
    {
        return iconResource;
    }

    /**
     * Changing a key or the icon resource affects only buttons configured afterwards; the action's
     * own 16-pixel icon is not refreshed.
     */
    public void setIconResource(String iconResource)
    {
        this.iconResource = iconResource;
    }

    public String getHintTextKlic()
    {
        return hintTextKlic;
    }

    public void setHintTextKlic(String hintTextKlic)
    {
        this.hintTextKlic = hintTextKlic;
    }

    public String getNameTextKlic()
    {
        return nameTextKlic;
    }

    public void setNameTextKlic(String nameTextKlic)
    {
        this.nameTextKlic = nameTextKlic;
    }

}
