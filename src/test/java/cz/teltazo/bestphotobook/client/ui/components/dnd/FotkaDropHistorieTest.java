package cz.teltazo.bestphotobook.client.ui.components.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.history.HistoryManager;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Hrbet;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.editor.EditorStranaNova;
import cz.teltazo.bestphotobook.client.ui.editor.FotoknihaFixture;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The page editor's canvas: a photo from the strip dropped on a field, a field dragged onto
 * another (swap) and a photo dropped beside the fields (page background), through the canvas
 * panel's FotkaDNDTargetAdapter; then undo and redo of those edits through HistoryManager.
 */
public class FotkaDropHistorieTest {

	@Rule
	public TemporaryFolder workspace = DateProduktFixture.workspace();

	private Projekt projekt;
	private StranaPlusSablona strana;
	private VykreslovaciPanel panel;
	private VykreslovacStrana vykreslovac;
	private DropTarget dropTarget;
	private final FotkaDNDTargetAdapter adapter = new FotkaDNDTargetAdapter(false);

	@Before
	public void platno() throws Exception {
		projekt = FotoknihaFixture.otevri("Fotokniha platno");
		// edits are recorded below by the same call the delayed history notifier makes
		HistoryManager.instance().setEnabled(false);
		HistoryManager.instance().doClear();
		strana = (StranaPlusSablona) projekt.getStrana(2);
		strana.setSablona(FotoknihaFixture.dveFotky(projekt));
		// the page open in the page editor
		projekt.setAktualniStrana(strana);

		vykreslovac = new VykreslovacStrana();
		vykreslovac.setEntita(strana);
		panel = new VykreslovaciPanel();
		panel.setVykreslovac(vykreslovac);
		Dimension rozmery = strana.getRozmery();
		panel.setSize(rozmery.width * 2, rozmery.height * 2);
		dropTarget = new DropTarget(panel, DnDConstants.ACTION_COPY_OR_MOVE, adapter, true);
	}

	@After
	public void zavri() throws Exception {
		HistoryManager.instance().setEnabled(true);
		ProjektManager.setGlobal(null);
	}

