/*
 * Calendar plan project that adds nothing to CalendarProjekt's state or behaviour.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendarplan;

import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

public class CalendarPlanProjekt extends CalendarProjekt {
}
