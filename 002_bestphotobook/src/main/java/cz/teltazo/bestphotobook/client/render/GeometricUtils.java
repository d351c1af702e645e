/*
 * Static helper that returns a new rectangle one unit wider and leaves the input untouched.
 */
package cz.teltazo.bestphotobook.client.render;

import java.awt.geom.Rectangle2D;

public class GeometricUtils {

	/**
	 * Přidá jeden pixel ke šíři obdelníka.
	 */
	public static Rectangle2D recangleAddW1(Rectangle2D rectangle) {
		return new Rectangle2D.Double(rectangle.getX(), rectangle.getY(), rectangle.getWidth() + 1, rectangle.getHeight());
	}

}
