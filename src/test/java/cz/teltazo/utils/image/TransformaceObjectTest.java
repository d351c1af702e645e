package cz.teltazo.utils.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Drives TransformaceObject: its settings are set first, then process() applies them to an image
 * and returns the result. A listener on the object receives property change events from copyto()
 * and resetDefaults().
 */
public class TransformaceObjectTest {

	/** 4x2, the left column red, the rest white. */
	private static BufferedImage image() {
		// TYPE_3BYTE_BGR, a type without alpha.
		BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_3BYTE_BGR);
		for (int x = 0; x < 4; x++) {
			for (int y = 0; y < 2; y++) {
				image.setRGB(x, y, x == 0 ? 0xffff0000 : 0xffffffff);
			}
		}
		return image;
	}

	@Test
	public void defaultsLeaveTheImageAlone() {
		BufferedImage image = image();
		// With no settings changed, process() hands back the same instance, not a copy.
		assertSame(image, new TransformaceObject().process(image));
	}

	@Test
	public void greyscaleMakesEveryPixelGreyWithoutTouchingTheSource() {
		TransformaceObject t = new TransformaceObject();
		t.setGrayscale(true);
		BufferedImage source = image();
		BufferedImage result = t.process(source);
		// Once a setting is on, process() returns a new image, and the last assertion shows that
		// the source keeps its red.
		assertNotSame(source, result);
		Color c = new Color(result.getRGB(0, 0));
		assertEquals(c.getRed(), c.getGreen());
		assertEquals(c.getGreen(), c.getBlue());
		assertTrue(c.getRed() < 200);
		assertEquals(0xffff0000, source.getRGB(0, 0));
	}

	@Test
	public void flipToggleAndRotateMovePixels() {
		TransformaceObject t = new TransformaceObject();
		// flipHorizontal() toggles, so the second call below switches it off again.
		t.flipHorizontal();
		assertTrue(t.isFlipHorizontal());
		BufferedImage flipped = t.process(image());
		// The red column 0 of the 4-wide image lands in column 3.
		assertEquals(0xffff0000, flipped.getRGB(3, 0));
		assertEquals(0xffffffff, flipped.getRGB(0, 0));
		t.flipHorizontal();
		assertFalse(t.isFlipHorizontal());

		t.rotateLeft();
		// Each rotateLeft() adds 90 degrees.
		assertEquals(90, t.getRotate());
		BufferedImage rotated = t.process(image());
		assertEquals(2, rotated.getWidth());
		assertEquals(4, rotated.getHeight());
		// counter-clockwise: the red left column becomes the bottom row
		assertEquals(0xffff0000, rotated.getRGB(0, 3));
		assertEquals(0xffffffff, rotated.getRGB(0, 0));
		t.rotateRight();
		t.rotateRight();
		// Each rotateRight() takes 90 off and wraps: 90 to 0, then 0 to 270.
		assertEquals(270, t.getRotate());
	}

	@Test
	public void brightnessBlurAndTintChangeTones() {
		TransformaceObject t = new TransformaceObject();
		t.setBrightness(-50);
		Color darker = new Color(t.process(image()).getRGB(2, 0));
		// White (255) at brightness -50 must land between 100 and 160.
		assertTrue(darker.getRed() < 160 && darker.getRed() > 100);
		t.resetDefaults();
		t.setConvolution(-100);
		BufferedImage blurred = t.process(image());
		// Column 3 has only white neighbours, so the blur leaves it white; column 1 borders the
		// red column and loses green.
		assertEquals(0xffffffff, blurred.getRGB(3, 0));
		assertTrue(new Color(blurred.getRGB(1, 0)).getGreen() < 200);
		t.resetDefaults();
		t.setTint(new Color(0, 0, 255, 255));
		BufferedImage grey = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		grey.setRGB(0, 0, 0xff808080);
		Color tinted = new Color(t.process(grey).getRGB(0, 0));
		// A blue tint on mid grey (128) must push blue more than 100 above red.
		assertTrue(tinted.getBlue() > tinted.getRed() + 100);
	}

	@Test
	public void changesAndCopiesFireFromTheObject() {
		final List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		TransformaceObject source = new TransformaceObject();
		source.setSepia(true);
		source.setContrast(20);
		source.flipVertical();
		TransformaceObject target = new TransformaceObject();
		target.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				events.add(evt);
			}
		});
		source.copyto(target);
		assertTrue(target.isSepia());
		assertEquals(20, target.getContrast());
		assertTrue(target.isFlipVertical());
		// Three properties differ from the defaults, and three events reach the target's listener,
		// each with the target as its source.
		assertEquals(3, events.size());
		assertSame(target, events.get(0).getSource());
		target.resetDefaults();
		assertFalse(target.isSepia());
		// resetDefaults() adds three more events, one for each property it sets back.
		assertEquals(6, events.size());
	}
}
