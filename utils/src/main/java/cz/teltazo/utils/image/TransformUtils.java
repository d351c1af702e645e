package cz.teltazo.utils.image;

import com.jhlabs.image.FlipFilter;

import java.awt.image.BufferedImage;

/**
 * Geometric transforms of whole images.
 */
public final class TransformUtils {

	private TransformUtils() {
	}

	/**
	 * A new image turned 90° counter-clockwise (width and height swap): the top edge of the source
	 * becomes the left edge, so text on it reads from bottom to top.
	 */
	public static BufferedImage rotateLeft(BufferedImage image) {
		if (image == null) {
			return null;
		}
		BufferedImage result = new BufferedImage(image.getHeight(), image.getWidth(), SmoothScaleUtils.typ(image));
		return new FlipFilter(FlipFilter.FLIP_90CCW).filter(image, result);
	}
}
