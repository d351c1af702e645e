package cz.teltazo.utils.image;

import com.jhlabs.image.ContrastFilter;
import com.jhlabs.image.ConvolveFilter;
import com.jhlabs.image.EdgeFilter;
import com.jhlabs.image.FlipFilter;
import com.jhlabs.image.GrayscaleFilter;
import com.jhlabs.image.OilFilter;
import com.jhlabs.image.PointFilter;
import com.jhlabs.image.RotateFilter;
import com.jhlabs.image.TransformFilter;

import cz.teltazo.utils.PropertyObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.Kernel;

/**
 * Adjustments of a photo (transformace obrazku), kept with a field or a background and applied to
 * its image by {@link #process(BufferedImage)}. Every change fires a property change from this
 * object.
 * <p>
 * Units: rotate in degrees counter-clockwise, 0..359 (as jhlabs RotateFilter turns a positive
 * angle); brightness, contrast and convolution in percent, -100..100, where 0 leaves the image
 * unchanged (convolution above 0 sharpens, below 0 blurs). The tint colour is laid over the tones of
 * the image with the strength of its alpha; null means no tint.
 */
@SuppressWarnings("serial")
public class TransformaceObject extends PropertyObject {

	private int brightness;
	private int contrast;
	private int convolution;
	private int rotate;
	private boolean flipHorizontal;
	private boolean flipVertical;
	private boolean grayscale;
	private boolean sepia;
	private boolean sobel;
	private boolean painting;
	private Color tint;

	public TransformaceObject() {
		super();
	}

	/**
	 * Applies the adjustments in turn: rotate, flips, brightness and contrast, convolution,
	 * greyscale, sepia, sobel (edges), painting (oil) and tint. With the defaults the image itself is
	 * returned; otherwise a new image, and the source is not changed.
	 */
	public BufferedImage process(BufferedImage image) {
		if (image == null || isDefault()) {
			return image;
		}
		BufferedImage result = normalize(image, SmoothScaleUtils.typ(image));
		if (rotate % 90 == 0) {
			if (rotate == 90) {
				result = apply(new FlipFilter(FlipFilter.FLIP_90CCW), result);
			} else if (rotate == 180) {
				result = apply(new FlipFilter(FlipFilter.FLIP_180), result);
			} else if (rotate == 270) {
				result = apply(new FlipFilter(FlipFilter.FLIP_90CW), result);
			}
		} else {
			// the corners the turned image does not cover stay transparent
			result = normalize(result, BufferedImage.TYPE_INT_ARGB);
			RotateFilter filter = new RotateFilter((float) Math.toRadians(rotate), true);
			filter.setEdgeAction(TransformFilter.ZERO);
			result = apply(filter, result);
		}
		if (flipHorizontal || flipVertical) {
			int operation = flipHorizontal && flipVertical ? FlipFilter.FLIP_HV
					: flipHorizontal ? FlipFilter.FLIP_H : FlipFilter.FLIP_V;
			result = apply(new FlipFilter(operation), result);
		}
		if (brightness != 0 || contrast != 0) {
			ContrastFilter filter = new ContrastFilter();
			filter.setBrightness(Math.max(0f, 1f + brightness / 100f));
			filter.setContrast(Math.max(0f, 1f + contrast / 100f));
			result = apply(filter, result);
		}
		if (convolution != 0) {
			ConvolveFilter filter = new ConvolveFilter(convolutionKernel(convolution));
			filter.setEdgeAction(ConvolveFilter.CLAMP_EDGES);
			// the packed pixels of an opaque image carry no alpha, so it must not be used
			boolean alpha = result.getType() == BufferedImage.TYPE_INT_ARGB;
			filter.setUseAlpha(alpha);
			filter.setPremultiplyAlpha(alpha);
			result = apply(filter, result);
		}
		if (grayscale) {
			result = apply(new GrayscaleFilter(), result);
		}
		if (sepia) {
			result = apply(new SepiaFilter(), result);
		}
		if (sobel) {
			result = apply(new EdgeFilter(), result);
		}
		if (painting) {
			result = apply(new OilFilter(), result);
		}
		if (tint != null && tint.getAlpha() > 0) {
			result = apply(new TintFilter(tint), result);
		}
		return result;
	}

	private boolean isDefault() {
		return brightness == 0 && contrast == 0 && convolution == 0 && rotate == 0 && !flipHorizontal && !flipVertical
				&& !grayscale && !sepia && !sobel && !painting && tint == null;
	}

