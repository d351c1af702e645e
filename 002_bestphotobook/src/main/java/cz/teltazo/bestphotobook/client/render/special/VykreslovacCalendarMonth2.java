/*
 * Builds a strip holding the month number in large highlight text on the left and a day grid on
 * the right. The grid has weeks starting on Monday, and Sundays are drawn in the highlight colour.
 * Page n shows month n of the project year.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class VykreslovacCalendarMonth2 extends VykreslovacStranaSpecial {

    private CalendarProjekt getProjekt() {
        return (CalendarProjekt)ProjektSelector.instance().getGlobal();
    }

    @Override
    protected AbstractBox initNahledBox() {
        // The preview is labelled with the localized "page.month" text and the page number.
        return getNahledBox(Lokalizace.get("page.month"), String.valueOf(getPoradiDleDruhu(getEntita())));
    }


    @Override
    protected AbstractBox initRootBox() {
        // Month index is poradi - 1, so page 1 is January, unlike the other month renderers that
        // subtract 2.
        GregorianCalendar gc = new GregorianCalendar(getProjekt().getRok(), getPoradiDleDruhu(getEntita()) - 1, 1);
        int rok = gc.get(Calendar.YEAR);
        int mesic = gc.get(Calendar.MONTH);
        AbstractBox root = new PositionBox(3, 100, 94, 22);

        String mesicString = String.valueOf(mesic + 1);
        AbstractBox box1 = new AlignedBox(Alignment.BOTTOM_LEFT, 25, 100).add(new TextBox(Alignment.TOP_RIGHT, mesicString, getProjekt().getFontText(30f), getProjekt().getBarvaZvyrazneniText()));
        root.add(box1);

        // Weeks start on Monday, for the week count and the leading blanks.
        GregorianCalendar gcStart = new GregorianCalendar(getProjekt().getLocale());
        gcStart.setFirstDayOfWeek(GregorianCalendar.MONDAY);
        gcStart.set(rok, mesic, 1);
        GregorianCalendar gcFinish = new GregorianCalendar(getProjekt().getLocale());
        gcFinish.set(rok, mesic, gcStart.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));

        // The count starts at one row and adds a row each time stepping forward lands on a Monday,
        // stopping on the last day of the month. For a 31-day month starting on a Sunday, Mondays
        // fall on 2, 9, 16, 23 and 30, giving 6 rows.
        int weeks = 1;
        GregorianCalendar gcWeek = (GregorianCalendar) gcStart.clone();
        do {
            gcWeek.add(GregorianCalendar.DAY_OF_MONTH, 1);
            if (gcWeek.get(GregorianCalendar.DAY_OF_WEEK) == gcWeek.getFirstDayOfWeek()) {
                weeks++;
            }
        } while (gcWeek.get(GregorianCalendar.DAY_OF_MONTH) != gcFinish.get(GregorianCalendar.DAY_OF_MONTH));

        AbstractBox content = new AlignedBox(Alignment.RIGHT, 75, 100);
        GridFlowBox grid = new GridFlowBox(weeks, 7, false);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7 and Monday is 2. A Wednesday start gives 4
        // - 2 = 2 blanks. A Sunday start gives -1, which is wrapped to 6.
        int empty = gcStart.get(GregorianCalendar.DAY_OF_WEEK) - gcStart.getFirstDayOfWeek();
        if (empty < 0) {
            empty += 7;
        }
        for (int i = 0; i < empty; i++) {
            grid.add(null);
        }
        // gcStart is advanced in place until it rolls into the next month, so it no longer holds
        // day 1 after this loop.
        while (gcStart.get(GregorianCalendar.MONTH) == mesic) {
            Color c = gcStart.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? getProjekt().getBarvaZvyrazneniText() : getProjekt().getBarvaNormalniText();
            AbstractBox box2 = new TextBox(Alignment.CENTER, String.valueOf(gcStart.get(GregorianCalendar.DAY_OF_MONTH)), getProjekt().getFontText(12f), c);
            grid.add(box2);
            gcStart.add(GregorianCalendar.DAY_OF_MONTH, 1);
        }

        root.add(content.add(grid));
        return root;
    }

}
