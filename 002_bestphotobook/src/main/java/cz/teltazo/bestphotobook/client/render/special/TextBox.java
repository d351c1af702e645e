/*
 * Draws one string inside an outer rectangle, placed there by an Alignment. getBounds measures the
 * text with a TextLayout at the scaled font. It returns a TextRectangle2D that holds the aligned
 * box plus the offset of the glyph bounds. paint uses that offset to turn the aligned corner into
 * the baseline point that drawString needs. The ascents flag chooses whether the box height is
 * ascent plus descent, or ascent minus descent.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

public class TextBox extends AbstractBox
{
	/**
	 * When true the measured height is ascent plus descent. When false it is ascent minus descent,
	 * so the box reaches past the baseline.
	 */
	private boolean ascents;
	private Alignment alignment;
	private String text;
	private Font font;
	private Color color;

	public TextBox(String text, Font font, Color color)
	{
		// The three-argument form uses bottom-left alignment with ascents off; the four-argument
		// form turns ascents on.
		this(Alignment.BOTTOM_LEFT, text, font, color, false);
	}

	public TextBox(Alignment alignment, String text, Font font, Color color)
	{
		this(alignment, text, font, color, true);
	}

	public TextBox(Alignment alignment, String text, Font font, Color color, boolean ascents)
	{
		this.alignment = alignment;
		this.ascents = ascents;
		this.text = text;
		this.font = font;
		this.color = color;
	}

	public Font getFont()
	{
		return font;
	}

	/**
	 * Keeps family and style and multiplies the point size by the render ratio.
	 */
	public Font getFont(float pomer)
	{
		return font.deriveFont((float) font.getSize2D() * pomer);
	}

	public String getText()
	{
		return text;
	}

	@Override
	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		super.paint(g2, vnejsi, pomer); // drawbox
		if (text == null)
		{
			return;
		}
		Rectangle2D vnitrni = getBounds(g2, vnejsi, pomer);
		g2.setColor(color);
		g2.setFont(getFont());
		// The scaled font replaces the one set just before, and it is the one drawString uses.
		g2.setFont(getFont(pomer));
		float x = (float) vnitrni.getX();
		float y = (float) vnitrni.getY();
		// getBounds in this class always returns a TextRectangle2D. The else branch therefore only
		// runs for an override, and it treats y as the top edge and moves it to the bottom.
		if (vnitrni instanceof TextRectangle2D)
		{
			TextRectangle2D vnitrniText = (TextRectangle2D) vnitrni; // pri TopBaseline je tx, ty nastavene, musi se k
																		// zakladnim souradnicam pricist
			x -= vnitrniText.tx;
			// ty is the ascent in both modes, so the baseline sits that far below the aligned top.
			y += vnitrniText.ty;
		}
		else
		{
			y += (float) vnitrni.getHeight();
		}
		g2.drawString(text, x, y);
	}

	public TextLayout getTextLayout(Graphics2D g2, float pomer)
	{
		return new TextLayout(text, getFont(pomer), g2.getFontRenderContext());
	}

	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		StringBuilder info = new StringBuilder();
		info.append(alignment.toString());
		Rectangle2D vnitrni;
		// Null or empty text measures as the whole outer rectangle.
		if (text == null || text.length() <= 0)
		{
			vnitrni = vnejsi;
		}
		else
		{
			TextLayout textLayout = getTextLayout(g2, pomer);
			Rectangle2D bounds = textLayout.getBounds();
			if (ascents)
			{
				// bt = ascent, +descent
				vnitrni = new Rectangle2D.Double(bounds.getX(), textLayout.getAscent(), bounds.getWidth(),
						textLayout.getAscent() + textLayout.getDescent());
			}
			else
			{
				vnitrni = new Rectangle2D.Double(bounds.getX(), textLayout.getAscent() - textLayout.getDescent(),
						// bt = prekryt zakladnovou linku o descent
						bounds.getWidth(), textLayout.getAscent() - textLayout.getDescent());
			}
		}
		double rx = vnejsi.getX() + alignment.getX(vnitrni.getWidth(), vnejsi.getWidth());
		double ry = vnejsi.getY() + alignment.getY(vnitrni.getHeight(), vnejsi.getHeight());
		double rw = vnitrni.getWidth();
		double rh = vnitrni.getHeight();
		// vracim TextRectangle2D, s nastavenymi tx, ty posunu min obdelniku vůči bounds obalujícímu písmo
		return new TextRectangle2D(rx, ry, rw, rh, vnitrni.getX(), vnitrni.getY());
	}

	/**
	 * Carries the aligned box plus tx and ty, the x and y of the measured rectangle before
	 * alignment, which paint needs to find the baseline.
	 */
	public static class TextRectangle2D extends Rectangle2D.Double
	{
		public double tx;
		public double ty;
		public TextRectangle2D(double x, double y, double w, double h, double tx, double ty)
		{
			super(x, y, w, h);
			this.tx = tx;
			this.ty = ty;
		}
	}

	@Override
	public String toString()
	{
		return super.toString() + " " + text;
	}
}
