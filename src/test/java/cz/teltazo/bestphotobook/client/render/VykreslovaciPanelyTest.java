/*
 * Tests the editor canvas VykreslovaciPanelDvoustrana (which pages its two panels show and where,
 * and what a click selects), the drawing area of a page thumbnail, and a panel that paints from a
 * buffer drawn by a manager. Before each test a fresh project of five 200 x 300 pages is made the
 * global project, and a 1000 x 500 canvas listens to its selection. A second listener records
 * every selected page in vybraneStrany for the click test. The class rule makes the home folder
 * once, because the project reads the user's settings from the workspace.
 */
package cz.teltazo.bestphotobook.client.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.Pole;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektSelectionListener;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The editor canvas (which pages it shows, what a click selects), the page thumbnail geometry and
 * the buffered painting of a panel.
 */
public class VykreslovaciPanelyTest {

	/** A page of 200 x 300 with one text field covering its top-left quarter. */
	static class Strana extends StranaPlusSablona {
		/**
		 * The field is 100 x 150 at the origin, a quarter of the 200 x 300 page.
		 */
		Strana(int index) {
			setIndex(index);
			getPrvky().add(new Prvek(new Pole(new PoleVO(1, 0, 0, 100, 150, PoleTyp.TEXT, null, null, null, null), getRozmery())));
		}

		@Override
		public Dimension getRozmery() {
			// A fixed size gives the canvas a known scale: 300 high into 480 is 1.6.
			return new Dimension(200, 300);
		}
	}

	private Projekt projekt;
	private VykreslovaciPanelDvoustrana platno;
	private final List<AbstractStrana> vybraneStrany = new ArrayList<AbstractStrana>();

	@ClassRule
	public static TestWorkspace tmp = new TestWorkspace();

	@BeforeClass
	public static void workspace() throws Exception {
		// The project reads the user's settings from the workspace, which lives in the home folder.
		tmp.home();
	}

	@Before
	public void projekt() {
		projekt = new Projekt();
		for (int i = 0; i < 5; i++) {
			projekt.getStrany().add(new Strana(i));
		}
		// The canvas and the project code find the project through ProjektManager's global.
		ProjektManager.setGlobal(projekt);
		platno = new VykreslovaciPanelDvoustrana();
		// The canvas is never shown; tests call doLayout() themselves to place its panels.
		platno.setSize(1000, 500);
		// The editor passes the project's selection on to the canvas.
		projekt.addProjektSelectionListener(platno);
		// Collects each selected page, so a test can count the page selections a click causes.
		projekt.addProjektSelectionListener(new ProjektSelectionListener() {
			public void stranaSelected(AbstractStrana s) {
				vybraneStrany.add(s);
			}

			public void prvekSelected(Prvek p) {
			}
		});
	}

	/**
	 * The page a panel shows, or null when it has no renderer.
	 */
	private static AbstractStrana strana(VykreslovaciPanel panel) {
		return panel.getVykreslovac() == null ? null : (AbstractStrana) panel.getVykreslovac().getEntita();
	}

	@Test
	public void dvoustranaUkazujeLevouAPravouStranuVedleSebe() {
		platno.setDvoustrana(true);
		// Page 3 is shown on the right with page 2 as its left partner.
		platno.stranaSelected(projekt.getStrana(3));
		platno.doLayout();

		assertSame(projekt.getStrana(2), strana(platno.getLevyPanel()));
		assertSame(projekt.getStrana(3), strana(platno.getPravyPanel()));
		// 980 x 480 inside the margin; the 400 x 300 spread scales by 1.6 and is centred.
		assertEquals(new Rectangle(180, 10, 320, 480), platno.getLevyPanel().getBounds());
		// The right page starts where the left one ends: 180 + 320 = 500.
		assertEquals(new Rectangle(500, 10, 320, 480), platno.getPravyPanel().getBounds());
		assertTrue(platno.getLevyPanel().isVisible() && platno.getPravyPanel().isVisible());
	}

	@Test
	public void dvoustranaBezPartneraNechavaJehoMistoPrazdne() {
		platno.setDvoustrana(true);
		// With pages 0 to 4, page 4 has no partner: it sits on the left and the right panel is
		// hidden.
		platno.stranaSelected(projekt.getStrana(4));
		platno.doLayout();

		assertSame(projekt.getStrana(4), strana(platno.getLevyPanel()));
		assertFalse(platno.getPravyPanel().isVisible());
		// The left panel keeps its spread position, so the empty right half stays where its
		// partner would be.
		assertEquals(new Rectangle(180, 10, 320, 480), platno.getLevyPanel().getBounds());
	}

