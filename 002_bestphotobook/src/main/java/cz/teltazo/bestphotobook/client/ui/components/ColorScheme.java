/*
 * Holds a fixed set of skin colours, one getter each, and lets callers look a colour up by name
 * through reflection.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;

/**
 * Skin colors. The dark color is never set here and stays null.
 */
public class ColorScheme
{
    Color backgroundLightColor;
    Color lightColor = Color.white;
    Color contrastColor = new Color(191, 217, 255);
    Color extraLightColor = Color.RED;
    Color darkColor;
    Color backgroundDarkColor;
    Color ultraLightColor = Color.YELLOW;

    public ColorScheme()
    {
	// Dark background is the gray 48,48,48, light background the gray 64,64,64.
	int r = 48;
	backgroundDarkColor = new Color(r, r, r);
	r = 64;
	backgroundLightColor = new Color(r, r, r);
    }

    /**
     * Builds the getter name from the argument, so "Contrast" calls getContrastColor and yields
     * 191,217,255; an unknown or wrongly cased name such as "contrast" throws inside the try and
     * gives null, as does any other failure.
     */
    public Color getColor(String name)
    {
	try
	{
	    Object ret = getClass().getMethod("get" + name + "Color").invoke(this);

	    return (Color) ret;
	}
	catch (Exception ex)
	{
	}

	return null;
    }

    public Color getBackgroundDarkColor()
    {
        return backgroundDarkColor;
    }

    public Color getBackgroundLightColor()
    {
        return backgroundLightColor;
    }

    public Color getContrastColor()
    {
        return contrastColor;
    }

    public Color getDarkColor()
    {
        return darkColor;
    }

    public Color getLightColor()
    {
        return lightColor;
    }

    public Color getExtraLightColor()
    {
        return extraLightColor;
    }

    public Color getUltraLightColor()
    {
        return ultraLightColor;
    }
}
