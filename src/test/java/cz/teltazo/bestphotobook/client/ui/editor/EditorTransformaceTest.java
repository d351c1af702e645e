/*
 * Opens a photobook through FotoknihaFixture, gives page 2 the two-field template, and puts into
 * the first field a photo whose working-quality JPEG is written to disk. It then drives
 * EditorTransformace. The first test finds the editor's sliders and checkboxes by walking its
 * component tree and sets values through them, checking the field's TransformaceObject. It then
 * changes that object directly, checks that the controls follow, and finally points the editor at
 * the empty second field. The second test deletes the working file and empties the image cache
 * before resetting the zoom.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.loading.CacheMonitor;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.utils.image.TransformaceObject;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The photo's adjustments in the transform editor ("Upravit fotku"): the controls write to the
 * field's photo, follow a change made elsewhere (undo), and stay off for a field without a photo.
 */
public class EditorTransformaceTest {

	@Rule
	public TemporaryFolder workspace = DateProduktFixture.workspace();

	private StranaPlusSablona strana;
	private final EditorTransformace editor = new EditorTransformace();

	@Before
	public void pole() throws Exception {
		Projekt projekt = FotoknihaFixture.otevri("Fotokniha upravy");
		strana = (StranaPlusSablona) projekt.getStrana(2);
		strana.setSablona(FotoknihaFixture.dveFotky(projekt));
		Fotka fotka = new Fotka("more.jpg", projekt, 1, 1, 80, 60);
		// The path is derived from the photo and the quality, and its folder may not exist yet,
		// hence mkdirs before the write.
		File soubor = fotka.getFile(ImageQuality.PRACOVNI);
		soubor.getParentFile().mkdirs();
		// An 80 by 60 RGB image, the same numbers given to the Fotka constructor.
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", soubor);
		strana.getPrvky().get(0).setFotka(fotka);
	}

	@After
	public void zavri() throws Exception {
		ProjektManager.setGlobal(null);
	}

	/** The editor's controls of the type in layout order (texts are not loaded in tests). */
	private <T extends Component> List<T> ovladace(Class<T> typ) {
		List<T> list = new ArrayList<T>();
		pridej(editor, typ, list);
		return list;
	}

	/**
	 * A depth-first walk: a matching component is added and not searched inside, and any other
	 * container is searched recursively. The list therefore follows child order at each level.
	 */
	private static <T extends Component> void pridej(Container container, Class<T> typ, List<T> list) {
		for (Component c : container.getComponents()) {
			if (typ.isInstance(c)) {
				list.add(typ.cast(c));
			} else if (c instanceof Container) {
				pridej((Container) c, typ, list);
			}
		}
	}

	@Test
	public void adjustmentsAreWrittenToThePhotoAndFollowItsChanges() {
		Prvek prvek = strana.getPrvky().get(0);
		TransformaceObject t = prvek.getTransformace();
		editor.setEntita(prvek);
		// zoom, brightness, contrast, sharpness; greyscale, sepia
		List<IntegerSlider> slidery = ovladace(IntegerSlider.class);
		List<JCheckBox> filtry = ovladace(JCheckBox.class);
		// These counts pin down the indexes used below: slider 1 is brightness and slider 2 is
		// contrast; checkbox 1 is sepia.
		assertEquals(4, slidery.size());
		assertEquals(2, filtry.size());

		slidery.get(1).setValue(30);
		// doClick toggles the box and fires its listeners as a user click would, and that is the
		// path by which the editor writes sepia.
		filtry.get(1).doClick();
		assertEquals(30, t.getBrightness());
		assertTrue(t.isSepia());
		// Contrast was never touched and stays 0, showing that only the changed control was
		// written.
		assertEquals(0, t.getContrast());

		// an undo or another editor changes the photo: the controls show it
		t.setContrast(-20);
		t.setSepia(false);
		// getValue returns an Integer, so the expected value is boxed to match
		// assertEquals(Object, Object).
		assertEquals(Integer.valueOf(-20), slidery.get(2).getValue());
		assertFalse(filtry.get(1).isSelected());
		assertEquals(30, t.getBrightness());

		// Field 1 holds no photo, so the controls must be disabled rather than write to it.
		editor.setEntita(strana.getPrvky().get(1));
		assertFalse(slidery.get(1).isEnabled());
		assertFalse(filtry.get(0).isEnabled());
	}

	@Test
	public void aPhotoWhoseWorkingFileIsGoneCanBeReset() {
		Prvek prvek = strana.getPrvky().get(0);
		// delete returns true only if the file existed and was removed, so this also confirms that
		// setUp wrote it.
		assertTrue(prvek.getFotka().getFile(ImageQuality.PRACOVNI).delete());
		// Emptying the caches keeps the photo from being served from memory, so the reset runs
		// with no image available.
		CacheMonitor.emptyAll();

		prvek.getTransformaceOrez().resetZoom();
		// After the reset, the zoom is reported as the text "100 %".
		assertEquals("100 %", prvek.getTransformaceOrez().getZoomProcenta());
	}
}
