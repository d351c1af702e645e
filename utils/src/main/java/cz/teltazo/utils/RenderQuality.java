package cz.teltazo.utils;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Predvolby RenderingHints pro ruzne kvality vykreslovani a typy obrazku k nim.
 */
public class RenderQuality extends RenderingHints {

	/** rychle: nejblizsi soused, bez vyhlazovani */
	public static final RenderQuality LOW;

	/** stredni: bilinearni interpolace, vyhlazeny text */
	public static final RenderQuality MED;

	/** vysoka: bikubicka interpolace, kvalitni barvy a pruhlednost, vyhlazeny text */
	public static final RenderQuality HIGH;

	/** nejvyssi: jako HIGH, navic vyhlazene tvary, presne tahy a zlomkove metriky pisma */
	public static final RenderQuality ULTRA;

	/** jako HIGH a navic vyhlazovani tvaru (kruhy, cary) */
	public static final RenderQuality MAP_HIGH;

	static {
		LOW = new RenderQuality();
		LOW.put(KEY_RENDERING, VALUE_RENDER_SPEED);
		LOW.put(KEY_INTERPOLATION, VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		LOW.put(KEY_ANTIALIASING, VALUE_ANTIALIAS_OFF);
		LOW.put(KEY_TEXT_ANTIALIASING, VALUE_TEXT_ANTIALIAS_OFF);
		LOW.put(KEY_COLOR_RENDERING, VALUE_COLOR_RENDER_SPEED);
		LOW.put(KEY_ALPHA_INTERPOLATION, VALUE_ALPHA_INTERPOLATION_SPEED);

		MED = new RenderQuality();
		MED.put(KEY_RENDERING, VALUE_RENDER_DEFAULT);
		MED.put(KEY_INTERPOLATION, VALUE_INTERPOLATION_BILINEAR);
		MED.put(KEY_ANTIALIASING, VALUE_ANTIALIAS_OFF);
		MED.put(KEY_TEXT_ANTIALIASING, VALUE_TEXT_ANTIALIAS_ON);
		MED.put(KEY_COLOR_RENDERING, VALUE_COLOR_RENDER_DEFAULT);
		MED.put(KEY_ALPHA_INTERPOLATION, VALUE_ALPHA_INTERPOLATION_DEFAULT);

		HIGH = new RenderQuality();
		HIGH.put(KEY_RENDERING, VALUE_RENDER_QUALITY);
		HIGH.put(KEY_INTERPOLATION, VALUE_INTERPOLATION_BICUBIC);
		HIGH.put(KEY_ANTIALIASING, VALUE_ANTIALIAS_OFF);
		HIGH.put(KEY_TEXT_ANTIALIASING, VALUE_TEXT_ANTIALIAS_ON);
		HIGH.put(KEY_COLOR_RENDERING, VALUE_COLOR_RENDER_QUALITY);
		HIGH.put(KEY_ALPHA_INTERPOLATION, VALUE_ALPHA_INTERPOLATION_QUALITY);

		ULTRA = new RenderQuality();
		ULTRA.putAll(HIGH);
		ULTRA.put(KEY_ANTIALIASING, VALUE_ANTIALIAS_ON);
		ULTRA.put(KEY_STROKE_CONTROL, VALUE_STROKE_PURE);
		ULTRA.put(KEY_FRACTIONALMETRICS, VALUE_FRACTIONALMETRICS_ON);

		MAP_HIGH = new RenderQuality();
		MAP_HIGH.putAll(HIGH);
		MAP_HIGH.put(KEY_ANTIALIASING, VALUE_ANTIALIAS_ON);
	}

	private RenderQuality() {
		super(null);
	}

	/**
	 * @return typ BufferedImage s pruhlednosti
	 */
	public int getTypeAlpha() {
		return BufferedImage.TYPE_INT_ARGB;
	}

	/**
	 * @return typ BufferedImage bez pruhlednosti
	 */
	public int getTypeOpaque() {
		return BufferedImage.TYPE_INT_RGB;
	}
}
