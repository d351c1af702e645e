package cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable;

import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarEditor;

/**
 * The calendar editor button and its advanced editor (year, language, colours) serve the table
 * calendar as they are.
 */
public class CalendarTableEditor extends CalendarEditor {
}
