package cz.teltazo.bestphotobook.client.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.teltazo.bestphotobook.client.content.structure.StructureFacade;
import cz.teltazo.bestphotobook.client.content.structure.StructureViolationException;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.Message;
import cz.teltazo.bestphotobook.client.ui.plugin.product.photobook.PhotobookValidator;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project editor (ProjektStrany) on a photobook of a cover and 4 pages: pages added, moved and
 * removed through StructureFacade as its side panel and page strip call it, the structure's
 * refusals, and a layout given to the selected pages through EditorStranaLayout.
 */
public class ProjektStranyStrukturaTest {

	@Rule
	public TemporaryFolder workspace = DateProduktFixture.workspace();

	private Projekt projekt;

	@Before
	public void fotokniha() throws Exception {
		projekt = FotoknihaFixture.otevri("Fotokniha strany");
	}

	@After
	public void zavri() throws Exception {
		ProjektManager.setGlobal(null);
	}

	/** A new template page of the user block, built as EditorStranaNova builds it. */
	private StranaPlusSablona novaStrana() {
		StranaPlusSablona strana = new StranaPlusSablona();
		strana.initialize(projekt.getVazba(), projekt.newSerialStrany(), projekt.getStrana(2).getBlockVO());
		strana.initialize(null, TypStrany.NORMAL);
		strana.setPozadi(new PozadiEntita());
		return strana;
	}

	@Test
	public void pagesAreAddedMovedAndRemoved() throws Exception {
		assertEquals(Integer.valueOf(4), projekt.getPocetStranVnitrni());
		AbstractStrana treti = projekt.getStrana(3);

		// two pages inserted before page index 3
		StranaPlusSablona a = novaStrana();
		StranaPlusSablona b = novaStrana();
		new StructureFacade().addStrany(new ArrayList<AbstractStrana>(Arrays.asList(a, b)), 3);
		assertEquals(Integer.valueOf(6), projekt.getPocetStranVnitrni());
		assertSame(a, projekt.getStrana(3));
		assertSame(b, projekt.getStrana(4));
		assertSame(treti, projekt.getStrana(5));

		// the page strip drags the last page onto index 3
		AbstractStrana posledni = projekt.getStrana(7);
		new StructureFacade().presunStranu(posledni, 3);
		assertSame(posledni, projekt.getStrana(3));
		assertSame(a, projekt.getStrana(4));

		new StructureFacade().removeStrana(a);
		assertEquals(Integer.valueOf(5), projekt.getPocetStranVnitrni());
		assertSame(b, projekt.getStrana(4));
		assertEquals(7, projekt.getStrany().size());
	}

	/** The messages of the page-count check that sending to print runs. */
	private List<Message> zpravyPoctuStran() {
		final List<Message> zpravy = new ArrayList<Message>();
		new PhotobookValidator() {
			{
				setProjekt(projekt);
				validateDiv4();
				zpravy.addAll(messages);
			}
		};
		return zpravy;
	}

	@Test
	public void pagesAddedBeforeThePageEditorAndTheirCountOfFour() throws Exception {
		// the project editor's "add pages" as its page strip opens it, the page editor never
		// opened: 4 pages by default
		new ProjektManager().setPhaseUnchecked(ProjektManager.PHASE_STRANY);
		EditorStranaNova editor = new EditorStranaNova();
		editor.openAdvancedEditorDialog();
		editor.sablonaSelected(null, null);
		assertEquals(Integer.valueOf(8), projekt.getPocetStranVnitrni());
		// 8 inner pages and the two covers: no padding, no warning
		assertEquals(Integer.valueOf(0), projekt.getDoplnekStranVnitrni4());
		assertTrue(zpravyPoctuStran().isEmpty());

		new StructureFacade().removeStrana(projekt.getStrana(3));
		assertEquals(1, zpravyPoctuStran().size());
	}

	@Test
	public void structureRefusesFewerPagesThanTheMinimumAndMovingTheCover() throws Exception {
		AbstractStrana strana = projekt.getStrana(2);
		try {
			new StructureFacade().removeStrana(strana);
			fail("a photobook keeps at least " + FotoknihaFixture.MIN_STRAN + " pages");
		} catch (StructureViolationException ex) {
			assertSame(strana, projekt.getStrana(2));
		}
		AbstractStrana obalka = projekt.getStrana(0);
		try {
			new StructureFacade().presunStranu(obalka, 3);
			fail("the cover is not a user block");
		} catch (StructureViolationException ex) {
			assertSame(obalka, projekt.getStrana(0));
		}
		// a template page may not take the cover's place
		try {
			new StructureFacade().presunStranu(projekt.getStrana(4), 1);
			fail("the structure starts with the cover");
		} catch (StructureViolationException ex) {
			assertEquals(TypStrany.OBALKA, projekt.getStrana(1).getTypStrany());
		}
	}

	@Test
	public void layoutIsGivenToEverySelectedPage() {
		StranaPlusSablona s2 = (StranaPlusSablona) projekt.getStrana(2);
		StranaPlusSablona s3 = (StranaPlusSablona) projekt.getStrana(3);
		StranaPlusSablona s4 = (StranaPlusSablona) projekt.getStrana(4);
		Sablona sablona = FotoknihaFixture.dveFotky(projekt);

		EditorStranaLayout editor = new EditorStranaLayout();
		editor.setEntitaCollection(new ArrayList<StranaPlusSablona>(Arrays.asList(s2, s3)));
		// a single click on a template applies it and keeps the editor open
		editor.sablonaSelected(sablona, new EntitaSelectionEvent(sablona));

		for (StranaPlusSablona s : Arrays.asList(s2, s3)) {
			assertSame(sablona, s.getSablona());
			assertEquals(2, s.getPrvky().size());
		}
		assertNull(s4.getSablona());
		List<AbstractStrana> strany = projekt.getStrany();
		assertEquals(6, strany.size());
	}
}
