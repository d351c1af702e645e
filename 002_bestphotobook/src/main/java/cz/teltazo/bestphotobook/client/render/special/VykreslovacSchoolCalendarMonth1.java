/*
 * Month page for a school-year calendar, with the year label spanning two years.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.util.GregorianCalendar;

public class VykreslovacSchoolCalendarMonth1 extends VykreslovacCalendarMonth1 {
	@Override
	protected GregorianCalendar getGregorianCalendar() {
		// The month is zero-based. Ordinal 1 gives 7, which is August, and ordinal 6 gives 12,
		// which the lenient GregorianCalendar rolls into January of the next year.
		return new GregorianCalendar(this.getProjekt().getRok(), this.getPoradiDleDruhu(getEntita()) + 6, 1);
	}
	
	@Override
	protected String getRokString() {
		return String.valueOf(this.getProjekt().getRok()) + " - " +String.valueOf(this.getProjekt().getRok()+1);
	}	
}
