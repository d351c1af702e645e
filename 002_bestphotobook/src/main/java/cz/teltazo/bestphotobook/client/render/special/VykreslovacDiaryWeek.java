/*
 * Renders a diary week page. The week comes from getWeekCalendar for the project year and the
 * page's ordinal. The header shows mini calendars for this and the next month, the month text and
 * the week number. Below a stripe, a three-by-two grid holds six day boxes, each with its
 * annotation text when the page has annotations.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

import java.util.Calendar;
import java.util.GregorianCalendar;

@VykreslovacAnotace(VykreslovacAnotaceRozsah.TYDEN)
public class VykreslovacDiaryWeek extends VykreslovacDiary {

	@Override
	protected AbstractBox initNahledBox() {
		GregorianCalendar gc = new GregorianCalendar(this.getProjekt().getLocale());
		gc.set(this.getProjekt().getRok(), 0, 1);
		
		// The thumbnail label is the WEEK_OF_YEAR field of the week calendar for index ordinal
		// minus one.
		return this.getNahledBox(Lokalizace.get("page.week"), String.valueOf(this.getProjekt().getWeekCalendar(this.getProjekt().getRok(), this.getPoradiDleDruhu(getEntita()) - 1).get(Calendar.WEEK_OF_YEAR)));
	}
	
	@Override
	protected AbstractBox initRootBox() {
		GregorianCalendar gc = this.getProjekt().getWeekCalendar(this.getProjekt().getRok(), this.getPoradiDleDruhu(getEntita()) - 1);
		// gc2 is a clone, so moving it one month ahead leaves gc on the week's first day.
		GregorianCalendar gc2 = (GregorianCalendar) gc.clone();
		gc2.add(Calendar.MONTH, 1);

		AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100);

		// Both mini calendars get the week number of gc, including the next-month one built from
		// gc2.
		root.add(new PositionBox(4, 2, 20, 12).add(new MesicBox(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH), gc.get(Calendar.WEEK_OF_YEAR), 3.6f)));
		root.add(new PositionBox(24, 2, 20, 12).add(new MesicBox(gc2.get(Calendar.YEAR), gc2.get(Calendar.MONTH), gc.get(Calendar.WEEK_OF_YEAR), 3.6f)));
		
		// The month text and week label read gc before the loop below moves it forward.
		TextBox textMesic = new TextBox(Alignment.BOTTOM_RIGHT, this.getProjekt().getCalendarUtils().mesicString(gc), this.getProjekt().getFontTitle(20), this.getProjekt().getBarvaZvyrazneniText());
		TextBox textTyden = new TextBox(Alignment.BOTTOM_RIGHT, gc.get(Calendar.WEEK_OF_YEAR)+". "+this.getProjekt().getDictionary().getTyden().toLowerCase(), this.getProjekt().getFontText(12), this.getProjekt().getBarvaNormalniText());

		root.add(new PositionBox(45,  2, 50, 6).add(textMesic));
		root.add(new PositionBox(45, 14, 50, 3).add(textTyden));

		PositionBox pruh = new PositionBox(0, 20, 100, 1);
		pruh.setBackground(this.getProjekt().getBarvaNormalniFill());
		root.add(pruh);

		
		GridFlowBox grid = new GridFlowBox(3, 2, true);
		for (int i=0; i<5; i++) {
			// Day i uses the annotation stored under key "0" to "4", or null when the page has no
			// annotations. After each box, gc moves one day ahead.
			String text = getEntita().hasAnotace() ? getEntita().getAnotace().get(String.valueOf(i)) : null;
			grid.add(new DenBox(gc, 15f, text, 10));
			gc.add(Calendar.DATE, 1);
		}
		// The sixth box uses key "5" and gc as the loop left it, five days after the start. Its
		// last argument is 0 instead of 10.
		String text = getEntita().hasAnotace() ? getEntita().getAnotace().get(String.valueOf(5)) : null;
		grid.add(new DenBox(gc, 15f, text, 0));
		
		root.add(new PositionBox(5, 24, 90, 78).add(grid));
		

		return root;
	}
}
