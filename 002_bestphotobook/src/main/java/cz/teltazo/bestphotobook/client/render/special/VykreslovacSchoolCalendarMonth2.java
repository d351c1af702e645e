/*
 * Reuses VykreslovacCalendarMonth2 unchanged and adds no overrides of its own.
 */
package cz.teltazo.bestphotobook.client.render.special;

public class VykreslovacSchoolCalendarMonth2 extends VykreslovacCalendarMonth2 {

}
