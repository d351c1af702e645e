/*
 * Labels in the skin's main font whose foreground comes from initColor unless a colour is passed
 * in; subclasses override initColor to pick another scheme colour, as Contrast does. A colour can
 * also be chosen later by scheme name, and an icon can be set from a resource at 16 pixels.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;

import java.awt.Color;

public class FieldLabel extends BestLabel
{
    String iconResource;

    public FieldLabel()
    {
        setForeground(initColor());
    }

    public FieldLabel(String text)
    {
        super(text);

        setForeground(initColor());
    }

    public FieldLabel(String text, Color color)
    {
        super(text);

        setForeground(color);
    }

    public FieldLabel(String text, Color color, int size)
    {
        super(text);

        setForeground(color);
        // The size argument becomes the font point size, keeping the skin font's face and style.
        setFont(getFont().deriveFont((float) size));
    }

    protected Color initColor()
    {
        return Skin.scheme().getLightColor();
    }

    public String getIconResource()
    {
        return iconResource;
    }

    public void setIconResource(String iconResource)
    {
        setIcon(CreatorResources.getIcon(iconResource, 16));
        this.iconResource = iconResource;
    }

    public void setSkinColor(String skinColor)
    {
        // The name goes through ColorScheme.getColor, so "Contrast" gives the contrast colour,
        // while an unknown name gives null and the label then inherits its parent's foreground.
        setForeground(Skin.scheme().getColor(skinColor));
    }

    public static class Light extends FieldLabel
    {
        public Light()
        {
        }

        public Light(String text)
        {
            super(text);
        }
    }

    public static class Dark extends FieldLabel
    {
    }

    public static class Contrast extends FieldLabel
    {
        public Contrast()
        {
        }

        public Contrast(String text)
        {
            super(text);
        }

        @Override
        protected Color initColor()
        {
            return Skin.scheme().getContrastColor();
        }
    }
}
