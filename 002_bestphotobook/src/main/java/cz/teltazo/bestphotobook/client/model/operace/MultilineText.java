/*
 * Wraps newline-separated text into a given rectangle and draws it straight onto the caller's
 * Graphics2D. There is no off-screen buffer and no overflow exception. Layout stops at the first
 * line that would not fit, and any later text is dropped. Line spacing multiplies each line's
 * descent by spread. The font, text, colour and area must be set before paint(), because their
 * fields start as null. The Radek inner class turns each laid-out line into x and y positions by
 * the chosen alignment.
 */
package cz.teltazo.bestphotobook.client.model.operace;

import cz.teltazo.bestphotobook.client.render.ImageQuality;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;

/**
 * viceradkovy text zalomeny do zadane oblasti.
 */
public class MultilineText {

	Font font;
	String text;
	Color color;
	Rectangle2D area;
	TextEfekt efekt = null;
	/**
	 * Multiplier on each line's descent in the running height. With descent 4 and spread 3, each
	 * line gets 12 px below its baseline.
	 */
	float spread = 3f;
	ZarovnaniVertikalni zarovnaniVertikalni = ZarovnaniVertikalni.TOP;
	/**
	 * Justified text is the default, unlike DekoraceText, which defaults to CENTER.
	 */
	ZarovnaniHorizontalni zarovnaniHorizontalni = ZarovnaniHorizontalni.JUSTIFY;

