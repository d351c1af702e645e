/*
 * Calls the static EditorStranaVyplnit.vyplnit with a list of pages, a list of photos and a fill
 * method, then checks the returned count, where each photo landed and the photo's use count. Every
 * page comes from one small template of photo, text and photo fields with an empty background, so
 * the three methods can be compared on the same layout. Photos are taken in list order. Template
 * fills only empty photo fields, background fills only empty backgrounds, and both fills a page's
 * background before its fields, page by page.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cz.teltazo.bestphotobook.client.model.Barva;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.VyplnitMetoda;
import cz.teltazo.bestphotobook.client.model.VyplnitMetoda.Metoda;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Which unused photos the page fill puts where, for each fill method.
 */
public class EditorStranaVyplnitTest {

	/** The photos belong to no saved project, so no open project may look for their files. */
	@Before
	public void bezProjektu() {
		ProjektManager.setGlobal(null);
	}

	/** A template page with fields [FOTKA, TEXT, FOTKA] and an empty background. */
	private static StranaPlusSablona strana() {
		Sablona sablona = new Sablona(new Dimension(100, 100));
		// The text field sits between the two photo fields in the list, so prvky index 1 is the
		// one each fill must skip.
		sablona.getPole().add(VyplnitMetoda.newPole(0, 0, 0, 50, 50, PoleTyp.FOTKA));
		sablona.getPole().add(VyplnitMetoda.newPole(1, 0, 60, 100, 40, PoleTyp.TEXT));
		sablona.getPole().add(VyplnitMetoda.newPole(2, 50, 0, 50, 50, PoleTyp.FOTKA));
		StranaPlusSablona strana = new StranaPlusSablona();
		strana.initialize(sablona, TypStrany.NORMAL);
		// Each page gets its own background object; the spread test later makes two pages share
		// one by assigning the same object.
		strana.setPozadi(new PozadiEntita());
		return strana;
	}

	private static List<Fotka> fotky(int pocet) {
		List<Fotka> list = new ArrayList<Fotka>();
		for (int i = 1; i <= pocet; i++) {
			// Photos get serials 1 to pocet and no project; for pocet 4 the names are foto1.jpg to
			// foto4.jpg.
			list.add(new Fotka("foto" + i + ".jpg", null, i, i, 800, 600));
		}
		return list;
	}

	private static PozadiEntita pozadi(StranaPlusSablona strana) {
		return (PozadiEntita) strana.getPozadi();
	}

	@Test
	public void templateFillsEmptyPhotoFieldsInPageOrderAndLeavesTheRest() {
		StranaPlusSablona s1 = strana();
		StranaPlusSablona s2 = strana();
		Fotka puvodni = new Fotka("old.jpg", null, 99, 99, 800, 600);
		s1.getPrvky().get(2).setFotka(puvodni);
		List<Fotka> f = fotky(4);

		// Trace: s1 field 0 takes f0, and s1 field 2 already holds puvodni, so it is skipped. s2
		// field 0 takes f1 and s2 field 2 takes f2. That gives 3 placements, and f3 is never used,
		// so its count stays 0.
		int pocet = EditorStranaVyplnit.vyplnit(Arrays.asList(s1, s2), f, Metoda.SABLONA);

		assertEquals(3, pocet);
		assertSame(f.get(0), s1.getPrvky().get(0).getFotka());
		assertNull(s1.getPrvky().get(1).getFotka());
		assertSame(puvodni, s1.getPrvky().get(2).getFotka());
		assertSame(f.get(1), s2.getPrvky().get(0).getFotka());
		assertSame(f.get(2), s2.getPrvky().get(2).getFotka());
		assertNull(pozadi(s1).getEntita());
		assertNull(pozadi(s2).getEntita());
		assertEquals(0, f.get(3).getPouzito());
	}

	@Test
	public void backgroundFillsOnlyEmptyBackgroundsAndASpreadOnce() {
		StranaPlusSablona barevna = strana();
		Barva barva = Barva.newInstance(Color.RED);
		pozadi(barevna).setEntita(barva);
		StranaPlusSablona leva = strana();
		StranaPlusSablona prava = strana();
		prava.setPozadi(leva.getPozadi());
		StranaPlusSablona dalsi = strana();
		List<Fotka> f = fotky(3);

		// Trace: barevna already has a colour and is skipped. leva and prava share one background
		// object, which is filled once with f0; checking it through prava shows the sharing. dalsi
		// takes f1, so the count is 2 and f2 is left unused.
		int pocet = EditorStranaVyplnit.vyplnit(Arrays.asList(barevna, leva, prava, dalsi), f, Metoda.POZADI);

		assertEquals(2, pocet);
		assertSame(barva, pozadi(barevna).getEntita());
		assertSame(f.get(0), pozadi(prava).getEntita());
		assertSame(f.get(1), pozadi(dalsi).getEntita());
		assertNull(dalsi.getPrvky().get(0).getFotka());
	}

	@Test
	public void bothFillsBackgroundBeforeFieldsAndStopsWhenPhotosRunOut() {
		StranaPlusSablona s1 = strana();
		StranaPlusSablona s2 = strana();
		List<Fotka> f = fotky(4);

		// Trace: s1 background takes f0, s1 field 0 takes f1, s1 field 2 takes f2, and s2
		// background takes f3. The photos then run out, so s2's fields stay empty and the count is
		// 4.
		int pocet = EditorStranaVyplnit.vyplnit(Arrays.asList(s1, s2), f, Metoda.OBOJI);

		assertEquals(4, pocet);
		assertSame(f.get(0), pozadi(s1).getEntita());
		assertSame(f.get(1), s1.getPrvky().get(0).getFotka());
		assertSame(f.get(2), s1.getPrvky().get(2).getFotka());
		assertSame(f.get(3), pozadi(s2).getEntita());
		assertNull(s2.getPrvky().get(0).getFotka());
		// Each placement raises the use count, so f1, placed once, reads 1.
		assertEquals(1, f.get(1).getPouzito());
	}
}
