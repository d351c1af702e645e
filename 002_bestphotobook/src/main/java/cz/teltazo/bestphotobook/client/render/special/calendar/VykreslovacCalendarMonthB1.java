/*
 * Builds a page listing the months of getGregorianCalendar() one under another, optionally behind
 * a large half-transparent year range. Each month is its name, a row of its day numbers and a
 * spacer. Days that DateNameNationalSource reports as Sunday or holiday for the project's language
 * take the highlight text colour.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.DateNameNationalSource;
import cz.teltazo.bestphotobook.client.render.special.GridFlowBox;
import cz.teltazo.bestphotobook.client.render.special.SpliffBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.jdesktop.swingx.color.ColorUtil;

public class VykreslovacCalendarMonthB1 extends AbstractVykreslovacCalendar {

	public VykreslovacCalendarMonthB1() {
		super(2);
	}

	@Override
	public AbstractBox initBoxVnitrni() {
		FontSizer font = getFont1();
		AbstractBox root = getRoot1();

		// text roku supersize opposite alignent
		if (getProjekt().isShowYear()) {
			root.add(new TextBox(Alignment.oppositeplus(getProjekt().getAlignment(), Alignment.CENTER), getRokRange(), font
					.getRelative(1, 20 * 2.5F), ColorUtil.setAlpha(getProjekt().getBarvaNormalniText(), 50), false));
		}

		// mesice nazvy a dny horizontalne
		DateNameNationalSource dateNameNationalSource = new DateNameNationalSource();
		// The grid has one column and three rows per calendar because each loop pass adds exactly
		// three children, so two calendars give 6 rows.
		AbstractBox xxx = new GridFlowBox(1, getGregorianCalendar().size() * 3, false);
		root.add(new AlignedBox(Alignment.TOP, 100, 90).add(xxx));
		for (GregorianCalendar gc : getGregorianCalendar()) {
			try {
				xxx.add(new TextBox(Alignment.plus(getProjekt().getAlignment(), Alignment.TOP), getMesicString(gc), font.getRelative(
						1, isLandscape() ? 11 : 7), getProjekt().getBarvaNormalniText()));
				// getActualMaximum gives the month's real length, for example 29 for a leap-year
				// February. The loop then moves gc itself through days 1..dni, which leaves gc on
				// the last day afterwards.
				int dni = gc.getActualMaximum(Calendar.DAY_OF_MONTH);
				SpliffBox sb = new SpliffBox();
				for (int i = 0; i < dni; i++) {
					gc.set(Calendar.DAY_OF_MONTH, i + 1);
					Color barva = dateNameNationalSource.isSvatekNedele(getProjekt().getLocale().getLanguage(), gc) ? getProjekt()
							.getBarvaZvyrazneniText() : getProjekt().getBarvaNormalniText();
					sb.add(new TextBox(Alignment.LEFT, String.valueOf(i + 1), font.getRelative(isLandscape() ? 9F : 6F), barva));
					if (dateNameNationalSource.isNedele(gc) && i + 1 != dni) {
					}
				}
				xxx.add(sb);
				xxx.add(new AlignedBox(Alignment.CENTER, 10, 10));

			} catch (Exception ex) {
				// A failure is logged and the loop continues with the next calendar; children
				// already added for the failing month stay in the grid.
				log.error("error gc " + gc.toString(), ex);
			}
		}

		return root;
	}

}
