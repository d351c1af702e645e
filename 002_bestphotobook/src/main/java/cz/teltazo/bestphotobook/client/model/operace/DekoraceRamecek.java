/*
 * Frame decoration for a photo area, with width, colour and an effect chosen by the simple class
 * name held in dekorator. margin is called first: it stores the outer rectangle and returns the
 * inset one. paint then draws a solid band inside that stored rectangle, and the paintDekorace
 * methods add the named effect. Setters notify property listeners, and the value object
 * conversions carry the settings to and from DekoraceRamecekVO.
 */
package cz.teltazo.bestphotobook.client.model.operace;

import cz.teltazo.bestphotobook.client.model.BinderUtils;
import cz.teltazo.bestphotobook.client.model.ResourceRamecek;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.common.DekoratorDissolve;
import cz.teltazo.bestphotobook.common.DekoratorRound;
import cz.teltazo.bestphotobook.common.DekoratorShadow;
import cz.teltazo.bestphotobook.common.DekoratorStroke;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceRamecekVO;
import cz.teltazo.utils.PropertyObject;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.TransformaceZaokrouhlovani;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;

/**
 * Dekorační rámečky
 */
public class DekoraceRamecek extends PropertyObject {

	public DekoraceRamecek() {
	}

	/**
	 * Null width or colour in the value object keeps the defaults of 1 and black. The colour keeps
	 * its alpha.
	 */
	public DekoraceRamecek(DekoraceRamecekVO vo) {
		if (vo.getSirka() != null) {
			this.sirka = vo.getSirka();
		}
		if (vo.getBarva() != null) {
			this.barva = new Color(vo.getBarva().getRed(), vo.getBarva().getGreen(), vo.getBarva().getBlue(), vo.getBarva().getAlfa());
		}
		this.dekorator = vo.getDekorator();

	}

	private ResourceRamecek ramecek = null;
	private Rectangle pruhled;

	/**
	 * Frame width in unscaled units. Zero turns off the band drawn by paint.
	 */
	private Integer sirka = 1;
	private Color barva = Color.BLACK;
	/**
	 * Název třídy dekorátoru pro efekt v rámečku
	 */
	private Object dekorator = null;

	public Integer getSirka() {
		return sirka;
	}

	/**
	 * The old value is passed as null.
	 */
	public void setSirka(Integer sirka) {
		this.sirka = sirka;
		firePropertyChange("sirka", null, sirka);
	}

	/**
	 * Needs a non-null sirka.
	 */
	public float getSirkaFloat() {
		return this.sirka.floatValue();
	}

	public Color getBarva() {
		return barva;
	}

	public void setBarva(Color barva) {
		this.barva = barva;
		firePropertyChange("barva", null, barva);
	}

	public Object getDekorator() {
		return dekorator;
	}

	public void setDekorator(Object dekorator) {
		this.dekorator = dekorator;
		firePropertyChange("dekorator", null, dekorator);
	}

	public void paintDekorace2(TransformacePomeru tp, Rectangle area, Graphics2D g2) {

		// Effects are matched by comparing the string with simple class names, so a non-String
		// dekorator draws nothing here.
		if (dekorator instanceof String) {
            if (dekorator.equals(DekoratorStroke.class.getSimpleName())) {
				new DekoratorStroke(barva).paint(g2, area, tp.transformuj(getSirkaFloat()));
            }
            if (dekorator.equals(DekoratorShadow.class.getSimpleName())) {
                new DekoratorShadow(barva).paint(g2, area, tp.transformuj(getSirkaFloat()));
			}
		}

	}