	public void paint(Graphics2D g2, ImageQuality quality) {

		// The rendering hints are set on the caller's graphics and remain after paint returns.
		g2.setRenderingHints(quality.getRenderQuality());

		FontRenderContext frc = g2.getFontRenderContext();
		ArrayList<Radek> radky = new ArrayList<Radek>();

		// <editor-fold defaultstate="collapsed" desc="ZISKAT RADKY">
		String[] tokens = text.split("\n");
		// height of a single line of text
		AttributedString lineString = new AttributedString("A");
		lineString.addAttribute(TextAttribute.FONT, font);
		TextLayout lineLayout = new TextLayout(lineString.getIterator(), frc);
		// The "A" ink height is stored in every Radek.
		final float line = (float) lineLayout.getBounds().getHeight();
		// Running height of the lines that fit. It drives BOTTOM and CENTER alignment.
		float page = 0;

		// The label lets the fit check in the inner loop end every remaining paragraph at once.
		paragraphs:
		for (String token : tokens) {

			// An empty paragraph becomes a space so that it still takes one line of height.
			String s = token == null || token.length() == 0 ? " " : token;
			AttributedString as = new AttributedString(s);
			as.addAttribute(TextAttribute.FONT, font);

			AttributedCharacterIterator aci = as.getIterator();
			final int paragraphStart = aci.getBeginIndex();
			final int paragraphEnd = aci.getEndIndex();
			LineBreakMeasurer lineBreakMeasurer = new LineBreakMeasurer(aci, frc);
			lineBreakMeasurer.setPosition(paragraphStart);
			while (lineBreakMeasurer.getPosition() < paragraphEnd) {
				TextLayout layout = lineBreakMeasurer.nextLayout((float) area.getWidth());

				// justify the line
				if (ZarovnaniHorizontalni.JUSTIFY.equals(getZarovnaniHorizontalni()) && lineBreakMeasurer.getPosition() < paragraphEnd) {
					// Every line except the last of a paragraph is stretched to the full area
					// width.
					layout = layout.getJustifiedLayout((float) area.getWidth());
				}
				
				// stop wrapping all paragraphs once the next line would not fit in the area
				if (page + layout.getLeading() + layout.getAscent() + layout.getDescent() > area.getHeight()) {
					// With area height 100 and page 90, a line that needs 20 px ends layout here,
					// and that line and all text after it are not drawn.
					break paragraphs;
				}
				// Leading is added before the offset is recorded, and ascent and spread descent
				// after it. With leading 2, ascent 15, descent 4 and spread 3: the first actual is
				// 2 and page becomes 29, so the next actual is 31.
				page += layout.getLeading();
				radky.add(new Radek(token, layout, line, page));
				page += layout.getAscent();
				page += layout.getDescent() * spread;
			}
		}
		// </editor-fold>

		// <editor-fold defaultstate="collapsed" desc="PAINT LINES">
		for (Radek radek : radky) {

			float x = radek.getX(area);
			// page is the height of the lines that fit, used by BOTTOM and CENTER.
			float y = radek.getY(area, page);

			// draw the text
			g2.setPaint(getColor());
			// Each line is drawn in the colour set on this object, at the position computed by
			// Radek.
			radek.getLayout().draw(g2, x, y);
		}
		// </editor-fold>
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Rectangle2D getArea() {
		return area;
	}

	public void setArea(Rectangle2D area) {
		this.area = area;
	}

	public TextEfekt getEfekt() {
		return efekt;
	}

	public void setEfekt(TextEfekt efekt) {
		this.efekt = efekt;
	}

	public ZarovnaniVertikalni getZarovnaniVertikalni() {
		return zarovnaniVertikalni;
	}

	public void setZarovnaniVertikalni(ZarovnaniVertikalni zarovnaniVertikalni) {
		this.zarovnaniVertikalni = zarovnaniVertikalni;
	}

	public ZarovnaniHorizontalni getZarovnaniHorizontalni() {
		return zarovnaniHorizontalni;
	}

	public void setZarovnaniHorizontalni(ZarovnaniHorizontalni zarovnaniHorizontalni) {
		this.zarovnaniHorizontalni = zarovnaniHorizontalni;
	}

	// <editor-fold defaultstate="collapsed" desc="ENUMS">
	public static enum ZarovnaniHorizontalni {

		// <editor-fold defaultstate="collapsed" desc="ENUM">
		LEFT,
		CENTER,
		RIGHT,
		JUSTIFY;

		public AbstractLayoutPainter.HorizontalAlignment getHorizontalAlignment() {
			// JUSTIFY has no painter counterpart and maps to LEFT.
			return AbstractLayoutPainter.HorizontalAlignment.valueOf(toString().equals("JUSTIFY") ? "LEFT" : toString());
		}

		// </editor-fold>
	}

	public static enum ZarovnaniVertikalni {

		// <editor-fold defaultstate="collapsed" desc="ENUM">
		TOP,
		BOTTOM,
		CENTER;

		public AbstractLayoutPainter.VerticalAlignment getVerticalAlignment() {
			return AbstractLayoutPainter.VerticalAlignment.valueOf(toString());
		}

		// </editor-fold>
	}

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="INNER CLASS - RADEK">
	private class Radek {

		String token;
		TextLayout layout;
		float line;
		// aktualni pozice radku na pozadi
		float actual;

		Radek(String token, TextLayout layout, float line, float actual) {
			this.token = token;
			this.layout = layout;
			this.line = line;
			this.actual = actual;
		}

		Radek(TextLayout layout, float line, float actual) {
			this.layout = layout;
			this.line = line;
			this.actual = actual;
		}

		public TextLayout getLayout() {
			return layout;
		}

		public Rectangle2D getBounds() {
			return layout.getBounds();
		}

		public float getActual() {
			return actual;
		}

		public float getLine() {
			return line;
		}

		/**
		 * Same ink-edge positioning as in DekoraceText. CENTER adds half of the unused width,
		 * RIGHT adds all of it, and LEFT and JUSTIFY add none.
		 */
		public float getX(Rectangle2D area) {
			double x = area.getX() - getBounds().getX();
			if (ZarovnaniHorizontalni.CENTER.equals(getZarovnaniHorizontalni())) {
				x += (area.getWidth() - getBounds().getWidth()) / 2;
			} else if (ZarovnaniHorizontalni.RIGHT.equals(getZarovnaniHorizontalni())) {
				x += area.getWidth() - getBounds().getWidth();
			}
			return (float) x;
		}

		/**
		 * page includes the spread descent after the last line, so BOTTOM alignment leaves that
		 * gap below the last line.
		 */
		public float getY(Rectangle2D area, float page) {
			// vertical alignment
			double y = area.getY() + getActual() + layout.getAscent();
			if (ZarovnaniVertikalni.BOTTOM.equals(getZarovnaniVertikalni())) {
				y += area.getHeight() - page;
			} else if (ZarovnaniVertikalni.CENTER.equals(getZarovnaniVertikalni())) {
				y += (area.getHeight() - page) / 2;
			}
			return (float) y;
		}
	}

	// </editor-fold>
}
