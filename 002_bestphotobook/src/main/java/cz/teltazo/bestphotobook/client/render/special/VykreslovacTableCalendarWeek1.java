/*
 * Renders a week page of a table calendar. getProjekt casts the global project to CalendarProjekt.
 * The content fills only the right half: a month heading on top and a TydenBox week grid carrying
 * the page annotations in the middle. A footer holds the week text on the left and the project
 * year on the right. The back is the background colour with a fill-coloured band along the bottom.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.render.special.calendar.CalendarUtils;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.util.GregorianCalendar;

@VykreslovacAnotace(VykreslovacAnotaceRozsah.TYDEN)
public class VykreslovacTableCalendarWeek1 extends VykreslovacStranaSpecial {
	private CalendarProjekt getProjekt() {return (CalendarProjekt) ProjektSelector.instance().getGlobal();}

	@Override
	protected AbstractBox initRootBox() {
		// Week index is the ordinal minus one, so the first week page gets index 0 of the project
		// year.
		GregorianCalendar gc = this.getProjekt().getWeekCalendar(this.getProjekt().getRok(), this.getPoradiDleDruhu(getEntita()) - 1);
		CalendarUtils cu = this.getProjekt().getCalendarUtils();
		
		// The width of 50 with right alignment keeps all content in the right half of the page.
		AlignedBox root = new AlignedBox(Alignment.RIGHT, 50, 100);

		String rokString=String.valueOf(this.getProjekt().getRok());
		TextBox mesicText = new TextBox(Alignment.CENTER, cu.mesicString2(gc, 6), getProjekt().getFontText(1, 20), getProjekt().getBarvaZvyrazneniText());
		TextBox tydenText = new TextBox(Alignment.LEFT, cu.tydenString(gc), getProjekt().getFontText(1, 15), getProjekt().getBarvaZvyrazneniText());
		TextBox rokText = new TextBox(Alignment.RIGHT, rokString, getProjekt().getFontText(1, 15), getProjekt().getBarvaZvyrazneniText());
		// The horizontal padding keeps the left-aligned week text and the right-aligned year off
		// the edges of their shared 80-wide box.
		tydenText.setPaddingHorizontal(0.2f);
		rokText.setPaddingHorizontal(0.2f);

		root.add(new AlignedBox(Alignment.TOP, 100, 15).add(mesicText));
		// The annotations are handed to TydenBox as a whole; here there is no hasAnotace check as
		// in the diary week page.
		root.add(new AlignedBox(Alignment.CENTER, 80, 75).add(new TydenBox(gc, 11f, getEntita().getAnotace())));
		root.add(new AlignedBox(Alignment.BOTTOM, 100, 10).add(new AlignedBox(Alignment.CENTER, 80, 100).add(tydenText).add(rokText)));
		return root;
	}
	
	@Override
	protected AbstractBox initBackBox() {
		// The band is 10 high at the bottom. It is passed into FillBox, which draws it over the
		// background colour.
		AbstractBox pruh = new AlignedBox(getProjekt().getBarvaNormalniFill(), Alignment.BOTTOM, 100, 10);
		return new FillBox(getProjekt().getBarvaPozadi(), pruh);
	}	
}
