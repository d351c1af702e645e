/*
 * Builds two side-by-side month panels, index 0 on the left and 1 on the right. Each panel is a
 * filled header with the month name and year over a bordered MesicGridBox. Both panels are built
 * the same way and only then added to the root from getRoot1(), which is returned.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.MesicGridBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

/**
 * dva mesice vedle sebe, kazdy s hlavickou (mesic a rok) a mrizkou dnu
 */
public class VykreslovacCalendarMonthB3 extends AbstractVykreslovacCalendar {

	public VykreslovacCalendarMonthB3() {
		super(2);
	}

	@Override
	public AbstractBox initBoxVnitrni() {
		FontSizer font = getFont1();
		AbstractBox root = getRoot1();

		// levy list
		AlignedBox root1 = new AlignedBox(Alignment.LEFT, 48, 100);

		// The header's ph of 20 and the grid box's ph of 80 add up to the panel's 100. The
		// header's background and border share the normal fill colour, so its border does not
		// stand out from its fill.
		AlignedBox mesicHead1 = new AlignedBox(Alignment.TOP, 100, 20);
		mesicHead1.setBackground(getProjekt().getBarvaNormalniFill());
		mesicHead1.setBorder(getProjekt().getBarvaNormalniFill());
		mesicHead1.setPaddingHorizontal(0.05);
		mesicHead1.add(new TextBox(Alignment.LEFT, getMesicString(0) + " " + getRokString(0), font.getRelative(1, 6),
				getProjekt().getBarvaNormalniText()));

		AlignedBox mesicMain1 = new AlignedBox(Alignment.BOTTOM, 100, 80);
		// The grid here passes false as its second flag, where the other layouts in this package
		// pass true.
		mesicMain1.add(new MesicGridBox(getProjekt(), getRokInt(0), getMesicInt(0), Alignment.CENTER, true, false, font
				.getRelative((float) 5)));
		mesicMain1.setBorder(getProjekt().getBarvaNormalniFill());

		root1.add(mesicHead1);
		root1.add(mesicMain1);

		// pravy list
		AlignedBox root2 = new AlignedBox(Alignment.RIGHT, 48, 100);

		AlignedBox mesicHead2 = new AlignedBox(Alignment.TOP, 100, 20);
		mesicHead2.setBackground(getProjekt().getBarvaNormalniFill());
		mesicHead2.setBorder(getProjekt().getBarvaNormalniFill());
		mesicHead2.setPaddingHorizontal(0.05);
		mesicHead2.add(new TextBox(Alignment.LEFT, getMesicString(1) + " " + getRokString(1), font.getRelative(1, 6),
				getProjekt().getBarvaNormalniText()));

		AlignedBox mesicMain2 = new AlignedBox(Alignment.BOTTOM, 100, 80);
		mesicMain2.add(new MesicGridBox(getProjekt(), getRokInt(1), getMesicInt(1), Alignment.CENTER, true, false, font
				.getRelative((float) 5)));
		mesicMain2.setBorder(getProjekt().getBarvaNormalniFill());

		root2.add(mesicHead2);
		root2.add(mesicMain2);

		root.add(root1);
		root.add(root2);
		return root;
	}
}
