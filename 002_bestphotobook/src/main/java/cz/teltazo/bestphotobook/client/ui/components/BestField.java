package cz.teltazo.bestphotobook.client.ui.components;

import javax.swing.JTextField;

/**
 * Text field that starts with the skin's main font, like BestLabel.
 */
public class BestField extends JTextField
{
    public BestField()
    {
        setFont(Skin.instance().getFontMain());
    }
}
