package cz.teltazo.utils.image;

import cz.teltazo.utils.RenderQuality;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Reading, writing and scaling of images.
 * <p>
 * A format is an ImageIO format name ("png", "jpeg", "jpg"), for JPEG optionally followed by the
 * quality in percent: "jpeg/90".
 */
public final class ImageUtils {

	private ImageUtils() {
	}

	/**
	 * A new empty image, TYPE_INT_ARGB with alpha, TYPE_INT_RGB without.
	 */
	public static BufferedImage image(int w, int h, boolean alpha) {
		return new BufferedImage(w, h, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
	}

	/**
	 * Scales the image to the largest size that fits inside w×h, keeping its aspect ratio, with the
	 * rendering hints of the quality. Unless the quality asks for nearest-neighbour speed, a large
	 * reduction goes in smooth halving steps.
	 *
	 * @param alpha true gives an ARGB result; false an RGB one, unless the source itself has alpha
	 */
	public static BufferedImage scale(BufferedImage image, RenderQuality quality, boolean alpha, int w, int h) {
		double pomer = Math.min((double) w / image.getWidth(), (double) h / image.getHeight());
		int type = alpha || image.getTransparency() != Transparency.OPAQUE
				? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
		boolean smooth = quality == null
				|| !RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR.equals(quality.get(RenderingHints.KEY_INTERPOLATION));
		return SmoothScaleUtils.resize(image, SmoothScaleUtils.rozmer(image.getWidth(), pomer),
				SmoothScaleUtils.rozmer(image.getHeight(), pomer), type, quality, smooth);
	}

	/**
	 * The same as {@link #scale(BufferedImage, RenderQuality, boolean, int, int)} with the bounds
	 * given as "WxH", for example "800x800".
	 */
	public static BufferedImage scale(BufferedImage image, RenderQuality quality, boolean alpha, String geometry) {
		String[] wh = geometry.trim().toLowerCase(Locale.ENGLISH).split("x");
		if (wh.length != 2) {
			throw new IllegalArgumentException("Geometry is not WxH: " + geometry);
		}
		return scale(image, quality, alpha, Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()));
	}

	/**
	 * Reads an image file.
	 *
	 * @throws IOException when the file cannot be read or is not an image ImageIO knows
	 */
	public static BufferedImage decode(File file) throws IOException {
		BufferedImage image = ImageIO.read(file);
		if (image == null) {
			throw new IOException("Unsupported image format: " + file);
		}
		return image;
	}

	/**
	 * Writes the image to the file in the format.
	 */
	public static void encode(BufferedImage image, File file, String format) {
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				encode(image, format, out);
			} finally {
				out.close();
			}
		} catch (IOException ex) {
			throw new UncheckedIOException("Cannot write image " + file, ex);
		}
	}

	/**
	 * Encodes the image in the format.
	 */
	public static byte[] encode(BufferedImage image, String format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			encode(image, format, out);
		} catch (IOException ex) {
			throw new UncheckedIOException("Cannot encode image as " + format, ex);
		}
		return out.toByteArray();
	}

	private static void encode(BufferedImage image, String format, OutputStream out) throws IOException {
		String name = format.trim().toLowerCase(Locale.ENGLISH);
		Float quality = null;
		int slash = name.indexOf('/');
		if (slash >= 0) {
			quality = Integer.parseInt(name.substring(slash + 1).trim()) / 100f;
			name = name.substring(0, slash).trim();
		}
		boolean jpeg = "jpeg".equals(name) || "jpg".equals(name);
		if (jpeg) {
			image = opaque(image);
		}
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(name);
		if (!writers.hasNext()) {
			throw new IllegalArgumentException("No image writer for format " + format);
		}
		ImageWriter writer = writers.next();
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		try {
			writer.setOutput(ios);
			ImageWriteParam param = writer.getDefaultWriteParam();
			if (quality != null && param.canWriteCompressed()) {
				param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				param.setCompressionQuality(Math.max(0f, Math.min(1f, quality)));
			}
			writer.write(null, new IIOImage(image, null, null), param);
		} finally {
			writer.dispose();
			ios.close();
		}
	}

	/**
	 * JPEG has no alpha: an image with alpha is flattened onto white, other types are copied to
	 * TYPE_INT_RGB.
	 */
	private static BufferedImage opaque(BufferedImage image) {
		if (image.getType() == BufferedImage.TYPE_INT_RGB || image.getType() == BufferedImage.TYPE_3BYTE_BGR
				|| image.getType() == BufferedImage.TYPE_BYTE_GRAY) {
			return image;
		}
		BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, rgb.getWidth(), rgb.getHeight());
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return rgb;
	}
}
