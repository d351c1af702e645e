package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;
import java.awt.GradientPaint;

import org.jdesktop.swingx.painter.MattePainter;

/**
 * Vertical gradient from the first colour at the top to the second at the bottom, stretched over
 * the whole area.
 */
public class GradientPainter extends MattePainter
{
	public GradientPainter(Color color1, Color color2)
	{
		super(new GradientPaint(0f, 0f, color1, 0f, 1f, color2), true);
	}
}
