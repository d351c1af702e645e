/*
 * Holds the crop state of one element: an integer zoom stored in thousandths, and a float x/y
 * offset. Zoom limits come from OrezUtils, which compares the element's working-quality image size
 * with its real size. Zoom is filled in lazily: getRealZoom resets it to the maximum when it is
 * null, and falls back to 1 if that fails. Every public setter fires property changes, and setZoom
 * also fires the derived kvalita and zoomProcenta values. transformOrez and getKvalita pass the
 * real zoom and offset to OrezUtils.
 */
package cz.teltazo.bestphotobook.client.model.operace;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.OrezUtils;
import cz.teltazo.utils.PropertyObject;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

@SuppressWarnings("serial")
public class Orez extends PropertyObject {

	/**
	 * Renders the element at the given quality only to read its width, then delegates to the image
	 * overload.
	 */
	public static float getZoomJednotka(Prvek p, ImageQuality quality) {
		return getZoomJednotka(p, p.getPrvekAsBufferedImage(quality));
	}

	/** Kolik jednotek je jeden pixel pri zoomu 1 (pixel na obrazovce/palmu) */
	public static float getZoomJednotka(Prvek p, BufferedImage i) {
		return OrezUtils.getZoomJednotka(p.getRealWidth(), i.getWidth());
	}

	public static float getZoomJednotka(Prvek p, Dimension dim) {
		return OrezUtils.getZoomJednotka(p.getRealWidth(), dim.width);
	}

	/**
	 * Zoom is kept as an integer of thousandths, so a stored 1500 becomes a real zoom of 1.5f and
	 * is shown as "150 %".
	 */
	public static final int ZOOM_MULTIPLIER = 1000;

	public static int getMaxZoom(Prvek prvek, ImageQuality quality) {
		BufferedImage image = prvek.getPrvekAsBufferedImage(ImageQuality.PRACOVNI);
		return OrezUtils.getMaxZoom(new Dimension(image.getWidth(), image.getHeight()), new Dimension(prvek.getRealWidth(), prvek.getRealHeight()));
	}

	public static int getMinZoom(Prvek p, ImageQuality quality) {
		// Integer division truncates, so a maximum of 1004 gives 200.
		return getMaxZoom(p, quality) / 5;
	}

	private Prvek prvek;

	public Orez(Prvek prvek) {
		super();
		this.prvek = prvek;
	}

	/**
	 * Null means the zoom has not been computed yet; getRealZoom treats null as a request to
	 * reset.
	 */
	private Integer zoom = null;

	/**
	 * Runs only when a global project is present. A missing zoom is set to the maximum silently,
	 * with no events. A zoom above the maximum is clamped through setZoom, so listeners are
	 * notified.
	 */
	public void revalidateZoom() {
		if (ProjektSelector.instance().getGlobal() != null) {
			int maxZoom = getMaxZoom(prvek, ImageQuality.PRACOVNI);
			if (zoom == null) {
				zoom = maxZoom;
			}
			if (zoom > maxZoom) {
				setZoom(maxZoom);
			}
		}
	}

	/**
	 * The offset returns to the origin without events. If computing the maximum zoom throws, zoom
	 * becomes null and getRealZoom then reports 1.
	 */
	public void resetZoom() {
		posX = 0;
		posY = 0;
		try {
			setZoom(getMaxZoom(prvek, ImageQuality.PRACOVNI));
		} catch (Exception ex) {
			setZoom(null);
		}
	}

	public Integer getZoom() {
		return zoom;
	}

	public float getRealZoom() {
		if (getZoom() == null) {
			resetZoom();
		}
		// Zoom is still null only when resetZoom could not compute a maximum, and 1f is used as
		// the neutral scale.
		if (getZoom() == null) {
			return 1f;
		}
		return (float) getZoom() / ZOOM_MULTIPLIER;
	}

	/**
	 * Fires three events. kvalita and zoomProcenta are computed only for a non-null zoom, which
	 * keeps them from triggering resetZoom through getRealZoom; for null, both are sent as null.
	 */
	public void setZoom(Integer zoom) {
		this.zoom = zoom;
		firePropertyChange("zoom", null, zoom);
		firePropertyChange("kvalita", null, zoom != null ? getKvalita() : null);
		firePropertyChange("zoomProcenta", null, zoom != null ? getZoomProcenta() : null);
	}

	/**
	 * For example, a real zoom of 1.254 rounds to "125 %". A null zoom is reset first by
	 * getRealZoom.
	 */
	public String getZoomProcenta() {
		return Math.round(getRealZoom() * 100) + " %";
	}

	/**
	 * The offset is a primitive float that the getters box. It starts at 0 and is zeroed by
	 * resetZoom.
	 */
	float posX = 0;

	float posY = 0;

	public Float getPosX() {
		return posX;
	}

	public void setPosX(Float posX) {
		this.posX = posX;
		firePropertyChange("posX", null, posX);
	}

	public Float getPosY() {
		return posY;
	}

	public void setPosY(Float posY) {
		this.posY = posY;
		firePropertyChange("posY", null, posY);
	}

	/**
	 * The NF setters change the offset without firing events; copyto uses them.
	 */
	public void setPosYNF(float posY) {
		this.posY = posY;
	}

	public void setPosXNF(float posX) {
		this.posX = posX;
	}

	public BufferedImage transformOrez(BufferedImage i, Dimension pruhled, boolean bilinear, ImageQuality quality) {
		// The element's real size, the real zoom and the offset decide which part of the image is
		// cut out; the render quality comes from the quality argument.
		return OrezUtils.transformOrez(i, pruhled, quality.getRenderQuality(), prvek.getRealWidth(), prvek.getRealHeight(), getRealZoom(), getPosX(), getPosY(), false);
	}

	/**
	 * Ratio of the crop width in the photo's own resolution to the width of the element's field.
	 * For example, a crop 3000 px wide in a field 1000 wide gives 3.0. Returns null when the
	 * element has no photo.
	 */
	public Double getKvalita() {

		if (prvek.getFotka() != null) {
			Rectangle vyrez = OrezUtils.vypoctiVyrez(new Dimension(prvek.getFotka().getRozliseniX(), prvek.getFotka().getRozliseniY()),
					prvek.getRealWidth(), prvek.getRealHeight(), getRealZoom(), getPosX(), getPosY(), false);
			return vyrez.getWidth() / prvek.getPole().getWidth();
		}
		return null;

	}

	/**
	 * The offset is copied silently, then setZoom fires one set of zoom, kvalita and zoomProcenta
	 * events on the copy, computed against the copy's own element.
	 */
	public void copyto(Orez copy) {
		copy.setPosXNF(posX);
		copy.setPosYNF(posY);
		copy.setZoom(zoom);
	}
}
