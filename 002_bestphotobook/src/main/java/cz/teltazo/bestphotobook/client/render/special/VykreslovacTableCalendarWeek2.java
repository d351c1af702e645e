/*
 * Builds a page that shows two consecutive weeks of the calendar project. The page's order among
 * pages of its kind picks a pair of week calendars. Their grids are stacked top and bottom in the
 * centre, with a month heading above and a week-range and year footer below. The back box is a
 * background fill with a stripe along the bottom. The project is read from the global
 * ProjektSelector on every getProjekt call, so it must be set before rendering.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.render.special.calendar.CalendarUtils;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.util.Calendar;
import java.util.GregorianCalendar;

@VykreslovacAnotace(VykreslovacAnotaceRozsah.TYDEN2)
public class VykreslovacTableCalendarWeek2 extends VykreslovacStranaSpecial {

	private CalendarProjekt getProjekt() {
		return (CalendarProjekt) ProjektSelector.instance().getGlobal();
	}
	
	@Override
	protected AbstractBox initRootBox() {
		
		// tydny
		CalendarUtils cu = getProjekt().getCalendarUtils();
		// Page order n (1-based) maps to week indexes (n-1)*2 and (n-1)*2+1, so page 1 gets weeks
		// 0 and 1, and page 3 gets weeks 4 and 5.
		GregorianCalendar gc1 = getProjekt().getWeekCalendar(getProjekt().getRok(),((getPoradiDleDruhu(getEntita())-1)*2));
		GregorianCalendar gc2 = getProjekt().getWeekCalendar(getProjekt().getRok(),((getPoradiDleDruhu(getEntita())-1)*2)+1);

		// rozvrzeni
		AlignedBox root = new AlignedBox(Alignment.RIGHT, 50,100);
		// Both week numbers come from WEEK_OF_YEAR, giving a label such as "3. - 4. " followed by
		// the upper-cased dictionary word.
		String tydenString = String.valueOf(gc1.get(Calendar.WEEK_OF_YEAR)) + ". - " + String.valueOf(gc2.get(Calendar.WEEK_OF_YEAR)) + ". " + getProjekt().getDictionary().getTyden().toUpperCase();
		String rokString = String.valueOf(getProjekt().getRok());
		// mesicString2 with a 13-day spread checks whether the last day of the two-week span falls
		// in another month. If it does, the heading shows both month names joined by " / ".
		AbstractBox mesicText = new TextBox(Alignment.CENTER ,cu.mesicString2(gc1,13) ,getProjekt().getFontText(1,20f),getProjekt().getBarvaZvyrazneniText());
		AbstractBox tydenText = new TextBox(Alignment.LEFT ,tydenString ,getProjekt().getFontText(15f),getProjekt().getBarvaZvyrazneniText());
		AbstractBox rokText = new TextBox(Alignment.RIGHT ,rokString ,getProjekt().getFontText(15f),getProjekt().getBarvaZvyrazneniText());
		tydenText.setPaddingHorizontal(0.2f);
		rokText.setPaddingHorizontal(0.2f);

		// nahore informace o mesici
		root.add(new AlignedBox(Alignment.TOP, 100, 12).add(mesicText));

		// uprostred mrizka s tydnem
		AbstractBox tydenBoxA = new AlignedBox(Alignment.TOP, 100, 50).add(new TydenBox(gc1,7f,getEntita().getAnotace()));
		// Only the lower week grid is given the extra true flag.
		AbstractBox tydenBoxB = new AlignedBox(Alignment.BOTTOM, 100, 50).add(new TydenBox(gc2,7f,getEntita().getAnotace(), true));
		root.add(new AlignedBox(Alignment.CENTER, 80, 80).add(tydenBoxA).add(tydenBoxB));

		// dole informace o tydnu
		root.add(new AlignedBox(Alignment.BOTTOM, 100, 8).add(new AlignedBox(Alignment.CENTER, 80, 100).add(tydenText).add(rokText)));

		return root;
	}

	@Override
	protected AbstractBox initBackBox() {
		// The stripe's 100 x 8 size matches the footer band that holds the week and year texts.
		AbstractBox pruh = new AlignedBox(getProjekt().getBarvaNormalniFill(), Alignment.BOTTOM, 100, 8);
		return new FillBox(getProjekt().getBarvaPozadi(), pruh);
	}
	
}
