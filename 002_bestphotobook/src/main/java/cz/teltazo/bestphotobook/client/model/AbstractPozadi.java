/*
 * Base for a background entity that is attached to a StranaPlusPozadi and renders itself as a
 * BufferedImage for a given rozmer, spad, quality and print flag. Change listening is always
 * enabled for it, and cloning is refused.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.render.ImageQuality;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

public abstract class AbstractPozadi extends Entita implements PropertyChangeListener, KvalitaSupport {

	private StranaPlusPozadi strana;

	public void setStrana(StranaPlusPozadi strana) {

		this.strana = strana;
	}

	public boolean nullStrana() {

		return strana == null;
	}

	public boolean hasStrana() {

		return strana != null;
	}

	/**
	 * When no strana is set, this logs a warning and still returns null, so callers that need one
	 * should test hasStrana first.
	 */
	public StranaPlusPozadi getStrana() {

		if (this.strana == null) {
			log.warn("Strana is null!");
		}
		return this.strana;
	}

	public abstract BufferedImage getPrvekAsBufferedImage(Dimension rozmer, Dimension spad, ImageQuality kvalita, boolean naTisk);

	public abstract boolean hasPozadi();

	@Override
	protected boolean allowListener() {

		return true;
	}

	/**
	 * Always throws, so Entita's field-copying clone is never reached for backgrounds.
	 */
	@Override
	protected AbstractPozadi clone() throws CloneNotSupportedException {

		throw new CloneNotSupportedException();
	}

}
