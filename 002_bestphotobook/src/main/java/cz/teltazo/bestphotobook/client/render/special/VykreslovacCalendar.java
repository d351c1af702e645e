/*
 * Base for calendar page renderers, handing subclasses the global project cast to CalendarProjekt.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

public abstract class VykreslovacCalendar extends VykreslovacStranaSpecial {

    /**
     * The cast throws ClassCastException when the global project is another type.
     */
    protected CalendarProjekt getProjekt() {
        return (CalendarProjekt) ProjektSelector.instance().getGlobal();
    }
}
