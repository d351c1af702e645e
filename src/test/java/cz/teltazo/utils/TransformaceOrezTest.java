package cz.teltazo.utils;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Ratio (fit) and crop maths the renderers and the crop editor rest on.
 */
public class TransformaceOrezTest {

	@Test
	public void fitsInsideAndRoundsByMode() {
		TransformacePomeru tp = new TransformacePomeru(new Dimension(200, 100), new Dimension(100, 100), TransformaceZaokrouhlovani.ARITMETICKE);
		assertEquals(0.5, tp.getPomer(), 1e-9);
		assertEquals(new Dimension(100, 50), tp.transformuj(new Dimension(200, 100)));
		assertEquals(new Rectangle(2, 3, 5, 5), tp.transformuj(new Rectangle(3, 5, 9, 10)));
		assertEquals(1.5f, tp.transformuj(3f), 1e-6f);

		// 5 * 1/3 = 1.67: down gives 1, arithmetic 2
		TransformacePomeru tretina = new TransformacePomeru(TransformaceZaokrouhlovani.DOLU);
		tretina.setMaxPomer(new Dimension(300, 300), new Dimension(100, 200));
		assertEquals(1, tretina.transformuj(5));
		tretina.setZaokrouhlovani(TransformaceZaokrouhlovani.ARITMETICKE);
		assertEquals(2, tretina.transformuj(5));

		// the fitted side must come out whole even when the double ratio is a hair short (7 * 61/7)
		TransformacePomeru dolu = new TransformacePomeru(TransformaceZaokrouhlovani.DOLU);
		dolu.setMaxPomer(new Dimension(7, 7), new Dimension(61, 100));
		assertEquals(61, dolu.transformuj(7));
	}

	@Test
	public void maxZoomIsLargestCropWithFieldRatio() {
		// 2000x1000 photo in a 300x200 field: the crop is as wide as the photo would be 1333 high, so
		// the height limits it to 0.75
		assertEquals(750, OrezUtils.getMaxZoom(new Dimension(2000, 1000), new Dimension(300, 200)));
		// same ratio: the full photo
		assertEquals(1000, OrezUtils.getMaxZoom(new Dimension(1000, 700), new Dimension(300, 210)));
		// a spread of two 300 wide pages with the unit of one page: each page takes half the photo
		float j = OrezUtils.getZoomJednotka(300, 2000);
		assertEquals(500, OrezUtils.getMaxZoom(new Dimension(2000, 700), new Dimension(600, 210), j));
	}

	@Test
	public void cropRectangleAndRightHalfOfSpread() {
		Dimension image = new Dimension(2000, 1000);
		assertEquals(new Rectangle(200, 200, 1500, 1000), OrezUtils.vypoctiVyrez(image, 300, 200, 0.75f, 0.1, 0.2, false));
		assertEquals(new Rectangle(700, 0, 500, 333), OrezUtils.vypoctiVyrez(image, 300, 200, 0.25f, 0.1, 0.0, true));
	}

	@Test
	public void transformOrezCutsTheCropAndScalesItToTarget() {
		// left half red, right half blue
		BufferedImage src = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = src.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 200, 200);
		g.setColor(Color.BLUE);
		g.fillRect(200, 0, 200, 200);
		g.dispose();

		// a 100x100 field at zoom 0.5 from x 0.5: the 200x200 blue half, shrunk to 40x40
		BufferedImage out = OrezUtils.transformOrez(src, new Dimension(40, 40), RenderQuality.HIGH, 100, 100, 0.5f, 0.5, 0.0, false);
		assertEquals(40, out.getWidth());
		assertEquals(40, out.getHeight());
		assertEquals(BufferedImage.TYPE_INT_RGB, out.getType());
		assertEquals(Color.BLUE.getRGB(), out.getRGB(0, 0));
		assertEquals(Color.BLUE.getRGB(), out.getRGB(39, 39));
	}
}
