/*
 * Adds nothing to VykreslovacCalendarMonth1, so it renders exactly as that class does.
 */
package cz.teltazo.bestphotobook.client.render.special;

public class VykreslovacCalendarTitle extends VykreslovacCalendarMonth1 {
	
	
}
