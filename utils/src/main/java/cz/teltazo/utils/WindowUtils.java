package cz.teltazo.utils;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Pomucky pro okna.
 */
public class WindowUtils {

	private WindowUtils() {
	}

	/**
	 * @return levy horni roh, pri kterem bude okno (v jeho aktualni velikosti) uprostred pracovni
	 *         plochy obrazovky
	 */
	public static Point getPointForCentering(Window window) {
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		int x = screen.x + (screen.width - window.getWidth()) / 2;
		int y = screen.y + (screen.height - window.getHeight()) / 2;
		return new Point(Math.max(screen.x, x), Math.max(screen.y, y));
	}
}
