/*
 * Builds a GradientPaint from double coordinates by narrowing each to float; the second
 * constructor also passes the cyclic flag through.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Color;
import java.awt.GradientPaint;

public class GradientPaintDouble extends GradientPaint
{

	public GradientPaintDouble(double x1, double y1, Color color1, double x2, double y2, Color color2)
	{
		super((float)x1,(float) y1, color1,(float) x2,(float) y2, color2);
	}
	
	public GradientPaintDouble(double x1, double y1, Color color1, double x2, double y2, Color color2, boolean cyclic)
	{
		super((float)x1,(float)y1, color1, (float)x2, (float)y2, color2, cyclic);
	}

}
