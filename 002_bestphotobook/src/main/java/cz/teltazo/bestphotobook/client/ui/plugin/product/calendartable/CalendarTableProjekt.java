package cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable;

import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

/**
 * Adds nothing; a table calendar keeps all calendar project state and setters.
 */
public class CalendarTableProjekt extends CalendarProjekt {
}
