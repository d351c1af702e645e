package cz.teltazo.utils;

import java.awt.Dimension;

/**
 * Prevody mezi milimetry a pixely pri danem DPI.
 */
public class MetricUtils {

	/** milimetru v palci */
	public static final double MM_PER_INCH = 25.4;

	private MetricUtils() {
	}

	/**
	 * Napr. 210 mm pri 300 dpi je 2480 px.
	 */
	public static int getPixelsFromMilimeterByDpi(int mm, int dpi) {
		return (int) Math.round(mm * dpi / MM_PER_INCH);
	}

	public static Dimension getPixelsFromMilimeterByDpi(Dimension mm, int dpi) {
		return new Dimension(getPixelsFromMilimeterByDpi(mm.width, dpi), getPixelsFromMilimeterByDpi(mm.height, dpi));
	}
}
