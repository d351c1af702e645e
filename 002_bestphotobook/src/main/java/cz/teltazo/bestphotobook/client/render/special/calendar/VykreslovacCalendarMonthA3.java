/*
 * Builds a month block that places a half-width panel on the project's alignment side. The panel
 * has a filled header with the month name above a bordered day grid. The optional year range sits
 * at the bottom of the opposite side. All dates come from list entry 0.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.MesicGridBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

import org.jdesktop.swingx.color.ColorUtil;

public class VykreslovacCalendarMonthA3 extends AbstractVykreslovacCalendar {

	public VykreslovacCalendarMonthA3() {
		super(1);
	}

	@Override
	public AbstractBox initBoxVnitrni() {

		// The result is discarded; this only makes an empty list throw before any layout is built.
		getGregorianCalendar(0);
		FontSizer font = getFont1();
		Alignment alignment = getProjekt().getAlignment();
		Alignment opposite = Alignment.opposite(getProjekt().getAlignment());

		AbstractBox root = getRoot1();

		// root1 takes half the width on the aligned side and holds both the header and the grid.
		AlignedBox root1 = new AlignedBox(alignment,50,100);
		root.add(root1);

		if (getProjekt().isShowYear()) {
			// rok
			root.add(new TextBox(Alignment.plus(opposite,Alignment.BOTTOM),getRokRange(), font.getRelative(1, 40f), ColorUtil.setAlpha(getProjekt().getBarvaNormalniText(),50),false));
		}

		// hlavicka s mesicem a mrizka dnu
		AlignedBox mesicHead = new AlignedBox(Alignment.TOP,100,20);
		// Background and border share the fill colour, so the header reads as one solid bar above
		// the grid.
		mesicHead.setBackground(getProjekt().getBarvaNormalniFill());
		mesicHead.setBorder(getProjekt().getBarvaNormalniFill());
		mesicHead.setPaddingHorizontal(0.05);
		mesicHead.add(new TextBox(Alignment.LEFT, getMesicString(), font.getRelative(1, 6f), getProjekt().getBarvaNormalniText()));

		// The heights 20 and 80 split root1 completely between the header and the grid.
		AlignedBox mesicMain = new AlignedBox(Alignment.BOTTOM,100,80);
		// Compared with the other grid layout, this one is centred, passes false as its second
		// flag, and uses the smaller font 5f.
		mesicMain.add(new MesicGridBox(getProjekt(), getRokInt(), getMesicInt(), Alignment.CENTER, true, false , font.getRelative(5f)));
		mesicMain.setBorder(getProjekt().getBarvaNormalniFill());

		root1.add(mesicHead);
		root1.add(mesicMain);

		return root;
	}

}
