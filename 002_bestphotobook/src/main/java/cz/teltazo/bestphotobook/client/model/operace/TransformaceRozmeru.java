/*
 * Keeps a rectangle and resizes it, keeping its aspect ratio, so it either fits inside a target or
 * covers it. The static scaleImpl does the arithmetic. The instance scale methods wrap their
 * argument as a rectangle, replace the stored one with the result, and return this so calls can be
 * chained. Each replacement also recomputes integer bounds, and the getters read those bounds.
 */
package cz.teltazo.bestphotobook.client.model.operace;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class TransformaceRozmeru {

	/**
	 * rozmer keeps double precision; bounds is its enclosing integer rectangle, and setRozmer
	 * keeps the two in step.
	 */
	private Rectangle2D rozmer;

	private Rectangle bounds;

	public TransformaceRozmeru(int width, int height) {
		super();
		setRozmer(get(width, height));
	}

	public TransformaceRozmeru(Dimension dim) {
		super();
		setRozmer(get(dim));
	}

	public TransformaceRozmeru(Rectangle rec) {
		super();
		setRozmer(get(rec));
	}

	// **************** Statické metody

	public static Rectangle2D scaleInside(Rectangle2D source, Rectangle2D target) {
		return scaleImpl(source, target, 1);
	}

	public static Rectangle2D scaleOutside(Rectangle2D source, Rectangle2D target) {
		return scaleImpl(source, target, 2);
	}

	/**
	 * Mode 1 fits inside the target and mode 2 covers it; any other mode throws. Example: source
	 * 400x200 and target 100x100 give widthRatio 0.25 and heightRatio 0.5, so inside yields 100x50
	 * and outside yields 200x100. A scaled result is placed at the origin.
	 */
	public static Rectangle2D scaleImpl(Rectangle2D source, Rectangle2D target, int mode) {

		// Get dimensions of source and target
		double sourceWidth = source.getWidth();
		double sourceHeight = source.getHeight();
		double targetWidth = target.getWidth();
		double targetHeight = target.getHeight();

		// Calculate ratios
		double widthRatio = targetWidth / sourceWidth;
		double heightRatio = targetHeight / sourceHeight;

		// Same aspect ratio, the target fits exactly
		if (heightRatio == widthRatio) {
			// Returns the target object itself, not a new rectangle, so it keeps the target's x
			// and y.
			return target;
		}

		boolean horizontal;

		if (mode == 1) {
			// Fit inside the target
			horizontal = widthRatio > heightRatio;
		} else if (mode == 2) {
			// Cover the whole target
			horizontal = widthRatio < heightRatio;
		} else {
			throw new UnsupportedOperationException();
		}

		Rectangle2D result;
		if (horizontal) {
			// Scaled rectangle will have the target height
			double f = heightRatio * sourceWidth;
			result = new Rectangle2D.Double(0, 0, f, targetHeight);
		} else {
			// Scaled rectangle will have the target width
			double f = widthRatio * sourceHeight;
			result = new Rectangle2D.Double(0, 0, targetWidth, f);
		}
		return result;

	}

	public void setRozmer(Rectangle2D rozmer) {
		this.rozmer = rozmer;
		// getBounds rounds outward to whole units, so a height of 50.5 gives 51.
		bounds = rozmer.getBounds();
	}

	/**
	 * Replaces this instance's rectangle and returns this, so calls can be chained, for example
	 * new TransformaceRozmeru(d).scaleInside(t).asDimension().
	 */
	public TransformaceRozmeru scaleOutside(Rectangle rec) {
		setRozmer(scaleOutside(rozmer, get(rec)));
		return this;
	}

	public TransformaceRozmeru scaleOutside(Dimension dim) {
		setRozmer(scaleOutside(rozmer, get(dim)));
		return this;
	}

	public TransformaceRozmeru scaleOutside(int width, int height) {
		setRozmer(scaleOutside(rozmer, get(width, height)));
		return this;
	}

	public TransformaceRozmeru scaleInside(Dimension dim) {
		setRozmer(scaleInside(rozmer, get(dim)));
		return this;
	}

	public TransformaceRozmeru scaleInside(Rectangle rec) {
		setRozmer(scaleInside(rozmer, get(rec)));
		return this;
	}

	public TransformaceRozmeru scaleInside(int width, int height) {
		setRozmer(scaleInside(rozmer, get(width, height)));
		return this;
	}

	// ******************************** Geter/Setter

	public int getX() {
		return bounds.x;
	}

	public int getY() {
		return bounds.y;
	}

	public int getW() {
		return bounds.width;
	}

	public int getH() {
		return bounds.height;
	}

	public Dimension asDimension() {
		return bounds.getSize();
	}

	public Rectangle asRectangle() {
		// Hands out the stored Rectangle itself; changing it alters what getX, getY, getW and getH
		// report until the next setRozmer.
		return bounds;
	}

	// ****************************** Konverze rectangle2d <>

	private Rectangle2D get(Dimension dim) {
		return get(dim.width, dim.height);
	}

	private Rectangle2D get(Rectangle rec) {
		// Keeps the rectangle's x and y, unlike the Dimension and width/height forms, which start
		// at the origin.
		return get(rec.x, rec.y, rec.width, rec.height);
	}

	private Rectangle2D get(int width, int height) {
		return new Rectangle2D.Double(0, 0, width, height);
	}

	private Rectangle2D get(int x, int y, int width, int height) {
		return new Rectangle2D.Double(x, y, width, height);
	}
}
