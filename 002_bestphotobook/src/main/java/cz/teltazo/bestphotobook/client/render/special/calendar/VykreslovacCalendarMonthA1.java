/*
 * Renders one month as a single row of day numbers, with the month name at the top and, when
 * enabled, a faint year range. Days that are holidays or Sundays get the highlight colour. A
 * vertical line follows each Sunday unless that Sunday is the month's last day. Every date comes
 * from list entry 0.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.DateNameNationalSource;
import cz.teltazo.bestphotobook.client.render.special.LineBox;
import cz.teltazo.bestphotobook.client.render.special.SpliffBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.jdesktop.swingx.color.ColorUtil;

public class VykreslovacCalendarMonthA1 extends AbstractVykreslovacCalendar {

	public VykreslovacCalendarMonthA1() {
		super(1);
	}

	@Override
	public AbstractBox initBoxVnitrni() {

		FontSizer font = getFont1();
		AbstractBox root = getRoot0();

		// mesic
		root.add(new TextBox(Alignment.plus(getProjekt().getAlignment(),Alignment.TOP),getMesicString(0), font.getRelative(1, isLandscape() ? 11f : 8f), getProjekt().getBarvaNormalniText()));

		if (getProjekt().isShowYear()) {
			// rok
			root.add(new TextBox(Alignment.oppositeplus(getProjekt().getAlignment(),Alignment.TOP),getRokRange(), font.getRelative(1, 40f), ColorUtil.setAlpha(getProjekt().getBarvaNormalniText(),50),false));
		}

		// tabulka tydnu
		DateNameNationalSource dateNameNationalSource = new DateNameNationalSource();
		// gc is the stored entry itself, not a copy. The loop sets its day of month, so after this
		// call entry 0 is left on the month's last day.
		GregorianCalendar gc = getGregorianCalendar(0);
		// getActualMaximum gives the month's real length, such as 28 or 29 for February, so the
		// loop covers exactly that month.
		int dni = gc.getActualMaximum(Calendar.DAY_OF_MONTH);

		SpliffBox sb = new SpliffBox();
		for (int i=0; i<dni; i++) {
			gc.set(Calendar.DAY_OF_MONTH,i+1);
			// isSvatekNedele is asked with the project language, and days it reports are coloured
			// with the highlight colour instead of the normal one.
			Color barva = dateNameNationalSource.isSvatekNedele(getProjekt().getLocale().getLanguage(), gc) ? getProjekt().getBarvaZvyrazneniText(): getProjekt().getBarvaNormalniText();
			sb.add(new TextBox(Alignment.LEFT, String.valueOf(i+1) ,font.getRelative(isLandscape() ? 9f : 6f), barva));

			// The check i+1 != dni skips the separator when the month ends on a Sunday, so no line
			// trails the last number.
			if (dateNameNationalSource.isNedele(gc) && i+1 != dni) {
				// uprostred mesice
				sb.add(new LineBox(33,0,0,100,barva));
			}
		}
		AbstractBox mesic = new AlignedBox(Alignment.CENTER,100,40);
		mesic.setPaddingVertical(0.3f);
		mesic.add(sb);
		root.add(mesic);

		return root;
	}

}
