/*
 * Renders one diary day page. The day comes from getDayCalendar, using the project year and this
 * page's position among pages of its kind. The thumbnail pairs a localized label with the date
 * formatted as "d. M.". The full page puts two small month calendars at the top left and a large
 * day number, divider and weekday name at the top right. The month name, a stripe and a twelve-row
 * ruled writing grid follow below.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.diary.DiaryProjekt;
import cz.teltazo.bestphotobook.utils.CreatorUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class VykreslovacDiaryDay extends VykreslovacStranaSpecial {
	
	private DiaryProjekt getProjekt() {return (DiaryProjekt)ProjektSelector.instance().getGlobal();}
	
	@Override
	protected AbstractBox initNahledBox() {
		// The page's ordinal minus one is the day index, so ordinal 1 asks for index 0 and ordinal
		// 5 for index 4.
		GregorianCalendar gc = this.getProjekt().getDayCalendar(this.getProjekt().getRok(), this.getPoradiDleDruhu(getEntita()) - 1);

		return this.getNahledBox(Lokalizace.get("page.day"), CreatorUtils.formatCalendar(gc, "d. M.", true, Lokalizace.instance().getLocale()));
	}
	
	@Override
	protected AbstractBox initRootBox() {
		this.getPoradiDleDruhu(getEntita());
		String[] monthNames = CreatorUtils.getMonthNames(this.getProjekt().getLocale());
		
		GregorianCalendar gc = this.getProjekt().getDayCalendar(this.getProjekt().getRok(), this.getPoradiDleDruhu(getEntita()) - 1);

		// The day of month and weekday are read here, before any later code could move gc.
		int den = gc.get(Calendar.DATE);
		String denSlovy = CreatorUtils.getDayName(gc.get(Calendar.DAY_OF_WEEK), this.getProjekt().getLocale(), true);
		
		
		AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100);

		// Two mini calendars sit side by side. The first shows the day's own month and the second
		// gets the next month index.
		root.add(new PositionBox(2, 2, 25, 12).add(new MesicBox(getProjekt().getRok(), gc.get(Calendar.MONTH), 3.6f)));
		root.add(new PositionBox(25, 2, 25, 12).add(new MesicBox(getProjekt().getRok(), gc.get(Calendar.MONTH)+1, 3.6f)));

		TextBox denVmesici = new TextBox(Alignment.BOTTOM_RIGHT, String.valueOf(den), getProjekt().getFontText(20), getProjekt().getBarvaZvyrazneniText());
		TextBox denDelic = new TextBox(Alignment.BOTTOM_RIGHT, "|", getProjekt().getFontText(10), getProjekt().getBarvaZvyrazneniText());
		TextBox denVtydnu = new TextBox(Alignment.BOTTOM_RIGHT, denSlovy, getProjekt().getFontText(3), getProjekt().getBarvaNormalniText());
		// Calendar.MONTH is zero-based, so January reads monthNames[0]. The array must therefore
		// begin with January and hold twelve names.
		TextBox mesicText = new TextBox(Alignment.BOTTOM_RIGHT, monthNames[gc.get(Calendar.MONTH)], getProjekt().getFontText(2, 5), getProjekt().getBarvaZvyrazneniText());

		// The day number, the "|" divider and the weekday name share the top band and are all
		// right-aligned in their boxes. The month name goes lower, at y 14.
		root.add(new PositionBox(80,  4, 14, 5).add(denVmesici));
		root.add(new PositionBox(75,  4, 5, 5).add(denDelic));
		root.add(new PositionBox(50,  4, 28, 4).add(denVtydnu));
		root.add(new PositionBox(50, 14, 44, 4).add(mesicText));

		// A thin fill-coloured stripe at y 22 separates the header from the writing area.
		PositionBox pruh = new PositionBox(4, 22, 92, 1);
		pruh.setBackground(getProjekt().getBarvaNormalniFill());
		root.add(pruh);

		int radek = 12;
		GridFlowBox grid = new GridFlowBox(1, radek, false);
		grid.setBorder(getProjekt().getBarvaNormalniFill());
		// Each row except the first gets a horizontal line at its top edge, giving eleven inner
		// lines. The grid's own border closes the outside.
		for (int i=0; i<radek; i++){
			AlignedBox ab = new AlignedBox(Alignment.CENTER, 100, 100);
			if (i>0) {ab.add(new LineBox(4,0,92,0, getProjekt().getBarvaZvyrazneniText()));}
			grid.add(ab);
		}

		root.add(new PositionBox(5, 27, 90, 78).add(grid));

		return root;
	}
	
	
}
