package cz.teltazo.utils.image;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Quick previews of image files.
 */
public final class ThumbnailUtils {

	protected static Logger log = LoggerFactory.getLogger(ThumbnailUtils.class);

	private ThumbnailUtils() {
	}

	/**
	 * Reads a preview of the image file that fits inside max, keeping the aspect ratio (a smaller
	 * image is not enlarged). Only every n-th pixel of a large file is decoded, so this is much
	 * faster than reading the whole image; the rest of the reduction is smooth.
	 *
	 * @return the preview, or null when the file cannot be read as an image
	 */
	public static BufferedImage getImage(File file, Dimension max) {
		ImageInputStream in = null;
		ImageReader reader = null;
		try {
			in = ImageIO.createImageInputStream(file);
			if (in == null) {
				log.warn("Cannot open image " + file);
				return null;
			}
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (!readers.hasNext()) {
				log.warn("Not an image " + file);
				return null;
			}
			reader = readers.next();
			reader.setInput(in, true, true);
			int w = reader.getWidth(0);
			int h = reader.getHeight(0);
			double pomer = Math.min(1d, Math.min(max.getWidth() / w, max.getHeight() / h));
			// Subsampling keeps at least twice the preview size for the smooth step after it.
			int subsampling = Math.max(1, (int) (1d / (2d * pomer)));
			ImageReadParam param = reader.getDefaultReadParam();
			param.setSourceSubsampling(subsampling, subsampling, 0, 0);
			BufferedImage image = reader.read(0, param);
			int tw = SmoothScaleUtils.rozmer(w, pomer);
			int th = SmoothScaleUtils.rozmer(h, pomer);
			if (image.getWidth() == tw && image.getHeight() == th) {
				return image;
			}
			return SmoothScaleUtils.resize(image, tw, th, SmoothScaleUtils.typ(image), null, true);
		} catch (Exception ex) {
			log.warn("Cannot read preview of " + file + ": " + ex);
			return null;
		} finally {
			if (reader != null) {
				reader.dispose();
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception ex) {
					// nothing to do
				}
			}
		}
	}
}
