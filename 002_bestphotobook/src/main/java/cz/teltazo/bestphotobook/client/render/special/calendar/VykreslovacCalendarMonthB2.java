/*
 * Builds a page with two months side by side, calendar indices 0 and 1, each in its own box
 * holding a MesicGridBox with the month name above it. When the project shows the year, the year
 * range is drawn at the bottom at alpha 50. Both month boxes go onto the root from getRoot1(),
 * which is returned.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.MesicGridBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

import org.jdesktop.swingx.color.ColorUtil;

/**
 * dva mesice vedle sebe, kazdy s nazvem nahore a mrizkou dnu
 */
public class VykreslovacCalendarMonthB2 extends AbstractVykreslovacCalendar {
	public VykreslovacCalendarMonthB2() {
		super(2);
	}

	@Override
	public AbstractBox initBoxVnitrni() {
		getGregorianCalendar(0);
		final FontSizer font = getFont1();
		Alignment.opposite(getProjekt().getAlignment());
		AbstractBox root = getRoot1();

		// text roku dole
		if (getProjekt().isShowYear()) {
			root.add(new TextBox(Alignment.BOTTOM, getRokRange(), font.getRelative(1, 40), ColorUtil.setAlpha(getProjekt()
					.getBarvaNormalniText(), 50), false));
		}

		// mesic vlevo
		AlignedBox mesic0 = new AlignedBox(Alignment.TOP_LEFT, 45, 100);
		// The left and right boxes differ only in calendar index and in TOP_LEFT versus TOP_RIGHT
		// anchoring. Landscape pages use larger grid (7 vs 6) and title (10 vs 8) font sizes.
		mesic0.add(new MesicGridBox(getProjekt(), getRokInt(0), getMesicInt(0), Alignment.RIGHT, true, true, font.getRelative(
				isLandscape() ? 7F : 6F)));
		mesic0.add(new TextBox(Alignment.TOP, getMesicString(0), font.getRelative(1, isLandscape() ? 10 : 8), getProjekt()
				.getBarvaNormalniText()));

		// mesic vpravo
		AlignedBox mesic1 = new AlignedBox(Alignment.TOP_RIGHT, 45, 100);
		mesic1.add(new MesicGridBox(getProjekt(), getRokInt(1), getMesicInt(1), Alignment.RIGHT, true, true, font.getRelative(
				isLandscape() ? 7F : 6F)));
		mesic1.add(new TextBox(Alignment.TOP, getMesicString(1), font.getRelative(1, isLandscape() ? 10 : 8), getProjekt()
				.getBarvaNormalniText()));

		root.add(mesic0);
		root.add(mesic1);
		return root;
	}
}
