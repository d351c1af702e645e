package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjekt;

import java.awt.Color;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.jdesktop.swingx.color.ColorUtil;

/**
 * Draws one month as a calendar block: the title, a column of week numbers, a row of weekday
 * initials and the grid of day numbers.
 */
public class MesicBox extends AlignedBox
{
	int rok;
	int mesic;

	public MesicBox(int rok, int mesic, float relativeFont)
	{
		this(rok, mesic, null, relativeFont);
	}

	public MesicBox(int rok, int mesic, Integer zvyraznenyTyden, float relativeFont)
	{
		super(Alignment.CENTER, 80, 70);
		// Months are 0-based here, so 12 means one past December and becomes January of the next
		// year.
		if (mesic == 12)
		{
			mesic = 0;
			rok++;
		}
		this.rok = rok;
		this.mesic = mesic;
		GregorianCalendar gcStart = new GregorianCalendar(getProjekt().getLocale());
		gcStart.setFirstDayOfWeek(Calendar.MONDAY);
		gcStart.setMinimalDaysInFirstWeek(4);
		gcStart.set(rok, mesic, 1);
		GregorianCalendar gcFinish = new GregorianCalendar(getProjekt().getLocale());
		gcFinish.set(rok, mesic, gcStart.getActualMaximum(Calendar.DAY_OF_MONTH));
		// nadpis /////////////////////////////////////////////////////////////////////////////////
		TextBox title = new TextBox(Alignment.BOTTOM, getProjekt().getCalendarUtils().mesicString(gcStart), getProjekt()
				.getFontTitle(relativeFont + 2), getProjekt().getBarvaZvyrazneniText());
		add(new PositionBox(0, 0, 100, 10).add(title));
		// cisla tydnu ///////////////////////////////////////////////////////////////////////////
		PositionBox weeksBar = new PositionBox(10, 12, 90, 10);
		// Counts the grid rows, starting at 1 and adding one for each later day that falls on the
		// first day of the week (Monday). A 31-day month starting on Sunday with Monday first has
		// Mondays on days 2, 9, 16, 23 and 30, which gives 6 rows.
		int weeks = 1;
		GregorianCalendar gcWeek = (GregorianCalendar) gcStart.clone();
		do
		{
			gcWeek.add(Calendar.DAY_OF_MONTH, 1);
			if (gcWeek.get(Calendar.DAY_OF_WEEK) == gcWeek.getFirstDayOfWeek())
			{
				weeks++;
			}
		}
		while (gcWeek.get(Calendar.DAY_OF_MONTH) != gcFinish.get(Calendar.DAY_OF_MONTH));
		GridFlowBox weeksGrid = new GridFlowBox(weeks, 1, true); // mriz s tydny
		gcWeek = (GregorianCalendar) gcStart.clone();
		for (int i = 0; i < weeks; i++)
		{
			int week = gcWeek.get(Calendar.WEEK_OF_YEAR);
			// In January a week number above 50 belongs to the previous year's last week, so that
			// cell is left empty and the column keeps its alignment.
			if (mesic == 0 && week > 50)
			{
				weeksGrid.add(null);
			}
			else
			{
				Color color = ColorUtil.setAlpha(getProjekt().getBarvaNormalniText(), 128);
				weeksGrid.add(new TextBox(Alignment.CENTER, String.valueOf(week), getProjekt().getFontText(
						relativeFont), color));
			}
			gcWeek.add(Calendar.WEEK_OF_MONTH, 1);
		}
		add(weeksBar.add(weeksGrid));
		// cary ////////////////////////////////////
		add(new LineBox(0, 23, 100, 0, getProjekt().getBarvaZvyrazneniText()));
		// nazvy dnu v tydnu
		PositionBox daysBar = new PositionBox(0, 25, 8, 78);
		GridFlowBox daysGrid = new GridFlowBox(1, 7, false); // mriz dni
		String[] dayNames = new DateFormatSymbols(getProjekt().getLocale()).getShortWeekdays();
		for (int i = 0; i < 7; i++)
		{
			// The day constants run from 1 (SUNDAY) to 7 (SATURDAY), and getShortWeekdays is
			// indexed the same way. The index wraps above 7 so the header starts on the first day
			// of the week.
			int index = i + gcStart.getFirstDayOfWeek();
			if (index > 7)
			{
				index -= 7;
			}
			Color color = index == Calendar.SUNDAY ? getProjekt().getBarvaZvyrazneniText() : getProjekt().getBarvaNormalniText();
			color = ColorUtil.setAlpha(color, 128);
			daysGrid.add(new TextBox(Alignment.CENTER, dayNames[index].substring(0, 1).toUpperCase(), getProjekt()
					.getFontText(relativeFont), color));
		}
		add(daysBar.add(daysGrid));
		// cary ////////////////////////////////////////
		add(new LineBox(10, 23, 0, 80, getProjekt().getBarvaNormalniText()));
		// dny v mesici - postupna stavba mrizky ..................
		PositionBox content = new PositionBox(10, 25, 90, 78);
		GridFlowBox grid = new GridFlowBox(weeks, 7, false); // mriz hlavni
		// Leading blank cells are the offset of day 1 from the first day of the week, kept in the
		// range 0..6. With Monday (2) first and day 1 on Sunday (1), this gives -1 + 7 = 6.
		int empty = gcStart.get(Calendar.DAY_OF_WEEK) - gcStart.getFirstDayOfWeek();
		if (empty < 0)
		{
			empty += 7;
		}
		for (int i = 0; i < empty; i++)
		{
			grid.add(null);
		}
		// This loop advances gcStart itself, so after it gcStart no longer holds day 1.
		while (gcStart.get(Calendar.MONTH) == mesic)
		{
			Color color = gcStart.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? getProjekt().getBarvaZvyrazneniText() : getProjekt()
					.getBarvaNormalniText();
			AbstractBox box5 = new TextBox(Alignment.CENTER, String.valueOf(gcStart.get(Calendar.DAY_OF_MONTH)),
					getProjekt().getFontText(relativeFont), color);
			// Days in the highlighted week are wrapped in a filled box.
			if (zvyraznenyTyden != null && zvyraznenyTyden.intValue() == gcStart.get(Calendar.WEEK_OF_YEAR))
			{
				AlignedBox newBox = new AlignedBox(Alignment.CENTER, 60, 110);
				newBox.setBackground(getProjekt().getBarvaNormalniFill());
				newBox.add(box5);
				box5 = newBox;
			}
			grid.add(box5);
			gcStart.add(Calendar.DAY_OF_MONTH, 1);
		}
		add(content.add(grid));
	}

	/**
	 * This throws ClassCastException if the global project is not an AbstractDateProjekt.
	 */
	private AbstractDateProjekt getProjekt()
	{
		return (AbstractDateProjekt) ProjektSelector.instance().getGlobal();
	}
}
