/*
 * Wraps a field value object of a page layout and resolves its position and size. For each of X,
 * Y, width and height, a proportional value from the object, when present, is multiplied by the
 * page dimensions given to the constructor; otherwise the absolute value is used. The float
 * getters keep fractions, the int getters truncate, and fields sort by index.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.utils.MetricUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class Pole implements Comparable<Pole> {

	Dimension rozmeryStrany;
	PoleVO vo;

	/**
	 * Leaves the page dimensions null, so any proportional value makes the getters throw.
	 */
	@Deprecated
	public Pole(PoleVO vo) {
		this.vo = vo;
	}

	public Pole(PoleVO vo, Dimension rozmeryStrany) {
		this.vo = vo;
		this.rozmeryStrany = rozmeryStrany;
	}

	public PoleVO getVo() {
		return vo;
	}
	
	public Integer getIndex() {
		return vo.getIndex();
	}

	public float getX() {
		// E.g. Px 0.25 on a page 210 wide gives 52.5 here and 52 from getPosX.
		return vo.getPx() == null ? vo.getX() : vo.getPx().floatValue() * rozmeryStrany.width;
	}

	public float getY() {
		return vo.getPy() == null ? vo.getY() : vo.getPy().floatValue() * rozmeryStrany.height;
	}

	public float getW() {
		return vo.getPwidth() == null ? vo.getWidth() : vo.getPwidth().floatValue() * rozmeryStrany.width;
	}

	public float getH() {
		return vo.getPheight() == null ? vo.getHeight() : vo.getPheight().floatValue() * rozmeryStrany.height;
	}

	public int getPosX() {
		return vo.getPx() == null ? vo.getX() : (int) (vo.getPx().floatValue() * rozmeryStrany.width);
	}

	public int getPosY() {
		return vo.getPy() == null ? vo.getY() : (int) (vo.getPy().floatValue() * rozmeryStrany.height);
	}

	public int getWidth() {
		return vo.getPwidth() == null ? vo.getWidth() : (int) (vo.getPwidth().floatValue() * rozmeryStrany.width);
	}

	public int getHeight() {
		return vo.getPheight() == null ? vo.getHeight() : (int) (vo.getPheight().floatValue() * rozmeryStrany.height);
	}

	/*
	 * Milimetrů, ne pixelů
	 */
	public Dimension getDimension() {
		return new Dimension(getWidth(), getHeight());
	}

	public Dimension getDimension(int dpi) {
		// Converts the truncated millimetre sizes to pixels at the given dpi through MetricUtils.
		int w = MetricUtils.getPixelsFromMilimeterByDpi(getWidth(), dpi);
		int h = MetricUtils.getPixelsFromMilimeterByDpi(getHeight(), dpi);
		Dimension d = new Dimension(w, h);
		return d;
	}

	public PoleTyp getTyp() {
		return vo.getTyp();
	}

	public BufferedImage getIkona(int size) {
		// The image is looked up by the type's value and the requested size.
		return CreatorResources.getImage(vo.getTyp().getValue(), Integer.valueOf(size));
	}

	@Override
	public int compareTo(Pole o) {
		return getIndex().compareTo(o.getIndex());
	}
}
