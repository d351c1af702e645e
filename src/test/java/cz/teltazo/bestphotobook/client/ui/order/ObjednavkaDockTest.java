/*
 * Tests that drive the client's order screens on the Swing event thread against the dock prepared
 * by the workspace rule, then check what the server stored. setUp logs in, builds a photobook
 * project of the first catalogue product, uploads a project to get a remote id for it, and makes
 * it the global project; tearDown undoes the global project, the login and the ContentManager
 * singleton. Screens are reached through singletons (CreatorFrame's container, ContentManager,
 * CreatorLogin, ProjektManager). Private fields are read with TestWorkspace.get, and buttons are
 * found by their action's name with the recursive button helper.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import static cz.teltazo.bestphotobook.client.TestWorkspace.get;
import static cz.teltazo.bestphotobook.client.TestWorkspace.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.TestWorkspace;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.Format;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.commands.ShopAction;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.client.ui.login.UzivatelMenu;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.DoruceniVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.KuponVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaPolozkaVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaVO;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaVO;
import cz.teltazo.bestphotobook.dock.services.objednavka.ObjednavkaService;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * After the upload: the in-app order from the finish screen (branch pickup, a refused and a valid
 * coupon) and the replacement of the project of an earlier order, against the dock stand-in.
 */
public class ObjednavkaDockTest {

	/**
	 * Per-test workspace; setUp asks it for a home and a dock before the catalogue is touched.
	 */
	@Rule
	public TestWorkspace tmp = new TestWorkspace();

	/**
	 * The project built in setUp and global while a test runs; its remote id is what the order
	 * item and the fixer queries are checked against.
	 */
	private Projekt projekt;

	@Before
	public void setUp() throws Exception {
		// Home and dock are prepared before ContentManager updates and loads its catalogue;
		// getProdukty() below reads that loaded catalogue.
		tmp.home();
		tmp.dock();
		ContentManager.instance().update();
		ContentManager.instance().load();
		// the branches of this server, fetched on first use
		set(ContentManager.class, ContentManager.instance(), "pobocky", null);
		// The logged-in user is kept in CreatorLogin for the screens; tearDown logs out so the
		// next test starts without a user.
		CreatorLogin.instance().setUzivatel(CreatorServices.instance().login("test@example.com", "test"));

		// an uploaded photobook: the server knows it, the client has its remote id
		Produkt produkt = ContentManager.instance().getProdukty().get(0);
		// The first format and its first binding; the constructor below needs the binding to build
		// the pages.
		Format format = produkt.getFormaty().get(0);
		Vazba vazba = format.getVazby().get(0);
		projekt = ProduktPlugins.instance().getProject(produkt);
		projekt.setProdukt(produkt);
		projekt.setFormat(format);
		projekt.setNazev("Jarní výlet");
		// Builds the project's pages for the binding directly, without showing the wizard's panel.
		PluginProjektConstructor<Projekt> constructor = new PluginProjektConstructor<Projekt>();
		constructor.setProjekt(projekt);
		constructor.setVazba(vazba);
		constructor.construct();
		// The id the server assigned links this client project to the uploaded one.
		projekt.setRemoteId(upload("Jarní výlet"));
		// Made global so the screens opened by the tests act on it: the fixer test expects the
		// earlier order to end up holding this project's remote id.
		ProjektManager.setGlobal(projekt);
	}

	@After
	public void tearDown() throws Exception {
		ProjektManager.setGlobal(null);
		CreatorLogin.instance().logout();
		// the next test starts without this server's catalogue
		set(ContentManager.class, null, "instance", null);
	}

	/**
	 * Sends a named project with empty page and photo lists to the upload service and returns the
	 * id the server gives it; each call makes a separate server project, so the fixer test gets
	 * two distinct ids.
	 */
	private static long upload(String nazev) throws Exception {
		ProjektDetailVO vo = new ProjektDetailVO();
		vo.setNazev(nazev);
		vo.setStrany(new ArrayList<StranaVO>());
		vo.setFotky(new ArrayList<FotkaVO>());
		return CreatorServices.getProjektUploadService().createProjekt(vo).getId();
	}

