/*
 * Check box that both constructors make transparent and colour with the scheme's light colour, so
 * the parent's background shows behind it.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import javax.swing.JCheckBox;

public class DailyCheckBox extends JCheckBox
{
    public DailyCheckBox(String text)
    {
        super(text);

        init();
    }

    public DailyCheckBox()
    {
        init();
    }

    private void init()
    {
        setOpaque(false);
        setForeground(Skin.scheme().getLightColor());
    }
}
