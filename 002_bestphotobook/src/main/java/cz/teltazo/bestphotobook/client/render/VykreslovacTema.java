/*
 * Paints a preview tile for a theme. setEntita applies the theme to a placeholder
 * StranaPlusSablona, and doPaint renders that page at preview quality through VykreslovacStrana.
 * It then draws a light grey 20 px caption strip with the theme name and disposes the graphics.
 * The caption coordinates assume a 150 by 150 tile. The constructor builds a one-field photo
 * template and the placeholder page, then throws UnsupportedOperationException.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.dock.model.produkty.Align;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.utils.LokalizaceUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;

public class VykreslovacTema extends Vykreslovac<Tema> {

	private StranaPlusSablona fake;

	/**
	 * Every field built here is centred; the coordinates are stored as given, without scaling.
	 */
	public static PoleVO newPole(int index, float x, float y, float w, float h, PoleTyp typ) {
		PoleVO p = new PoleVO();
		p.setIndex(index);
		p.setPx(x);
		p.setPy(y);
		p.setPwidth(w);
		p.setPheight(h);
		p.setTyp(typ);
		p.setAlign(Align.CENTER);
		return p;
	}

	public VykreslovacTema() {
		ArrayList<PoleVO> pvos = new ArrayList<PoleVO>();
		pvos.add(newPole(0, 15f, 0.1f, 0.7f, 0.5f, PoleTyp.FOTKA));
		SablonaVO svo = new SablonaVO();
		svo.setNazev("");
		svo.setPole(pvos);

		new Sablona(svo, new Dimension(150, 150));
		fake = new StranaPlusSablona();
		throw new UnsupportedOperationException("Vazba??");
	}

	@Override
	public void setEntita(Tema entita) {
		super.setEntita(entita);
		// Requires the placeholder page created in the constructor.
		entita.apply(fake);
	}

	/**
	 * A null name yields a single space; a name containing '=' is resolved through
	 * LokalizaceUtils.
	 */
	private String getNazev() {
		String nazev = " ";
		if (getEntita().getNazev() != null) {
			if (getEntita().getNazev().contains("=")) {
				nazev = LokalizaceUtils.string(getEntita().getNazev());
			} else {
				nazev = getEntita().getNazev();
			}
		}
		return nazev;

	}
	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		VykreslovacStrana vs = new VykreslovacStrana();
		vs.setEntita(fake);
		vs.doPaint(g2, vnejsiRozmery, ImageQuality.NAHLED);

		g2.setPaint(Color.LIGHT_GRAY);
		g2.fillRect(0, 130, 150, 20);
		g2.setPaint(Color.BLACK);
		g2.setFont(new Font("dialog", Font.PLAIN, 14));
		g2.drawString(getNazev(), 5, 145);
		// The graphics context is disposed here, so callers cannot draw on it afterwards.
		g2.dispose();

	}

}