	@Test
	public void finishScreenOrdersWithBranchAndCoupon() throws Exception {
		// Run with invokeAndWait, so the read of the frame's container after it sees the screen
		// that the last click set.
		onEdt(new Runnable() {
			public void run() {
				// ShopAction(false) must replace the finish screen by the in-app
				// ObjednavkaPriprava, or the cast on the next line throws ClassCastException.
				CreatorFrame.instance().setContainer(new ProjektUploadHotovo());
				new ShopAction(false).actionPerformed(null);
				ObjednavkaPriprava priprava = (ObjednavkaPriprava) CreatorFrame.instance().getContainer();
				((AbstractButton) get(ObjednavkaPriprava.class, priprava, "radioPobocka")).doClick();
				// The next step is only taken once branch pickup is selected, so the second form
				// opens with branch delivery.
				button(priprava, "next").doClick();
			}
		});
		final ObjednavkaPriprava2 priprava2 = (ObjednavkaPriprava2) CreatorFrame.instance().getContainer();
		// setUp cleared the cached branches, so this list comes fresh from the server; its first
		// entry is what the form must have chosen.
		PobockaVO prvni = ContentManager.instance().getPobocky().get(0);
		assertEquals("the first branch is preselected", prvni.getNazev(), priprava2.getObjednavka().getDoruceni().getPobocka().getNazev());

		// an unknown code beside a good one is refused and nothing is ordered
		final JTextField kod = (JTextField) get(ObjednavkaPriprava2.class, priprava2, "fieldKod");
		// invokeLater, not invokeAndWait: the refused code opens a modal dialog that holds the
		// click on the event thread until it is closed, so the test thread must stay free to find
		// and dispose it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				kod.setText("SLEVA10 NEPLATNY");
				button(priprava2, "order.submit").doClick();
			}
		});
		// The dialog's content pane holds the JOptionPane as its first component; disposing it
		// lets the pending click return.
		JDialog dialog = TestWorkspace.waitForDialog();
		assertEquals("Slevový kód není platný!", ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
		dialog.dispose();
		// Only the valid code this time; no dialog is expected, so waiting for the click is safe.
		onEdt(new Runnable() {
			public void run() {
				kod.setText("SLEVA10");
				button(priprava2, "order.submit").doClick();
			}
		});
		// The order is submitted in the background, so the screen is polled every 50 ms for up to
		// 20 seconds; if time runs out, the loop just ends and the reads below run on whatever
		// screen is shown.
		long konec = System.currentTimeMillis() + 20000;
		while (!(CreatorFrame.instance().getContainer() instanceof ObjednavkaHotovo) && System.currentTimeMillis() < konec) {
			Thread.sleep(50);
		}
		ObjednavkaDetailVO objednavka = (ObjednavkaDetailVO) get(ObjednavkaHotovo.class, CreatorFrame.instance().getContainer(), "objednavka");
		assertNotNull(objednavka.getId());
		assertEquals("Creator", objednavka.getZdroj());
		// The order's first item must point at the project uploaded in setUp.
		ObjednavkaPolozkaVO polozka = objednavka.getPolozky().iterator().next();
		assertEquals(projekt.getRemoteId(), polozka.getProjektId());
		DoruceniVO doruceni = objednavka.getDoruceni();
		assertEquals(prvni.getNazev(), doruceni.getPobocka().getNazev());
		assertEquals("Novák", doruceni.getPrijmeni());
		assertEquals("one print", 1, doruceni.getPocetVytisku());
		assertEquals("the coupons of the last submit only", 1, objednavka.getKupony().size());
		KuponVO kupon = objednavka.getKupony().iterator().next();
		assertEquals("SLEVA10", kupon.getCislo());
	}

	/**
	 * The click runs through invokeAndWait, so the container is checked only after the menu's
	 * handler has finished.
	 */
	@Test
	public void accountButtonLeadsToTheShopOnTheFinishScreen() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				CreatorFrame.instance().setContainer(new ProjektUploadHotovo());
				((AbstractButton) get(UzivatelMenu.class, new UzivatelMenu(), "tlacitkoUcet")).doClick();
			}
		});
		// the web shop opens in the browser; the in-app order form stays for the finish screen's button
		assertTrue(CreatorFrame.instance().getContainer() instanceof ProjektUploadHotovo);
	}

	@Test
	public void fixerReplacesTheProjectOfAnEarlierOrder() throws Exception {
		// A second uploaded project with its own id, which the order below holds before the fixer
		// runs.
		long drivejsi = upload("Starší kniha");
		ObjednavkaDetailVO objednavka = new ObjednavkaDetailVO();
		objednavka.setZdroj("Creator");
		objednavka.setPolozky(new ArrayList<ObjednavkaPolozkaVO>());
		ObjednavkaPolozkaVO polozka = new ObjednavkaPolozkaVO();
		polozka.setPocet(1);
		polozka.setProjektId(drivejsi);
		objednavka.getPolozky().add(polozka);
		// Final so the runnable can compare the table's first cell with it.
		final long id = CreatorServices.getObjednavkaService().create(objednavka).getId();

		onEdt(new Runnable() {
			public void run() {
				// The table is expected to list only the order created above, one row with the id
				// as text in column 0 and a date in column 1.
				FixerVyber vyber = new FixerVyber();
				CreatorFrame.instance().setContainer(vyber);
				JTable table = (JTable) get(FixerVyber.class, vyber, "table");
				assertEquals(1, table.getRowCount());
				assertEquals(String.valueOf(id), table.getValueAt(0, 0));
				assertNotNull("order date", table.getValueAt(0, 1));
				// A row must be selected before next, so the fixer knows which order's project to
				// replace by the global one.
				table.setRowSelectionInterval(0, 0);
				button(vyber, "next").doClick();
			}
		});

		assertTrue(CreatorFrame.instance().getContainer() instanceof FixerHotovo);
		ObjednavkaService objednavky = CreatorServices.getObjednavkaService();
		// the order now holds the new project: nothing left to replace by it, the old one would
		assertEquals(0, objednavky.listMineFixable(projekt.getRemoteId()).size());
		assertEquals(1, objednavky.listMineFixable(drivejsi).size());
	}

	/**
	 * invokeAndWait blocks until run ends; an assertion error thrown inside comes back wrapped in
	 * an InvocationTargetException, so it still fails the test.
	 */
	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** The button of the action with the given text key. */
	private static AbstractButton button(Container c, String klic) {
		// Depth-first over the component tree, returning the first button whose action's NAME
		// equals the key, or null if none does.
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton) {
				Action a = ((AbstractButton) child).getAction();
				if (a != null && klic.equals(a.getValue(Action.NAME))) {
					return (AbstractButton) child;
				}
			}
			// Every Swing component is a Container, so this descends into panels and buttons
			// alike.
			if (child instanceof Container) {
				AbstractButton b = button((Container) child, klic);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
