package cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable;

import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarValidator;

/**
 * Table calendars add no rules of their own, like calendars.
 */
public class CalendarTableValidator extends CalendarValidator {
}
