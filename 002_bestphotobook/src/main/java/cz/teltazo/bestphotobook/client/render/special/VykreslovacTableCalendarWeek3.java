/*
 * Lays out two consecutive weeks side by side in the lower part of the page, using the same
 * page-order-to-week pairing as the stacked variant. A footer carries the week range on the left
 * and the month names on the right. Everything is wrapped in an outer box that carries the
 * background colour and a thin bottom stripe. The back box is left to the parent class.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.render.special.calendar.CalendarUtils;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class VykreslovacTableCalendarWeek3 extends VykreslovacStranaSpecial {

	private CalendarProjekt getProjekt() {
		return (CalendarProjekt) ProjektSelector.instance().getGlobal();
	}

	@Override
	protected AbstractBox initRootBox() {

		// tydny
		CalendarUtils cu = getProjekt().getCalendarUtils();
		// Page order n selects week indexes (n-1)*2 and (n-1)*2+1; for example, page 2 yields
		// weeks 2 and 3.
		GregorianCalendar gc1 = getProjekt().getWeekCalendar(getProjekt().getRok(),((getPoradiDleDruhu(getEntita())-1)*2));
		GregorianCalendar gc2 = getProjekt().getWeekCalendar(getProjekt().getRok(),((getPoradiDleDruhu(getEntita())-1)*2)+1);

		// This box holds all content; it covers the full width and the bottom 55 of the page.
		AlignedBox root = new AlignedBox(Alignment.BOTTOM,100, 55);
		String tydenString = String.valueOf(gc1.get(Calendar.WEEK_OF_YEAR)) + ". - " + String.valueOf(gc2.get(Calendar.WEEK_OF_YEAR)) + ". " + getProjekt().getDictionary().getTyden().toUpperCase();
		AbstractBox mesicText = new TextBox(Alignment.RIGHT ,cu.mesicString2(gc1,13) ,getProjekt().getFontText(1,10f),getProjekt().getBarvaZvyrazneniText());
		AbstractBox tydenText = new TextBox(Alignment.LEFT ,tydenString ,getProjekt().getFontText(10f),getProjekt().getBarvaZvyrazneniText());

		tydenText.setPaddingHorizontal(0.2f);
		mesicText.setPaddingHorizontal(0.2f);

		// uprostred mrizka s tydnem
		AbstractBox tydenBoxA = new AlignedBox(Alignment.LEFT, 45, 100).add(new TydenBox(gc1,7f));
		// Both grids are 45 wide, left and right, inside a 90-wide centre box, so a gap stays
		// between them.
		AbstractBox tydenBoxB = new AlignedBox(Alignment.RIGHT, 45, 100).add(new TydenBox(gc2,7f));
		root.add(new AlignedBox(Alignment.CENTER, 90, 78).add(tydenBoxA).add(tydenBoxB));

		AlignedBox bottom = new AlignedBox(Alignment.BOTTOM, 100, 9);
		bottom.add(new AlignedBox(Alignment.CENTER, 90, 100).add(tydenText).add(mesicText));
		root.add(bottom);

		// The background colour is set on this outer box instead of in initBackBox, so the page
		// shows the background even with the parent's default back box.
		AbstractBox boot = new AlignedBox(getProjekt().getBarvaPozadi(),Alignment.CENTER, 100, 100);

		// spodni pruh
		boot.add(new AlignedBox(getProjekt().getBarvaNormalniFill(), Alignment.BOTTOM, 100,5));

		// The stripe is added to the outer box before the content box.
		boot.add(root);

		return boot;
	}

	@Override
	protected AbstractBox initBackBox() {
		return super.initBackBox();
	}

}
