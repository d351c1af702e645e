package cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable;

import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarBinder;

/**
 * A table calendar stores what a calendar stores: year, locale and colours, including the page
 * background and the title colour its pages use.
 */
public class CalendarTableBinder extends CalendarBinder {
}
