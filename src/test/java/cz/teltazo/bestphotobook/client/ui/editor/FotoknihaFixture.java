package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Dimension;
import java.util.Arrays;

/**
 * A photobook built in code the way the catalogue delivers it (a cover of two pages, then a user
 * block of 4 to 8 template pages), created through ProduktPlugins as the new-project wizard does
 * and opened as the global project. The caller sets the workspace first
 * (DateProduktFixture.workspace).
 */
public class FotoknihaFixture {

	public static final int MIN_STRAN = 4;
	public static final int MAX_STRAN = 8;

	public static Projekt otevri(String nazev) throws Exception {
		SimpleBlockVO obalka = new SimpleBlockVO(2, 2, null, 0, false, TypStrany.OBALKA);
		obalka.setId(11L);
		SimpleBlockVO strany = new SimpleBlockVO(MIN_STRAN, MAX_STRAN, null, 1, true, TypStrany.NORMAL);
		strany.setId(12L);
		Produkt produkt = DateProduktFixture.produkt("Photobook", obalka, strany);
		VazbaVO vazba = produkt.getFormaty().get(0).getVazby().get(0).getVo();
		vazba.setMinStran(MIN_STRAN);
		vazba.setMaxStran(MAX_STRAN);
		return otevri(produkt, nazev);
	}

	/** A project of the product's first format and binding, created through ProduktPlugins and opened as the global project. */
	public static Projekt otevri(Produkt produkt, String nazev) throws Exception {
		Projekt projekt = ProduktPlugins.instance().getProject(produkt);
		projekt.setProdukt(produkt);
		projekt.setFormat(produkt.getFormaty().get(0));
		projekt.setNazev(nazev);
		PluginProjektConstructor constructor = ProduktPlugins.instance().getConstructor(projekt);
		constructor.setVazba(produkt.getFormaty().get(0).getVazby().get(0));
		constructor.construct();
		projekt.precislujStrany();
		ProjektManager.setGlobal(projekt);
		return projekt;
	}

	/** A template with two photo fields side by side and a margin of background around them. */
	public static Sablona dveFotky(Projekt projekt) {
		SablonaVO vo = new SablonaVO(21L, 21L, "dve fotky", VydaniStav.PRODUKCE, 1, Arrays.asList(
				new PoleVO(0, 0, 0, 0, 0, PoleTyp.FOTKA, 0.1f, 0.1f, 0.35f, 0.8f),
				new PoleVO(1, 0, 0, 0, 0, PoleTyp.FOTKA, 0.55f, 0.1f, 0.35f, 0.8f)));
		Dimension rozmery = projekt.getVazba().getRozmery();
		return new Sablona(vo, rozmery);
	}
}