	/** A drop of the transfer at the point, as the canvas receives it from a drag. */
	private void drop(final Transferable transfer, Point kam) {
		adapter.drop(new DropTargetDropEvent(dropTarget.getDropTargetContext(), kam, DnDConstants.ACTION_COPY,
				DnDConstants.ACTION_COPY_OR_MOVE) {
			@Override
			public Transferable getTransferable() {
				return transfer;
			}

			@Override
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return transfer.isDataFlavorSupported(flavor);
			}

			@Override
			public void acceptDrop(int dropAction) {
			}

			@Override
			public void dropComplete(boolean success) {
			}
		});
	}

	private Point naPole(int index) {
		Point p = vykreslovac.getPozicePrvku(strana.getPrvky().get(index), panel.getSize());
		return new Point(p.x + 10, p.y + 10);
	}

	private Prvek prvek(int index) {
		return ((StranaPlusSablona) projekt.getStrana(2)).getPrvky().get(index);
	}

	/** An imported photo: its working copy lies in the project's folder. */
	private Fotka fotka(int serial) throws IOException {
		Fotka fotka = new Fotka("foto" + serial + ".jpg", projekt, serial, serial, 80, 60);
		File soubor = fotka.getFile(ImageQuality.PRACOVNI);
		soubor.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", soubor);
		return fotka;
	}

	private void ulozHistorii() {
		HistoryManager.instance().doSave(projekt);
	}

	@Test
	public void dropSwapAndBackgroundThenUndoAndRedo() throws Exception {
		Fotka more = fotka(1);
		Fotka hory = fotka(2);
		ulozHistorii();

		drop(new FotkaDNDTransfer(more), naPole(0));
		assertEquals(more, prvek(0).getFotka());
		assertNull(prvek(1).getFotka());
		ulozHistorii();

		// the field's photo dragged onto the other field swaps the two
		drop(new FotkaDNDTransferSwap(more, prvek(0)), naPole(1));
		assertNull(prvek(0).getFotka());
		assertEquals(more, prvek(1).getFotka());
		ulozHistorii();

		// the page's bleed lies outside both fields; a field's photo is never taken for it
		drop(new FotkaDNDTransferSwap(more, prvek(1)), new Point(1, 1));
		assertNull(((PozadiEntita) strana.getPozadi()).getEntita());
		drop(new FotkaDNDTransfer(hory), new Point(1, 1));
		assertEquals(hory, ((PozadiEntita) strana.getPozadi()).getEntita());

		HistoryManager.instance().doUndo();
		assertEquals(more, prvek(0).getFotka());
		assertNull(prvek(1).getFotka());
		HistoryManager.instance().doRedo();
		assertNull(prvek(0).getFotka());
		assertEquals(more, prvek(1).getFotka());
	}

	@Test
	public void undoGivesBackASpreadBackground() throws Exception {
		Fotka more = fotka(1);
		StranaPlusPozadi leva = (StranaPlusPozadi) projekt.getLevaStrana(projekt.getStrana(4));
		((PozadiEntita) leva.getPozadi()).setEntita(more);
		// the panorama choice of the background editor
		leva.setPozadiDvoustrana(true);
		ulozHistorii();
		drop(new FotkaDNDTransfer(fotka(2)), naPole(0));
		ulozHistorii();

		HistoryManager.instance().doUndo();
		leva = (StranaPlusPozadi) projekt.getLevaStrana(projekt.getStrana(4));
		StranaPlusPozadi prava = (StranaPlusPozadi) projekt.getPravaStrana(leva);
		assertSame(leva.getPozadi(), prava.getPozadi());
		assertTrue(((PozadiEntita) leva.getPozadi()).isDvoustrana());
		assertEquals(more, ((PozadiEntita) leva.getPozadi()).getEntita());
	}

	@Test
	public void undoKeepsTheFlipOfABackground() throws Exception {
		drop(new FotkaDNDTransfer(fotka(1)), new Point(1, 1));
		// the background's quick button "flip vertically"
		((PozadiEntita) strana.getPozadi()).getTransformace().flipVertical();
		ulozHistorii();
		drop(new FotkaDNDTransfer(fotka(2)), naPole(0));
		ulozHistorii();

		HistoryManager.instance().doUndo();
		znovuNacti();
		assertTrue(((PozadiEntita) strana.getPozadi()).getTransformace().isFlipVertical());
	}

	@Test
	public void undoStaysInTheNextProject() throws Exception {
		ulozHistorii();
		drop(new FotkaDNDTransfer(fotka(1)), naPole(0));
		ulozHistorii();
		// as ProjektManager clears the history on close and open
		HistoryManager.instance().doClear();
		projekt = FotoknihaFixture.otevri("Druha kniha");
		ulozHistorii();

		assertTrue("nothing to undo in the next project", HistoryManager.instance().getQueque().isEmpatyPast());
	}

	/** The page 2 of the project, shown again on the canvas as after undo or redo. */
	private void znovuNacti() {
		strana = (StranaPlusSablona) projekt.getStrana(2);
		vykreslovac.setEntita(strana);
	}

	@Test
	public void anAppliedStateStaysAsItWasStored() throws Exception {
		Fotka p1 = fotka(1);
		ulozHistorii();
		drop(new FotkaDNDTransfer(p1), naPole(0));
		ulozHistorii();
		HistoryManager.instance().doUndo();
		HistoryManager.instance().doRedo();
		znovuNacti();
		drop(new FotkaDNDTransfer(fotka(3)), naPole(0));
		ulozHistorii();

		HistoryManager.instance().doUndo();
		assertEquals(p1, prvek(0).getFotka());
	}

	@Test
	public void anAppliedSpineStaysAsItWasStored() throws Exception {
		// a new project's spine, as its constructor sets it; then the spine text panel's edits,
		// each recorded as the notifier records them
		projekt.setHrbet(new Hrbet());
		projekt.getHrbet().getDekoraceText().setText("AAA");
		HistoryManager.instance().doSave(projekt.getHrbet());
		projekt.getHrbet().getDekoraceText().setText("BBB");
		HistoryManager.instance().doSave(projekt.getHrbet());
		HistoryManager.instance().doUndo();
		projekt.getHrbet().getDekoraceText().setText("CCC");
		HistoryManager.instance().doSave(projekt.getHrbet());

		HistoryManager.instance().doUndo();
		assertEquals("AAA", projekt.getHrbet().getDekoraceText().getText());
	}

	@Test
	public void undoOfTheSpineKeepsItsFontSize() throws Exception {
		projekt.setHrbet(new Hrbet());
		DekoraceText text = projekt.getHrbet().getDekoraceText();
		text.setFont(text.getFont().deriveFont(40f));
		HistoryManager.instance().doSave(projekt.getHrbet());
		projekt.getHrbet().getDekoraceText().setText("BBB");
		HistoryManager.instance().doSave(projekt.getHrbet());

		HistoryManager.instance().doUndo();
		assertEquals(40f, projekt.getHrbet().getDekoraceText().getFont().getSize2D(), 0f);
	}

	@Test
	public void theFirstPagesAddedAfterOpeningAreUndone() throws Exception {
		// the editor opens the project, as after loading it from the Welcome list, and the history
		// notifier records it after its delay
		HistoryManager.instance().setEnabled(true);
		new ProjektManager().setPhaseUnchecked(ProjektManager.PHASE_EDITOR);
		for (int i = 0; i < 30 && HistoryManager.instance().getQueque().getActual() == null; i++) {
			Thread.sleep(100);
		}
		HistoryManager.instance().setEnabled(false);
		int strany = projekt.getStrany().size();
		// the page editor's "add pages" at the end; the first new page becomes the current one
		EditorStranaNova editor = new EditorStranaNova();
		editor.openAdvancedEditorDialog();
		editor.sablonaSelected(null, null);
		ulozHistorii();

		HistoryManager.instance().doUndo();
		assertEquals(strany, projekt.getStrany().size());
		assertSame(projekt.getStrana(strany - 1), projekt.getAktualniStrana());
		assertTrue("never before the opened project", HistoryManager.instance().getQueque().isEmpatyPast());
	}
}
