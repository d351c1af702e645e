/*
 * Builds one week as a row of seven cells, from Monday to Sunday. Each cell shows the weekday name
 * and the day number. Where the shared DateNameNationalSource returns them, it also shows name-day
 * and holiday texts, and it can show an annotation line. Sundays and holidays take the highlight
 * color. Each cell sits in a root box that adds a separator LineBox, except the first cell, which
 * gets one only when firstLine is set. With debug active, every cell also prints its date in red.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.Anotace;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;
import cz.teltazo.bestphotobook.utils.CreatorUtils;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TydenBox extends GridFlowBox
{
	private CalendarProjekt getProjekt()
	{
		return (CalendarProjekt) ProjektSelector.instance().getGlobal();
	}

	public TydenBox(GregorianCalendar firstDay, float relativeFontSize)
	{
		this(firstDay, relativeFontSize, false);
	}

	public TydenBox(GregorianCalendar firstDay, float relativeFontSize, boolean firstLine)
	{
		this(firstDay, relativeFontSize, null, firstLine);
	}

	public TydenBox(GregorianCalendar firstDay, float relativeFontSize, Anotace anotace)
	{
		this(firstDay, relativeFontSize, anotace, false);
	}

	public TydenBox(GregorianCalendar firstDay, float relativeFontSize, Anotace anotace, boolean firstLine)
	{
		// One row of seven columns, filled in loop order.
		super(1, 7, false);
		DateNameNationalSource dateNameNationalSource = new DateNameNationalSource();
		for (int i = 0; i < 7; i++)
		{
			GregorianCalendar actualDay = (GregorianCalendar) firstDay.clone();
			// i + 2 gives Calendar.MONDAY (2) through SATURDAY (7), and then 8 for the last cell,
			// which isNedele treats as Sunday.
			actualDay.set(Calendar.DAY_OF_WEEK, i + 2);
			String denString1 = CreatorUtils.getDayName(i + 2, getProjekt().getLocale(), true);
			String denString2 = String.valueOf(actualDay.get(Calendar.DAY_OF_MONTH));
			String jmeninyString = dateNameNationalSource.getJmeniny(getProjekt().getLocale().getLanguage(), actualDay.getTime());
			String svatekString = dateNameNationalSource.getSvatek(getProjekt().getLocale().getLanguage(), actualDay.getTime());
			// Sunday is decided by the position i == 6, not by the date.
			boolean isNedele = i == 6;
			// Any non-null holiday text counts as a holiday and switches the cell to the highlight
			// color.
			boolean isSvatek = svatekString != null;
			Color barva = isNedele | isSvatek ? getProjekt().getBarvaZvyrazneniText() : getProjekt().getBarvaNormalniText(); // nedele a svatek
			AlignedBox box = new AlignedBox(Alignment.CENTER, 98, 88);
			box.add(new TextBox(Alignment.TOP_LEFT, denString1, getProjekt().getFontText(relativeFontSize), barva));
			if (anotace != null && !anotace.empty())
			{
				int den = actualDay.get(Calendar.DAY_OF_WEEK);
				// Annotation keys are the cell index as text: "0" to "6", or "7" to "13" when
				// firstLine is set. These are the same strings that TYDEN2 lists as field names.
				String line = anotace.get(String.valueOf(firstLine ? (i + 7) : i));
				if (line != null && !line.isEmpty())
				{
					AlignedBox foo = new AlignedBox(Alignment.BOTTOM_RIGHT, 90, 50);
					foo.add(new RichTextBox(line, getProjekt().getFontText(relativeFontSize), barva));
					box.add(foo);
				}
			}
			// The day number is bold and 1.5 times the relative size of the other texts.
			box.add(new TextBox(Alignment.BOTTOM_LEFT, denString2, getProjekt().getFontText(Font.BOLD, relativeFontSize * 1.5f), barva));
			if (jmeninyString != null)
			{
				box.add(new TextBox(Alignment.TOP_RIGHT, jmeninyString, getProjekt().getFontText(relativeFontSize), barva));
			}
			if (svatekString != null)
			{
				// The holiday goes to the top-right corner when there is no name-day, otherwise to
				// the bottom-right.
				box.add(new TextBox(jmeninyString == null ? Alignment.TOP_RIGHT : Alignment.BOTTOM_RIGHT, svatekString, getProjekt()
						.getFontText(relativeFontSize), barva));
			}
			if (TeltazoDebug.instance().isActive())
			{
				String debug = "";
				// A formatting failure only prints a stack trace and leaves the red label empty.
				try
				{
					debug = new SimpleDateFormat("E dd.MM.yyyy").format(actualDay.getTime());
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				box.add(new TextBox(Alignment.CENTER, debug, getProjekt().getFontText(8), Color.RED));
			}
			AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100);
			// The first cell gets no separator unless firstLine is set.
			if (i > 0 || (firstLine && i == 0))
			{
				root.add(new LineBox(0, 0, 100, 4, getProjekt().getBarvaNormalniText()));
			}
			root.add(box);
			add(root);
		}
	}
}