	@Test
	public void jednaStranaVeStreduAPrepnutiNaDvoustranu() {
		// A single page goes into the right panel; the left one is hidden and loses its renderer.
		platno.setDvoustrana(false);
		platno.stranaSelected(projekt.getStrana(3));
		platno.doLayout();

		assertSame(projekt.getStrana(3), strana(platno.getPravyPanel()));
		assertFalse(platno.getLevyPanel().isVisible());
		assertNull(platno.getLevyPanel().getVykreslovac());
		// Centred alone: 10 + (980 - 320) / 2 = 340.
		assertEquals(new Rectangle(340, 10, 320, 480), platno.getPravyPanel().getBounds());

		// Switching to spreads fills and shows the left panel at once, without another doLayout().
		platno.setDvoustrana(true);
		assertSame(projekt.getStrana(2), strana(platno.getLevyPanel()));
		assertTrue(platno.getLevyPanel().isVisible());
	}

	@Test
	public void klikVybiraPoleNeboStranu() {
		platno.setDvoustrana(true);
		// Setting the current page reaches the canvas through its selection listener, as in the
		// editor.
		projekt.setAktualniStrana(projekt.getStrana(3));
		platno.doLayout();
		VykreslovaciPanel levy = platno.getLevyPanel();
		Strana leva = (Strana) projekt.getStrana(2);

		// The field covers 160 x 240 of the 320 x 480 page.
		levy.dispatchEvent(new MouseEvent(levy, MouseEvent.MOUSE_CLICKED, 0, 0, 50, 50, 1, false, MouseEvent.BUTTON1));
		// Point (50, 50) lies inside the 160 x 240 field, so both the page and its field become
		// current.
		assertSame(leva, projekt.getAktualniStrana());
		assertSame(leva.getPrvky().get(0), projekt.getAktualniPrvek());

		// Beside the field the page itself is selected again, so the editor leaves the field.
		vybraneStrany.clear();
		// Point (250, 400) is on the page but outside the field; exactly one page selection must
		// follow.
		levy.dispatchEvent(new MouseEvent(levy, MouseEvent.MOUSE_CLICKED, 0, 0, 250, 400, 1, false, MouseEvent.BUTTON1));
		assertEquals(1, vybraneStrany.size());
		assertSame(leva, vybraneStrany.get(0));
	}

	@Test
	public void nahledMaNarezovouZonuJenNaVnejsiStraneVDuplexu() {
		// FilmStrany: a 67 x 100 page gets a 73 x 118 cell in duplex and 77 x 118 otherwise.
		VykreslovaciPanelStranaNahled nahled = new VykreslovaciPanelStranaNahled();
		// The 73-wide duplex cell has 6 pixels beside the 67-wide page: 5 on the outer side and 1
		// at the spine.
		nahled.setSize(73, 118);
		nahled.setDuplex(true);
		nahled.setLeva(true);
		assertEquals(new Rectangle(5, 14, 67, 100), nahled.getOblastVykreslovace());
		nahled.setLeva(false);
		// A right page has its wide margin on the right, so the area starts at x 1.
		assertEquals(new Rectangle(1, 14, 67, 100), nahled.getOblastVykreslovace());
		nahled.setDuplex(false);
		nahled.setSize(77, 118);
		// Without duplex the 77-wide cell keeps 5 pixels on both sides; the top offset stays 14
		// throughout.
		assertEquals(new Rectangle(5, 14, 67, 100), nahled.getOblastVykreslovace());
	}

	@Test
	public void panelSManazeremKresliBufferPoVykresleni() throws Exception {
		// A renderer that fills its whole area red, so one pixel shows whether the buffer was
		// drawn.
		Vykreslovac<Entita> cerveny = new Vykreslovac<Entita>(new Strana(0)) {
			@Override
			public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
				g2.setColor(Color.RED);
				g2.fillRect(0, 0, vnejsiRozmery.width, vnejsiRozmery.height);
			}
		};
		// Released from the manager's thread when it has finished the buffer.
		final CountDownLatch vykresleno = new CountDownLatch(1);
		cerveny.getMulticaster().addListener(new VykreslovacListener() {
			public void bufferPainted() {
				vykresleno.countDown();
			}
		});
		VykreslovaciPanel panel = new VykreslovaciPanel();
		panel.setVykreslovaciManager(new VykreslovaciManazer(1));
		panel.setVykreslovac(cerveny);
		panel.setSize(20, 20);

		// The first paint has no buffer yet and asks the manager for one.
		BufferedImage obraz = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
		panel.paint(obraz.getGraphics());
		// The first paint has no buffer and draws nothing, so the ARGB pixel stays fully
		// transparent, 0.
		assertEquals(0, obraz.getRGB(10, 10));
		// Waits at most 10 seconds for the manager to render the buffer.
		assertTrue(vykresleno.await(10, TimeUnit.SECONDS));

		panel.paint(obraz.getGraphics());
		// The second paint copies the finished buffer, so the pixel is red.
		assertEquals(Color.RED.getRGB(), obraz.getRGB(10, 10));
	}

}