	/**
	 * Returns a new image for a matching effect, or img unchanged. For example,
	 * "DekoratorRoundSkoda" at NAHLED quality skips both Skoda branches, fails the plain
	 * "DekoratorRound" test and falls through to return img.
	 */
	public BufferedImage paintDekorace1(TransformacePomeru tp, BufferedImage img, ImageQuality quality) {
		if (dekorator instanceof String) {
			if (dekorator.equals(DekoratorDissolve.class.getSimpleName())) {
				return new DekoratorDissolve().paint(img, tp.transformuj(getSirkaFloat()));
			}
			if (dekorator.equals(DekoratorRound.class.getSimpleName() + "Skoda") && !ImageQuality.NAHLED.equals(quality)) {
				return new DekoratorRound(true, true).paint(img, tp, tp.transformuj(getSirkaFloat()));
			}

			if (dekorator.equals(DekoratorRound.class.getSimpleName() + "SkodaRound") && !ImageQuality.NAHLED.equals(quality)) {
				return new DekoratorRound(true, false).paint(img, tp, tp.transformuj(getSirkaFloat()));
			}

            if (dekorator.equals(DekoratorRound.class.getSimpleName())) {
                return new DekoratorRound(false, false).paint(img, tp, tp.transformuj(getSirkaFloat()));
            }
		}

		return img;
	}

	public ResourceRamecek getRamecek() {
		return ramecek;
	}

	public void setRamecek(ResourceRamecek ramecek) {
		// rámeček se nenastavuje
	}

	/**
	 * Must run before paint, because it stores the rectangle that paint frames.
	 */
	public Rectangle margin(Rectangle rectangle, TransformacePomeru transformacePomeru) {

		this.pruhled = rectangle;

		int sx = 0;
		int sy = 0;

		// Only the dissolve, stroke and plain round effects shrink the area.
		if (DekoratorDissolve.class.getSimpleName().equals(dekorator)
				| DekoratorStroke.class.getSimpleName().equals(dekorator)
				| DekoratorRound.class.getSimpleName().equals(dekorator)) {
			transformacePomeru.setZaokrouhlovani(TransformaceZaokrouhlovani.ARITMETICKE);
			// The inset is a third of the width, scaled, then rounded up. If the scaled value is
			// 2.3, sx is 3, and the width shrinks by 6.
			sx = (int) Math.ceil(transformacePomeru.transformuj(sirka.intValue() / 3f));
			// The plain round effect only insets the left and right sides.
			sy = DekoratorRound.class.getSimpleName().equals(dekorator) ? 0 : sx;
		}

		return new Rectangle(rectangle.x + sx, rectangle.y + sy, rectangle.width - 2 * sx, rectangle.height - 2 * sy);
	}

	/**
	 * Fills the ring between the rectangle stored by margin and a copy inset by s on every side.
	 */
	public void paint(Graphics2D g2, TransformacePomeru transformacePomeru) {

		if (sirka.intValue() == 0) {
			return;
		}

		// One unit is added before scaling, so the band is wider than sirka, and the rounding up
		// keeps it at least one pixel.
		int s = (int) Math.ceil(transformacePomeru.transformuj(sirka.intValue() + 1f));
		g2.setColor(barva);

		Area a = new Area(pruhled);
		a.subtract(new Area(new Rectangle(pruhled.x + s, pruhled.y + s, pruhled.width - 2 * s, pruhled.height - 2 * s)));

		g2.fill(a);
	}

	/**
	 * Assigns the fields directly, so no property change is fired.
	 */
	public void resetDefaults() {
		sirka = 1;
		barva = Color.BLACK;
		dekorator = null;
	}

	public DekoraceRamecekVO toVO() {
		DekoraceRamecekVO vo = new DekoraceRamecekVO();
		vo.setSirka(sirka);
		vo.setBarva(BinderUtils.toBarvaVO(barva));
		// Stored as text, so the round trip through the value object keeps the name only.
		vo.setDekorator(dekorator == null ? null : dekorator.toString());
		vo.setRamecek(ramecek == null ? null : ramecek.getVo());
		return vo;
	}

	/**
	 * Copies through the setters, so the target fires a change for each property.
	 */
	public void copyto(DekoraceRamecek copy) {
		copy.setBarva(getBarva());
		copy.setSirka(getSirka());
		copy.setDekorator(getDekorator());
		copy.setRamecek(getRamecek());

	}
}
