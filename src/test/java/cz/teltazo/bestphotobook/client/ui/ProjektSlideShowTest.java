package cz.teltazo.bestphotobook.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.editor.FotoknihaFixture;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The slide show opened from the preview: it plays from the first page at once; stop, then next
 * and previous step through the pages and play starts again.
 */
public class ProjektSlideShowTest {

	@Rule
	public TemporaryFolder workspace = DateProduktFixture.workspace();

	private Projekt projekt;
	private ProjektSlideShow slideShow;
	private FieldLabel strana;
	private final List<ToolButton> tlacitka = new ArrayList<ToolButton>();

	@Before
	public void prezentace() throws Exception {
		projekt = FotoknihaFixture.otevri("Fotokniha prezentace");
		slideShow = new ProjektSlideShow();
		slideShow.setSize(800, 600);
		slideShow.doLayout();
		// its bar: close, (page name), previous, stop, play, next
		for (Component c : ((JComponent) slideShow.getBestPhotobookMenu()).getComponents()) {
			if (c instanceof ToolButton) {
				tlacitka.add((ToolButton) c);
			} else if (c instanceof FieldLabel) {
				strana = (FieldLabel) c;
			}
		}
	}

	@After
	public void zavri() throws Exception {
		Thread thread = prehrava();
		if (thread != null) {
			thread.interrupt();
			thread.join(5000);
		}
		ProjektManager.setGlobal(null);
	}

	private ToolButton prev() {
		return tlacitka.get(1);
	}

	private ToolButton stop() {
		return tlacitka.get(2);
	}

	private ToolButton play() {
		return tlacitka.get(3);
	}

	private ToolButton next() {
		return tlacitka.get(4);
	}

	private Thread prehrava() throws Exception {
		return (Thread) TestWorkspace.get(ProjektSlideShow.class, slideShow, "thread");
	}

	/** Stops the playing thread and waits until it has restored the controls. */
	private void zastav() throws Exception {
		Thread thread = prehrava();
		stop().doClick();
		if (thread != null) {
			thread.join(5000);
		}
	}

	private String nazev(int index) {
		return projekt.getStrana(index).getNazev();
	}

	/** The page shown: the slide show's current page and the name in its bar. */
	private void ukazuje(int index) {
		assertEquals(Integer.valueOf(index), slideShow.getStrana().getIndex());
		assertEquals(nazev(index), strana.getText());
	}

	@Test
	public void playsStopsAndSteps() throws Exception {
		long konec = System.currentTimeMillis() + 5000;
		while (!nazev(0).equals(strana.getText()) && System.currentTimeMillis() < konec) {
			Thread.sleep(50);
		}
		ukazuje(0);
		assertTrue(stop().isEnabled());
		assertFalse(next().isEnabled());

		zastav();
		assertFalse(stop().isEnabled());
		assertTrue(play().isEnabled());

		next().doClick();
		ukazuje(1);
		next().doClick();
		ukazuje(2);
		prev().doClick();
		ukazuje(1);

		play().doClick();
		assertTrue(prehrava().isAlive());
	}
}
