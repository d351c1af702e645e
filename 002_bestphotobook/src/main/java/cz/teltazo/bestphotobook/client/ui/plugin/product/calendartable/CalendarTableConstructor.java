package cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable;

import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarConstructor;

/**
 * A new table calendar is set up like a calendar: year and language, then the title and the week
 * pages of the binding's structure.
 */
public class CalendarTableConstructor extends CalendarConstructor {
}