	/**
	 * The filters work on packed int pixels; an image of another type is copied to the given type.
	 */
	private static BufferedImage normalize(BufferedImage image, int type) {
		if (image.getType() == type) {
			return image;
		}
		BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), type);
		Graphics2D g = copy.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return copy;
	}

	private static BufferedImage apply(BufferedImageOp filter, BufferedImage image) {
		return filter.filter(image, null);
	}

	/**
	 * Sharpening (amount above 0) adds the Laplacian of the pixel's neighbours; blurring (below 0)
	 * mixes the pixel with the average of its 3×3 neighbourhood.
	 */
	private static Kernel convolutionKernel(int amount) {
		float s = Math.min(100, Math.abs(amount)) / 100f;
		float[] k;
		if (amount > 0) {
			k = new float[] { 0, -s, 0, -s, 1 + 4 * s, -s, 0, -s, 0 };
		} else {
			float n = s / 9f;
			k = new float[] { n, n, n, n, 1 - s + n, n, n, n, n };
		}
		return new Kernel(3, 3, k);
	}

	/** Classic sepia tone matrix. */
	private static class SepiaFilter extends PointFilter {
		@Override
		public int filterRGB(int x, int y, int rgb) {
			int r = (rgb >> 16) & 0xff;
			int g = (rgb >> 8) & 0xff;
			int b = rgb & 0xff;
			int sr = Math.min(255, (int) (0.393 * r + 0.769 * g + 0.189 * b));
			int sg = Math.min(255, (int) (0.349 * r + 0.686 * g + 0.168 * b));
			int sb = Math.min(255, (int) (0.272 * r + 0.534 * g + 0.131 * b));
			return (rgb & 0xff000000) | (sr << 16) | (sg << 8) | sb;
		}
	}

	/**
	 * Overlays the tint colour on the tones of the pixel (black and white stay, the mid tones take
	 * the colour) and mixes that with the pixel by the alpha of the tint.
	 */
	private static class TintFilter extends PointFilter {
		private final int tr, tg, tb;
		private final float mira;

		TintFilter(Color tint) {
			tr = tint.getRed();
			tg = tint.getGreen();
			tb = tint.getBlue();
			mira = tint.getAlpha() / 255f;
		}

		@Override
		public int filterRGB(int x, int y, int rgb) {
			int r = (rgb >> 16) & 0xff;
			int g = (rgb >> 8) & 0xff;
			int b = rgb & 0xff;
			int l = (r * 77 + g * 151 + b * 28) >> 8;
			r = mix(r, overlay(l, tr));
			g = mix(g, overlay(l, tg));
			b = mix(b, overlay(l, tb));
			return (rgb & 0xff000000) | (r << 16) | (g << 8) | b;
		}

		private static int overlay(int l, int c) {
			return l < 128 ? 2 * l * c / 255 : 255 - 2 * (255 - l) * (255 - c) / 255;
		}

		private int mix(int puvodni, int tonovana) {
			return Math.round(puvodni + (tonovana - puvodni) * mira);
		}
	}

	/**
	 * Copies every adjustment to the target (which fires its changes).
	 */
	public void copyto(TransformaceObject target) {
		target.setBrightness(brightness);
		target.setContrast(contrast);
		target.setConvolution(convolution);
		target.setRotate(rotate);
		target.setFlipHorizontal(flipHorizontal);
		target.setFlipVertical(flipVertical);
		target.setGrayscale(grayscale);
		target.setSepia(sepia);
		target.setSobel(sobel);
		target.setPainting(painting);
		target.setTint(tint);
	}

	/**
	 * Back to no adjustment.
	 */
	public void resetDefaults() {
		setBrightness(0);
		setContrast(0);
		setConvolution(0);
		setRotate(0);
		setFlipHorizontal(false);
		setFlipVertical(false);
		setGrayscale(false);
		setSepia(false);
		setSobel(false);
		setPainting(false);
		setTint(null);
	}

	/** Turns the image 90° further counter-clockwise. */
	public void rotateLeft() {
		setRotate(rotate + 90);
	}

	/** Turns the image 90° further clockwise. */
	public void rotateRight() {
		setRotate(rotate - 90);
	}

	/** Mirrors the image left to right, or back. */
	public void flipHorizontal() {
		setFlipHorizontal(!flipHorizontal);
	}

	/** Mirrors the image top to bottom, or back. */
	public void flipVertical() {
		setFlipVertical(!flipVertical);
	}

	private void setFlipHorizontal(boolean flipHorizontal) {
		boolean old = this.flipHorizontal;
		this.flipHorizontal = flipHorizontal;
		firePropertyChange("flipHorizontal", old, flipHorizontal);
	}

	private void setFlipVertical(boolean flipVertical) {
		boolean old = this.flipVertical;
		this.flipVertical = flipVertical;
		firePropertyChange("flipVertical", old, flipVertical);
	}

	public boolean isFlipHorizontal() {
		return flipHorizontal;
	}

	public boolean isFlipVertical() {
		return flipVertical;
	}

	public int getBrightness() {
		return brightness;
	}

	public void setBrightness(int brightness) {
		int old = this.brightness;
		this.brightness = brightness;
		firePropertyChange("brightness", old, brightness);
	}

	public int getContrast() {
		return contrast;
	}

	public void setContrast(int contrast) {
		int old = this.contrast;
		this.contrast = contrast;
		firePropertyChange("contrast", old, contrast);
	}

	public int getConvolution() {
		return convolution;
	}

	public void setConvolution(int convolution) {
		int old = this.convolution;
		this.convolution = convolution;
		firePropertyChange("convolution", old, convolution);
	}

	public int getRotate() {
		return rotate;
	}

	/**
	 * @param rotate degrees counter-clockwise; kept as 0..359
	 */
	public void setRotate(int rotate) {
		int old = this.rotate;
		this.rotate = ((rotate % 360) + 360) % 360;
		firePropertyChange("rotate", old, this.rotate);
	}

	public boolean isGrayscale() {
		return grayscale;
	}

	public void setGrayscale(boolean grayscale) {
		boolean old = this.grayscale;
		this.grayscale = grayscale;
		firePropertyChange("grayscale", old, grayscale);
	}

	public boolean isSepia() {
		return sepia;
	}

	public void setSepia(boolean sepia) {
		boolean old = this.sepia;
		this.sepia = sepia;
		firePropertyChange("sepia", old, sepia);
	}

	public boolean isSobel() {
		return sobel;
	}

	public void setSobel(boolean sobel) {
		boolean old = this.sobel;
		this.sobel = sobel;
		firePropertyChange("sobel", old, sobel);
	}

	public boolean isPainting() {
		return painting;
	}

	public void setPainting(boolean painting) {
		boolean old = this.painting;
		this.painting = painting;
		firePropertyChange("painting", old, painting);
	}

	public Color getTint() {
		return tint;
	}

	public void setTint(Color tint) {
		Color old = this.tint;
		this.tint = tint;
		if (old != null || tint != null) {
			firePropertyChange("tint", old, tint);
		}
	}
}
