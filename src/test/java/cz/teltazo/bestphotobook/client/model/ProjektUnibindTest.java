package cz.teltazo.bestphotobook.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.ui.editor.FotoknihaFixture;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The unibind binding (id 102) of a photobook: its two leading empty pages become the unibind
 * cover, and the colour picked for it is kept in the saved project.
 */
public class ProjektUnibindTest {

	@ClassRule
	public static TemporaryFolder workspace = DateProduktFixture.workspace();

	private static Produkt produkt;

	@BeforeClass
	public static void setUp() throws Exception {
		SimpleBlockVO obalka = new SimpleBlockVO(2, 2, null, 0, false, TypStrany.PRAZDNA);
		obalka.setId(1021L);
		SimpleBlockVO strany = new SimpleBlockVO(4, 8, null, 1, true, TypStrany.NORMAL);
		strany.setId(1022L);
		produkt = DateProduktFixture.produkt("Photobook", obalka, strany);
		VazbaVO vazba = produkt.getFormaty().get(0).getVazby().get(0).getVo();
		vazba.setId(102L);
		vazba.setMinStran(4);
		vazba.setMaxStran(8);
		// loading resolves the product of the project file in the loaded content
		ContentManager.instance().getProdukty().add(produkt);
	}

	@Test
	public void unibindCoverPagesKeepTheirColour() throws Exception {
		Projekt projekt = FotoknihaFixture.otevri(produkt, "Krouzkova");

		assertTrue(projekt.getStrany().get(0) instanceof StranaUnibind);
		assertTrue(projekt.getStrany().get(1) instanceof StranaUnibind);
		assertTrue(projekt.getStrany().get(2) instanceof StranaPlusSablona);
		assertEquals("wine-true", projekt.getUnibind().toString());

		// what picking a colour in EditorStranaUnibind sets
		projekt.setUnibind(new ResourceUnibind(true, "black"));
		ProjektBinder.saveProjekt(projekt);
		Projekt nacteny = ProjektBinder.loadFromXML("Krouzkova");

		assertEquals("black-true", nacteny.getUnibind().toString());
		assertTrue(nacteny.getStrany().get(0) instanceof StranaUnibind);
		assertTrue(nacteny.getStrany().get(1) instanceof StranaUnibind);
		assertEquals(projekt.getStrany().size(), nacteny.getStrany().size());
	}
}
