/*
 * Calendar project that adds a show-year flag and an alignment to the date project. Each setter
 * stores the value and then fires a change event for the current page.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendar;

import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjekt;

public class CalendarProjekt extends AbstractDateProjekt {

    /**
     * Defaults are true and LEFT; CalendarBinder keeps them when a saved file lacks the matching
     * attribute.
     */
    private boolean showYear = true;
    private Alignment alignment = Alignment.LEFT;

    public CalendarProjekt() {
    }

    public boolean isShowYear() {
        return showYear;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
        fireAktualniStranaContentChanged();
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
        fireAktualniStranaContentChanged();
    }
}
