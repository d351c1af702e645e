/*
 * JXLabel whose three constructors each finish by applying the skin's main font, so every label
 * starts with that font whatever its content.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import javax.swing.Icon;

import org.jdesktop.swingx.JXLabel;

public class BestLabel extends JXLabel
{
    public BestLabel(String text)
    {
        super(text);
        
        initFont();
    }

    public BestLabel(Icon image)
    {
        super(image);
        
        initFont();
    }

    public BestLabel()
    {
        initFont();
    }

    void initFont()
    {
        setFont(Skin.instance().getFontMain());
    }
}
