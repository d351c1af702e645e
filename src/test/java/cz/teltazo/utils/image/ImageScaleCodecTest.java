/*
 * Round-trips images through ImageUtils encoding and decoding, checks fitted, covering and
 * thumbnail scaling in SmoothScaleUtils and ThumbnailUtils, and checks one rotation. Most checks
 * sample pixels well away from the red/blue seam that halves() paints, so smoothing along the seam
 * does not affect them.
 */
package cz.teltazo.utils.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.teltazo.utils.RenderQuality;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageScaleCodecTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Left half red, right half blue. */
	private static BufferedImage halves(int w, int h, int type) {
		BufferedImage image = new BufferedImage(w, h, type);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, w / 2, h);
		g.setColor(Color.BLUE);
		// w - w / 2 gives the right half the extra column when w is odd, so the two fills cover
		// the whole width.
		g.fillRect(w / 2, 0, w - w / 2, h);
		g.dispose();
		return image;
	}

	@Test
	public void pngRoundTripKeepsPixelsAndAlpha() throws Exception {
		BufferedImage image = halves(40, 20, BufferedImage.TYPE_INT_ARGB);
		// Pixel (0,0) becomes fully transparent, to check that PNG keeps alpha.
		image.setRGB(0, 0, 0x00000000);
		File file = tmp.newFile("a.png");
		ImageUtils.encode(image, file, "png");
		BufferedImage back = ImageUtils.decode(file);
		assertEquals(40, back.getWidth());
		assertEquals(20, back.getHeight());
		// >>> 24 extracts the alpha byte without sign extension.
		assertEquals(0, back.getRGB(0, 0) >>> 24);
		assertEquals(0xffff0000, back.getRGB(5, 5));
		assertEquals(0xff0000ff, back.getRGB(35, 5));
	}

	@Test
	public void jpegWithQualityFlattensAlphaOntoWhite() throws Exception {
		BufferedImage image = halves(64, 32, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		// The Clear composite wipes the left 16 columns to transparent black.
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(0, 0, 16, 32);
		g.dispose();
		// The number after the slash is the JPEG quality, and the lower quality must give fewer
		// bytes.
		byte[] low = ImageUtils.encode(image, "jpeg/10");
		byte[] high = ImageUtils.encode(image, "jpeg/95");
		assertTrue(low.length < high.length);
		BufferedImage back = ImageIO.read(new ByteArrayInputStream(high));
		assertEquals(64, back.getWidth());
		Color clear = new Color(back.getRGB(4, 16));
		// JPEG has no alpha, so the cleared columns must come out near white, not black.
		assertTrue("transparent part comes out white: " + clear, clear.getRed() > 240 && clear.getBlue() > 240);
		assertTrue(new Color(back.getRGB(50, 16)).getBlue() > 200);
	}

	/**
	 * Text bytes under a .jpg name must fail to decode with an IOException.
	 */
	@Test(expected = java.io.IOException.class)
	public void decodeOfNonImageFails() throws Exception {
		File file = tmp.newFile("x.jpg");
		FileOutputStream out = new FileOutputStream(file);
		out.write("not an image".getBytes("US-ASCII"));
		out.close();
		ImageUtils.decode(file);
	}

	@Test
	public void fittedScaleKeepsRatioUpAndDown() {
		BufferedImage image = halves(400, 200, BufferedImage.TYPE_INT_RGB);
		// 400x200 fitted into 100x100: the width limits it, at factor 0.25, giving 100x50.
		BufferedImage down = SmoothScaleUtils.getFittedImage(image, 100, 100);
		assertEquals(100, down.getWidth());
		assertEquals(50, down.getHeight());
		assertEquals(0xffff0000, down.getRGB(10, 25));
		assertEquals(0xff0000ff, down.getRGB(90, 25));
		// 50x100 fitted into 300x300: the height limits it, at factor 3, giving 150x300, so
		// fitting also enlarges.
		BufferedImage up = SmoothScaleUtils.getFittedImage(halves(50, 100, BufferedImage.TYPE_INT_RGB), 300, 300);
		assertEquals(150, up.getWidth());
		assertEquals(300, up.getHeight());
		// The size is given as the text WxH and is fitted the same way: 400x200 into 80x80 gives
		// 80x40, and the RGB type is kept.
		BufferedImage q = ImageUtils.scale(image, RenderQuality.ULTRA, false, "80x80");
		assertEquals(80, q.getWidth());
		assertEquals(40, q.getHeight());
		assertEquals(BufferedImage.TYPE_INT_RGB, q.getType());
	}

	@Test
	public void croppedImageCoversAndCentres() {
		// 400x200 into 100x100: scaled to 200x100, 50 px cut from each side, so the centre line stays
		BufferedImage cropped = SmoothScaleUtils.getCroppedImage(halves(400, 200, BufferedImage.TYPE_INT_RGB), 100, 100);
		assertEquals(100, cropped.getWidth());
		assertEquals(100, cropped.getHeight());
		assertEquals(0xffff0000, cropped.getRGB(40, 50));
		assertEquals(0xff0000ff, cropped.getRGB(60, 50));
	}

	@Test
	public void thumbnailIsBoundedAndNullForUnreadable() throws Exception {
		File file = tmp.newFile("big.png");
		ImageIO.write(halves(1000, 500, BufferedImage.TYPE_INT_RGB), "png", file);
		// 1000x500 bounded by 200x200 gives 200x100.
		BufferedImage thumb = ThumbnailUtils.getImage(file, new Dimension(200, 200));
		assertEquals(200, thumb.getWidth());
		assertEquals(100, thumb.getHeight());
		File bad = tmp.newFile("bad.jpg");
		// An empty file gives null rather than an exception.
		assertNull(ThumbnailUtils.getImage(bad, new Dimension(200, 200)));
	}

	@Test
	public void rotateLeftTurnsCounterClockwise() {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(2, 0, 0xffffffff); // top right
		// Width and height swap, from 3x2 to 2x3.
		BufferedImage rotated = TransformUtils.rotateLeft(image);
		assertEquals(2, rotated.getWidth());
		assertEquals(3, rotated.getHeight());
		assertEquals(0xffffffff, rotated.getRGB(0, 0)); // now top left
	}
}
