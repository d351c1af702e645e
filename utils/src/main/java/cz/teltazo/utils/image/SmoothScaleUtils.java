package cz.teltazo.utils.image;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Smooth scaling of images. A large reduction is done in halving steps (bilinear), so the result
 * keeps the detail of every source pixel; the last step and any enlargement are bicubic.
 * The result is TYPE_INT_ARGB for a source with alpha, TYPE_INT_RGB otherwise.
 */
public final class SmoothScaleUtils {

	private SmoothScaleUtils() {
	}

	/**
	 * Scales the image up or down to the largest size that fits inside w×h, keeping its aspect
	 * ratio. A null image gives null.
	 */
	public static BufferedImage getFittedImage(BufferedImage image, int w, int h) {
		if (image == null) {
			return null;
		}
		double pomer = Math.min((double) w / image.getWidth(), (double) h / image.getHeight());
		return resize(image, rozmer(image.getWidth(), pomer), rozmer(image.getHeight(), pomer), typ(image), null, true);
	}

	/**
	 * Scales the image to exactly w×h (the aspect ratio is not kept).
	 */
	public static BufferedImage getScaledImage(BufferedImage image, int w, int h) {
		if (image == null) {
			return null;
		}
		return resize(image, Math.max(1, w), Math.max(1, h), typ(image), null, true);
	}

	/**
	 * Scales the image to cover w×h, keeping its aspect ratio, and crops the overhang equally on
	 * both sides, so the result is exactly w×h.
	 */
	public static BufferedImage getCroppedImage(BufferedImage image, int w, int h) {
		if (image == null) {
			return null;
		}
		w = Math.max(1, w);
		h = Math.max(1, h);
		double pomer = Math.max((double) w / image.getWidth(), (double) h / image.getHeight());
		BufferedImage cover = resize(image, Math.max(w, rozmer(image.getWidth(), pomer)),
				Math.max(h, rozmer(image.getHeight(), pomer)), typ(image), null, true);
		BufferedImage result = new BufferedImage(w, h, typ(image));
		Graphics2D g = result.createGraphics();
		g.drawImage(cover, -(cover.getWidth() - w) / 2, -(cover.getHeight() - h) / 2, null);
		g.dispose();
		return result;
	}

	static int rozmer(int size, double pomer) {
		return Math.max(1, (int) Math.round(size * pomer));
	}

	static int typ(BufferedImage image) {
		return image.getTransparency() == Transparency.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
	}

	/**
	 * Scales to exactly w×h into a new image of the given type. With smooth set, a reduction
	 * greater than 2 goes in halving steps; hints (may be null) are applied to every step, and
	 * without them the steps are bilinear and the last one bicubic.
	 */
	static BufferedImage resize(BufferedImage image, int w, int h, int type, Map<?, ?> hints, boolean smooth) {
		BufferedImage current = image;
		int cw = image.getWidth();
		int ch = image.getHeight();
		do {
			if (smooth) {
				cw = cw / 2 > w ? cw / 2 : w;
				ch = ch / 2 > h ? ch / 2 : h;
			} else {
				cw = w;
				ch = h;
			}
			boolean last = cw == w && ch == h;
			BufferedImage next = new BufferedImage(cw, ch, type);
			Graphics2D g = next.createGraphics();
			if (hints != null) {
				g.setRenderingHints(hints);
			} else {
				g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, last
						? RenderingHints.VALUE_INTERPOLATION_BICUBIC : RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			}
			g.drawImage(current, 0, 0, cw, ch, null);
			g.dispose();
			current = next;
		} while (cw != w || ch != h);
		return current;
	}
}
