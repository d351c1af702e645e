/*
 * Describes a text effect (none, glow or shadow) with a colour and an intensity; each setter fires
 * a property change. The constructor starts with NONE, intensity 0 and dark grey. getAreaEffect
 * turns these settings into a SwingX path effect scaled by the text size, and copyTo copies them
 * to another instance.
 */
package cz.teltazo.bestphotobook.client.model.operace;

import cz.teltazo.utils.PropertyObject;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Color;
import java.awt.geom.Point2D;

import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.GlowPathEffect;
import org.jdesktop.swingx.painter.effects.ShadowPathEffect;

public class TextEfekt extends PropertyObject {

	public enum TextEfektType {
		NONE, GLOW, SHADOW
	}

	public TextEfekt() {
		setTyp(TextEfektType.NONE);
		setIntenzita(0);
		setBarva(Color.DARK_GRAY);
	}

	private TextEfektType typ;

	private Color barva;

	private Integer intenzita;

	public Color getBarva() {
		return barva;
	}

	public void setBarva(Color barva) {
		this.barva = barva;
		firePropertyChange("barva", null, barva);
	}

	public Integer getIntenzita() {
		return intenzita;
	}

	public void setIntenzita(Integer intenzita) {
		this.intenzita = intenzita;
		firePropertyChange("intenzita", null, intenzita);
	}

	public TextEfektType getTyp() {
		return typ;
	}

	public void setTyp(TextEfektType typ) {
		this.typ = typ;
		firePropertyChange("typ", null, typ);
	}

	/**
	 * Scales with the size argument. Glow width is round(size / 8 * (intensity + 1)), so size 32
	 * at intensity 2 gives 12. NONE returns null, so callers must handle no effect.
	 */
	public AreaEffect getAreaEffect(TransformacePomeru transformacePomeru, float size) {
		AreaEffect e;
		if (TextEfektType.GLOW.equals(getTyp())) {
			GlowPathEffect glow = new GlowPathEffect();
			glow.setBrushColor(getBarva());
			glow.setEffectWidth(Math.round(size / 8 * (getIntenzita() + 1)));
			e = glow;
		} else if (TextEfektType.SHADOW.equals(getTyp())) {
			ShadowPathEffect shadow = new ShadowPathEffect();
			shadow.setBrushColor(getBarva());
			// The offset is the same on both axes: size 50 at intensity 1 gives (50 / 50) * 3 = 3
			// px right and down.
			float offset = (size / 50) * (getIntenzita() + 2);
			shadow.setOffset(new Point2D.Float(offset, offset));
			shadow.setEffectWidth(0);
			e = shadow;
		} else {
			e = null;
		}
		return e;
	}

	/**
	 * Goes through the target's setters, so the target fires a change event for each copied
	 * property.
	 */
	void copyTo(TextEfekt novy) {
		novy.setBarva(getBarva());
		novy.setIntenzita(getIntenzita());
		novy.setTyp(getTyp());
	}
}
