package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Builds the grid of day numbers for one month. The horizontal flag swaps the grid's two
 * dimensions and its flow direction.
 */
public class MesicGridBox extends AbstractBox
{
	public MesicGridBox(CalendarProjekt projekt, int rok, int mesic, Alignment align, boolean horizontal, boolean padweeks, Font font)
	{
		// Months are 0-based, so 12 rolls over to January of the next year.
		if (mesic == 12)
		{
			mesic = 0;
			rok++;
		}
		DateNameNationalSource dateNameNationalSource = new DateNameNationalSource();
		GregorianCalendar gcStart = new GregorianCalendar(projekt.getLocale());
		gcStart.setFirstDayOfWeek(Calendar.MONDAY);
		gcStart.set(rok, mesic, 1);
		GregorianCalendar gcFinish = new GregorianCalendar(projekt.getLocale());
		gcFinish.set(rok, mesic, gcStart.getActualMaximum(Calendar.DAY_OF_MONTH));
		// nejdrive se zjisti kolik od kraje tabulky bude prazdnych policek
		int empty = gcStart.get(Calendar.DAY_OF_WEEK) - gcStart.getFirstDayOfWeek();
		if (empty < 0)
		{
			empty += 7;
		}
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
		// Padding adds (6 - weeks) * 7 blank cells after the last day. A 5-week month gets 7 more
		// blanks, and weeks never exceeds 6, so the count is never negative.
		int pad = 0;
		if (horizontal && padweeks) // pokud je horizontalni tabulka, a pozadovano mit vzdy 6 tydnu, tak se ty prazdne
		{ // tydny vytvori na konci tabulky
			pad = (6 - weeks) * 7;
			weeks = 6;
		}
		GridFlowBox grid = new GridFlowBox(horizontal ? 7 : weeks, horizontal ? weeks : 7, horizontal); // mriz hlavni
		for (int i = 0; i < empty; i++)
		{
			grid.add(null);
		}
		while (gcStart.get(Calendar.MONTH) == mesic)
		{
			// Sundays and holidays get the highlight colour and a bold font.
			boolean svatekNedele = dateNameNationalSource.isSvatekNedele(projekt.getLocale().getLanguage(), gcStart);
			Color c = svatekNedele ? projekt.getBarvaZvyrazneniText() : projekt.getBarvaNormalniText();
			String den = String.valueOf(gcStart.get(Calendar.DAY_OF_MONTH));
			Font f = svatekNedele ? font.deriveFont(Font.BOLD) : font;
			AbstractBox box = new TextBox(align, den, f, c);
			grid.add(box);
			gcStart.add(Calendar.DAY_OF_MONTH, 1);
		}
		for (int i = 0; i < pad; i++)
		{
			grid.add(null);
		}
		add(grid);
	}
	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		return vnejsi;
	}
}
