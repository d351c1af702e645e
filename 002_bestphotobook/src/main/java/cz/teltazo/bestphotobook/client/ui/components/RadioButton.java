/*
 * Radio button styled for the skin: each constructor makes it transparent and uses the scheme's
 * contrast colour for its text.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import javax.swing.JRadioButton;

public class RadioButton extends JRadioButton
{

    public RadioButton(String text, boolean selected)
    {
        super(text, selected);
        initialize();
    }

    public RadioButton(String text)
    {
        super(text);
        initialize();
    }

    public RadioButton()
    {
        initialize();
    }

    private void initialize()
    {
        // Transparent so the parent's painted background shows through.
        setOpaque(false);
        setForeground(Skin.scheme().getContrastColor());
    }
}
