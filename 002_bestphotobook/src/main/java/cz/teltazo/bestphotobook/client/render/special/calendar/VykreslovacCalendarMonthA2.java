/*
 * Builds a month block with the month name and optional year on the side opposite the project
 * alignment. A day grid half the block's width sits on the aligned side. All dates come from list
 * entry 0.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.MesicGridBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

import org.jdesktop.swingx.color.ColorUtil;

public class VykreslovacCalendarMonthA2 extends AbstractVykreslovacCalendar {

	public VykreslovacCalendarMonthA2() {
		super(1);
	}

	@Override
	public AbstractBox initBoxVnitrni() {

		// The result is discarded; the call only makes an empty list fail with
		// IndexOutOfBoundsException before any box is built.
		getGregorianCalendar(0);
		FontSizer font = getFont1();
		Alignment alignment = getProjekt().getAlignment();
		Alignment opposite = Alignment.opposite(getProjekt().getAlignment());

		AbstractBox root = getRoot1();

		// mesic a rok
		root.add(new TextBox(Alignment.plus(opposite,Alignment.TOP),getMesicString(), font.getRelative(1, isLandscape() ? 10f : 8f), getProjekt().getBarvaNormalniText()));
		if (getProjekt().isShowYear()) {
			root.add(new TextBox(Alignment.plus(opposite,Alignment.BOTTOM),getRokRange(), font.getRelative(1, 40f), ColorUtil.setAlpha(getProjekt().getBarvaNormalniText(),50), false));		
		}

		// kalendar aka. mriza dnu mesice
		AlignedBox mesic = new AlignedBox(Alignment.plus(alignment,Alignment.TOP),50,100);
		// The year and month come from entry 0, and the month is 0-based as Calendar.MONTH returns
		// it.
		mesic.add(new MesicGridBox(getProjekt(), getRokInt(), getMesicInt(), Alignment.RIGHT, true, true, font.getRelative(isLandscape() ? 7f : 6f)));
		root.add(mesic);

		return root;
	}

}
