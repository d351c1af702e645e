/*
 * Holds the text, font, colour, alignment and effect of a text decoration, and renders them onto
 * an element. Every setter fires a property change. Changes inside the owned TextEfekt are passed
 * on as an "efekt" event. margin() must run before paint(): it stores the target rectangle and
 * computes the off-screen buffer size and the inner text area. paint() then wraps each
 * newline-separated paragraph into that area, draws the effect and the text into the buffer, and
 * draws the resized buffer onto the element. In working quality, text taller than the area shrinks
 * the font by 10% and throws DirtyException. The VO constructor and toVO() convert between this
 * object and DekoraceTextVO.
 */
package cz.teltazo.bestphotobook.client.model.operace;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.model.BinderUtils;
import cz.teltazo.bestphotobook.client.model.Pole;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextEfekt;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextHalign;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextVO;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextValign;
import cz.teltazo.bestphotobook.dock.model.produkty.FontVO;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.utils.PropertyObject;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.debug.TeltazoDebug;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DekoraceText extends PropertyObject implements PropertyChangeListener {

	// <editor-fold defaultstate="collapsed" desc="CONSTRUCTORS">

	public DekoraceText() {
		initTextEfekt();
	}

	/**
	 * Alignment and effect names from the VO go through Enum.valueOf, so a name with no matching
	 * constant throws IllegalArgumentException.
	 */
	public DekoraceText(DekoraceTextVO vo) {
		// This must come first, because the lines below write intensity, colour and type into this
		// efekt instance.
		initTextEfekt();
		font = new Font(vo.getFont().getName(), vo.getFont().getStyle(), vo.getFont().getSize());
		barva = new Color(vo.getBarvaTextu().getRed(), vo.getBarvaTextu().getGreen(), vo.getBarvaTextu().getBlue(), vo.getBarvaTextu().getAlfa());
		zarovnaniHorizontalni = ZarovnaniHorizontalni.valueOf(vo.getHalign().getValue());
		zarovnaniVertikalni = ZarovnaniVertikalni.valueOf(vo.getValign().getValue());
		efekt.setIntenzita(vo.getEfektIntenzita());
		efekt.setBarva(new Color(vo.getBarvaEfektu().getRed(), vo.getBarvaEfektu().getGreen(), vo.getBarvaEfektu().getBlue(), vo.getBarvaEfektu().getAlfa()));
		efekt.setTyp(TextEfekt.TextEfektType.valueOf(vo.getEfekt().getValue()));
	}

	// </editor-fold>
	protected Logger log = LoggerFactory.getLogger(getClass());
	// <editor-fold defaultstate="collapsed" desc="INTERNALS">
	private Font font = new Font("arial", Font.PLAIN, 18);
	private Color barva = Color.BLACK;
	private String text = "";
	private ZarovnaniVertikalni zarovnaniVertikalni = ZarovnaniVertikalni.TOP;
	private ZarovnaniHorizontalni zarovnaniHorizontalni = ZarovnaniHorizontalni.CENTER;
	/**
	 * The owned effect, with this object registered as its listener. setEfekt may replace it or
	 * set it to null.
	 */
	private TextEfekt efekt;
	/**
	 * Target rectangle in element coordinates, stored by margin() and used by paint() as the place
	 * where the buffer is drawn.
	 */
	private Rectangle pruhled;
	/**
	 * Text area inside the buffer, inset by the computed margin on every side.
	 */
	private Rectangle platnoMargin;
	/**
	 * Pixel size of the off-screen image that paint() renders into.
	 */
	private Dimension platnoBuffer;
	;

	private void initTextEfekt() {
		efekt = new TextEfekt();
		efekt.addPropertyChangeListener(this);
	}

	// </editor-fold>
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Any change inside the effect is re-fired as one "efekt" event that carries the whole
		// effect object.
		firePropertyChange("efekt", null, efekt);
	}

	public boolean isEmpty() {
		// Text made only of whitespace also counts as empty.
		return (getText() == null || getText().trim().isEmpty());
	}

	public Font getFont() {
		return font;
	}

	/**
	 * Only the point size is converted through trans. Family and style are kept by deriveFont.
	 */
	public Font getFont(TransformacePomeru trans) {
		float size = trans.transformuj(font.getSize2D());
		return font.deriveFont(size);
	}

	public void setFont(Font font) {
		this.font = font;
		firePropertyChange("font", null, font);
	}

	public Color getBarva() {
		return barva;
	}

	public void setBarva(Color barva) {
		this.barva = barva;
		firePropertyChange("barva", null, barva);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		firePropertyChange("text", null, text);
	}

	public TextEfekt getEfekt() {
		return efekt;
	}

	/**
	 * The new effect gets this object as its listener, so its later changes are also forwarded by
	 * propertyChange.
	 */
	public void setEfekt(TextEfekt efekt) {
		this.efekt = efekt;
		if (efekt != null) {
			efekt.addPropertyChangeListener(this);
		}
		firePropertyChange("efekt", null, efekt);
	}

	public Rectangle getPruhled() {
		return pruhled;
	}

	public ZarovnaniHorizontalni getZarovnaniHorizontalni() {
		return zarovnaniHorizontalni;
	}

	public void setZarovnaniHorizontalni(ZarovnaniHorizontalni zarovnaniHorizontalni) {
		this.zarovnaniHorizontalni = zarovnaniHorizontalni;
		firePropertyChange("zarovnaniHorizontalni", null, zarovnaniHorizontalni);
	}

	public ZarovnaniVertikalni getZarovnaniVertikalni() {
		return zarovnaniVertikalni;
	}

	public void setZarovnaniVertikalni(ZarovnaniVertikalni zarovnaniVertikalni) {
		this.zarovnaniVertikalni = zarovnaniVertikalni;
		firePropertyChange("zarovnaniVertikalni", null, zarovnaniVertikalni);
	}

	// string variants of the alignment properties
	public String getZarovnaniHorizontalniString() {
		return zarovnaniHorizontalni.toString();
	}

	/**
	 * The string must match a constant name exactly, e.g. "RIGHT". Otherwise valueOf throws
	 * IllegalArgumentException.
	 */
	public void setZarovnaniHorizontalniString(String zarovnaniHorizontalniString) {
		setZarovnaniHorizontalni(ZarovnaniHorizontalni.valueOf(zarovnaniHorizontalniString));
	}

	public String getZarovnaniVertikalniString() {
		return zarovnaniVertikalni.toString();
	}

	public void setZarovnaniVertikalniString(String zarovnaniVertikalniString) {
		setZarovnaniVertikalni(ZarovnaniVertikalni.valueOf(zarovnaniVertikalniString));
	}

	// </editor-fold>
	/**
	 * computes the text canvas (at 300 dpi) and its inner margins derived from the font size.
	 */
	public void margin(Rectangle pruhled, Pole pole, TransformacePomeru transformacePrvek, ImageQuality quality) {

		this.pruhled = pruhled;

		// The effect counts as absent when it is null, has no type, or its type is NONE.
		boolean noefect = (getEfekt() == null || getEfekt().getTyp() == null || getEfekt().getTyp().equals(TextEfekt.TextEfektType.NONE));

		int margin;
		// Photo fields get the widest margin. For an 18 pt font this is 1.2 × 18 = 21.6, which
		// rounds to 22. Without an effect it is round(7.2) = 7, and with an effect it is
		// round(14.4) = 14.
		if (PoleTyp.FOTKA.equals(pole.getTyp())) {
			margin = Math.round((((float) font.getSize2D()) * 1.2f));
		} else if (noefect) {
			margin = Math.round(((float) font.getSize2D() * 0.4f));
		} else {
			// effects need more room around the text
			margin = Math.round(((float) font.getSize2D() * 0.8f));
		}

		int dpi = 300;
		Dimension dimension = pole.getDimension(dpi);
		// The buffer size comes from the target rectangle and the field's size at 300 dpi.
		platnoBuffer = new TransformaceRozmeru(pruhled).scaleInside(dimension).asDimension();
		// For a 600×400 buffer with margin 22, the area is (22, 22, 556, 356). A buffer narrower
		// than twice the margin gives a negative width.
		platnoMargin = new Rectangle(margin, margin, platnoBuffer.width - (margin * 2), platnoBuffer.height - (margin * 2));

	}

	/**
	 * margins must be calculated before
	 *
	 * @param g2prvek
	 * @param transformacePrvek
	 * @param quality
	 */
	public void paint(Graphics2D g2prvek, TransformacePomeru transformacePrvek, ImageQuality quality) throws DirtyException {

		// The quality setting is a percentage, e.g. 150 gives a scale of 1.5 that multiplies the
		// font size used for layout.
		float scale = CreatorSettings.instance().getQuality() / 100f;

		// <editor-fold defaultstate="collapsed" desc="INIT">
		float fontSize = font.getSize2D() * scale;
		// The wrapping width and vertical alignment are measured against this copy of the inner
		// margin rectangle.
		Rectangle2D area = new Rectangle2D.Float(platnoMargin.x, platnoMargin.y, platnoMargin.width, platnoMargin.height);

		// A new ARGB image starts fully transparent, so only the effect and the glyphs cover the
		// element when the buffer is drawn.
		BufferedImage image = new BufferedImage(platnoBuffer.width, platnoBuffer.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = image.createGraphics();
		g2.setRenderingHints(quality.getRenderQuality());

		// In debug mode, the target is outlined in blue on the element and the text area in thick
		// red inside the buffer.
		if (TeltazoDebug.instance().isActive()) {
			g2prvek.setColor(Color.BLUE);
			g2prvek.draw(pruhled);
			g2.setStroke(new BasicStroke(10f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			g2.setColor(Color.RED);
			g2.draw(platnoMargin);
		}

		FontRenderContext frc = g2.getFontRenderContext();
		ArrayList<Radek> radky = new ArrayList<Radek>();
		// </editor-fold>

		// <editor-fold defaultstate="collapsed" desc="ZISKAT RADKY">
		String[] tokens = text.split("\n");
		// height of a single line of text
		AttributedString lineString = new AttributedString("A");
		lineString.addAttribute(TextAttribute.FONT, font.deriveFont(fontSize));
		TextLayout lineLayout = new TextLayout(lineString.getIterator(), frc);
		// The ink height of a capital "A" at the scaled size is stored in every Radek.
		final float line = (float) lineLayout.getBounds().getHeight();
		// Running height of all lines laid out so far. It is compared to the area height and
		// drives BOTTOM and CENTER alignment.
		float page = 0;

		for (String token : tokens) {

			// An empty paragraph (two newlines in a row) is replaced by a space so that it still
			// produces one blank line of height.
			String s = token == null || token.length() == 0 ? " " : token;

			AttributedString as = new AttributedString(s);
			as.addAttribute(TextAttribute.FONT, font.deriveFont(fontSize));

			AttributedCharacterIterator aci = as.getIterator();
			final int paragraphStart = aci.getBeginIndex();
			final int paragraphEnd = aci.getEndIndex();
			// The measurer breaks the paragraph into layouts no wider than the text area.
			LineBreakMeasurer lineBreakMeasurer = new LineBreakMeasurer(aci, frc);
			lineBreakMeasurer.setPosition(paragraphStart);
			while (lineBreakMeasurer.getPosition() < paragraphEnd) {
				TextLayout layout = lineBreakMeasurer.nextLayout((float) area.getWidth());

				// justify the line
				if (ZarovnaniHorizontalni.JUSTIFY.equals(getZarovnaniHorizontalni()) && lineBreakMeasurer.getPosition() < paragraphEnd) {
					// Only lines with text still after them are stretched, so the last line of
					// each paragraph keeps its natural width.
					layout = layout.getJustifiedLayout((float) area.getWidth());
				}
				// The line's offset is recorded before its own height is added, so actual is the
				// top of this line relative to the area.
				radky.add(new Radek(token, layout, line, page));
				// Each line adds descent + leading + ascent. After three lines of 20 px each, page
				// = 60.
				page += layout.getDescent();
				page += layout.getLeading();
				page += layout.getAscent();

			}
		}
		// </editor-fold>
		// if font is too big, whole text is dirty and cannot be painted
		if (ImageQuality.PRACOVNI.equals(quality) && page > area.getHeight()) {
			// Overflow is checked only in working (PRACOVNI) quality. Other qualities draw the
			// text even when it runs past the area.
			g2.setColor(new Color(255, 191, 191));
			g2.fill(area);
			// Each overflow shrinks the font by 10%, e.g. 18 → 16.2, and fires a "font" change
			// through setFont. The size > 1 check keeps it from shrinking without limit.
			if (font.getSize() > 1) {
				setFont(font.deriveFont(font.getSize() * 0.9f));
			}

			throw new DirtyException();
		}

		// In debug mode the measured height and the area height are printed just below the text
		// area.
		if (TeltazoDebug.instance().isActive() && ImageQuality.PRACOVNI.equals(quality)) {
			Font tmp = g2.getFont();
			g2.setFont(new Font("Dialog", Font.BOLD, 10));
			g2.setColor(Color.BLUE);
			g2.drawString("page=" + page + " area=" + area.getHeight(), Math.round(area.getX()), Math.round(area.getY() + area.getHeight()) + 11L);
			g2.setFont(tmp);
		}

		// <editor-fold defaultstate="collapsed" desc="PAINT LINES">
		for (Radek radek : radky) {

			float x = radek.getX(area);
			float y = radek.getY(area, page);

			// apply selected effect but only if there is one 
			if (getEfekt() != null && getEfekt().getTyp() != null && !getEfekt().getTyp().equals(TextEfekt.TextEfektType.NONE)) {
				// The outline is translated to the line's drawing position, so the effect follows
				// the glyph shapes. It is drawn before the text so the glyphs sit on top.
				Shape shape = radek.getLayout().getOutline(AffineTransform.getTranslateInstance(x, y));
				// The effect is built from the element transform and the quality-scaled font size,
				// then given the text area size.
				getEfekt().getAreaEffect(transformacePrvek, fontSize).apply(g2, shape, platnoMargin.width, platnoMargin.height);
			}

			// draw the text
			g2.setPaint(getBarva());
			radek.getLayout().draw(g2, x, y);
		}
		// </editor-fold>

		g2.dispose();
		// The buffer is passed to getFittedImage with the target width and height, and the result
		// is drawn at the target's top-left corner.
		image = SmoothScaleUtils.getFittedImage(image, pruhled.width, pruhled.height);

		g2prvek.drawImage(image, pruhled.x, pruhled.y, null);

		if (TeltazoDebug.instance().isActive()) {
			// Debug mode also writes the final image to Text.png in the application temp
			// directory.
			ImageUtils.encode(image, new File(CreatorMain.getTemp(), "Text.png"), "png");
			// zobrazit ohraniceni prvku
			g2prvek.setColor(Color.BLUE);
			g2prvek.drawRect(pruhled.x, pruhled.y, image.getWidth(), image.getHeight());

		}
	}

	/**
	 * Does nothing. Callers get no reset of font, colour, alignment or effect.
	 */
	public void resetDefaults() {
	}

	// <editor-fold defaultstate="collapsed" desc="ENUMS">
	public DekoraceTextVO toVO() {
		// This is the reverse of the VO constructor. Alignments and the effect type are stored by
		// their enum names.
		DekoraceTextVO vo = new DekoraceTextVO();
		vo.setBarvaEfektu(BinderUtils.toBarvaVO(efekt.getBarva()));
		vo.setBarvaTextu(BinderUtils.toBarvaVO(barva));
		vo.setEfektIntenzita(efekt.getIntenzita());
		vo.setFont(new FontVO(font.getName(), font.getStyle(), font.getSize()));
		vo.setHalign(DekoraceTextHalign.fromString(zarovnaniHorizontalni.toString()));
		vo.setValign(DekoraceTextValign.fromString(zarovnaniVertikalni.toString()));
		// A missing effect type is stored as NONE, so the VO constructor can read it back with
		// valueOf.
		vo.setEfekt(DekoraceTextEfekt.fromString((efekt.getTyp() == null ? TextEfekt.TextEfektType.NONE : efekt.getTyp()).toString()));
		return vo;
	}

	public static enum ZarovnaniHorizontalni {

		// <editor-fold defaultstate="collapsed" desc="ENUM">
		LEFT,
		CENTER,
		RIGHT,
		JUSTIFY;

		public AbstractLayoutPainter.HorizontalAlignment getHorizontalAlignment() {
			// The painter has no justify alignment, so JUSTIFY maps to LEFT. The other names map
			// to the painter constants of the same name.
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
			// Relies on the painter enum having constants named TOP, BOTTOM and CENTER.
			return AbstractLayoutPainter.VerticalAlignment.valueOf(toString());
		}

		// </editor-fold>
	}

	// </editor-fold>
	@Override
	public String toString() {
		return getClass().getSimpleName() + " font=" + font + " barva=" + barva + " efekt=" + efekt;
	}

	/**
	 * Builds a one-line "key=value" dump in HashMap iteration order, not insertion order. Numbers
	 * are formatted as "0000.00", e.g. 12.5 → "0012.50". The text token makes DecimalFormat throw,
	 * which is caught, so the text is appended unchanged.
	 */
	protected String debugRadek(Radek r, Rectangle2D area, float page) {
		HashMap map = new HashMap();
		map.put("actu", r.actual);
		map.put("area", area.getHeight());
		map.put("page", page);
		map.put("rezy", r.getY(area, page));
		map.put("text", r.token);

		StringBuilder sb = new StringBuilder();
		DecimalFormat df = new DecimalFormat("0000.00");
		for (Object k : map.keySet()) {
			Object v = map.get(k);
			try {
				v = df.format(v);
			} catch (Exception ex) {
			}
			sb.append(k).append("=").append(v).append(" ");
		}
		return sb.toString();
	}

	// <editor-fold defaultstate="collapsed" desc="INNER CLASS - RADEK">
	private class Radek {

		/**
		 * The source paragraph this line was wrapped from.
		 */
		String token;
		TextLayout layout;
		/**
		 * The "A" ink height measured in paint.
		 */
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
		 * Subtracting the bounds x puts the left edge of the ink, not the glyph origin, at the
		 * area's left. With area x=22, width 556 and bounds x=1, width 300: LEFT gives 21, CENTER
		 * gives 149 and RIGHT gives 277. JUSTIFY falls through as LEFT.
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
		 * The baseline is the area top + line offset + ascent. BOTTOM shifts the whole block down
		 * by the unused height, and CENTER by half of it. With area y=22, h=356, page=100,
		 * actual=0 and ascent 15: TOP 37, BOTTOM 293, CENTER 165. Overflowing text gives a
		 * negative shift upward.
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
	public void copyto(DekoraceText dekorace, boolean withtext) {
		// Effect values are copied into the target's own TextEfekt, so the target keeps its
		// instance and listener registration. The explicit event below announces the change.
		getEfekt().copyTo(dekorace.getEfekt());
		dekorace.firePropertyChange("efekt", null, dekorace.getEfekt()); // trigger fire

		// Font and Color are immutable AWT types, so sharing the same instances is enough. The
		// text is copied only when withtext is true.
		dekorace.setFont(getFont());
		dekorace.setBarva(getBarva());
		dekorace.setZarovnaniHorizontalni(getZarovnaniHorizontalni());
		dekorace.setZarovnaniVertikalni(getZarovnaniVertikalni());
		if (withtext) {
			dekorace.setText(getText());
		}
	}

	@Override
	public DekoraceText clone() throws CloneNotSupportedException {
		// A new instance is built through copyto instead of Object.clone, so the copy has its own
		// effect object with itself registered as listener.
		DekoraceText x = new DekoraceText();
		copyto(x, true);
		return x;
	}
}
