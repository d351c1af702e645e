/*
 * Renders a two-month calendar page by delegating to one of four theme renderers chosen by the
 * project's theme key. Each page passes two consecutive months, in slots 0 and 1, together with
 * the project and the year as title. The renderer then builds its title box (entity index 0) or
 * its inner box. The back of the page is a plain fill in the project background colour.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.render.special.calendar.AbstractVykreslovacCalendar;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthB1;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthB2;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthB3;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthB4;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.util.GregorianCalendar;
import java.util.HashMap;

public class VykreslovacCalendarMonthDouble1 extends VykreslovacStranaSpecial {

    /**
     * Renderer class used whenever the theme key has no entry or its class cannot be instantiated.
     */
    private Class<? extends AbstractVykreslovacCalendar> failsafe = VykreslovacCalendarMonthB1.class;

    /**
     * Field initializers run before the constructor body, so registry is already created when
     * these entries are put.
     */
    public VykreslovacCalendarMonthDouble1() {
        registry.put("1", VykreslovacCalendarMonthB1.class);
        registry.put("2", VykreslovacCalendarMonthB2.class);
        registry.put("3", VykreslovacCalendarMonthB3.class);
        registry.put("4", VykreslovacCalendarMonthB4.class);
    }
    private HashMap<String, Class<? extends AbstractVykreslovacCalendar>> registry = new HashMap<String, Class<? extends AbstractVykreslovacCalendar>>();

    protected CalendarProjekt getProjekt() {
        return (CalendarProjekt)ProjektSelector.instance().getGlobal();
    }

    /**
     * Month index is poradi*2 - 4 for the first month and one more for the second. Page 2 gives
     * months 0 and 1, and page 3 gives 2 and 3. Page 1 would give -2 and -1, which the lenient
     * calendar rolls back into the previous year.
     */
    protected GregorianCalendar getGregorianCalendar(boolean odd) {
        int mesic = getPoradiDleDruhu(getEntita()) * 2 + (odd ? 0 : 1);
        GregorianCalendar gc =  new GregorianCalendar(getProjekt().getRok(), mesic - 4, 1);
        return gc;
    }

    protected String getRokString() {
        return String.valueOf(getProjekt().getRok());
    }

    /**
     * An unknown key makes registry.get return null, and the exception is caught. The fallback
     * class is then used and a warning logged. If that too fails, null is returned and initRootBox
     * then fails on setProjekt.
     */
    protected AbstractVykreslovacCalendar getVykreslovacCalendar(String key) {
        AbstractVykreslovacCalendar vykreslovacCalendar = null;
        try {
            vykreslovacCalendar = registry.get(key).newInstance();
        } catch(Exception ex)  {
            try {
                vykreslovacCalendar = failsafe.newInstance();
            } catch(Exception e) {
                log.error("Error initializing theme", ex);
            }
            log.warn("No theme selected");
        }
        return vykreslovacCalendar;
    }

    @Override
    protected AbstractBox initRootBox() {
        AbstractVykreslovacCalendar vykreslovacCalendar = getVykreslovacCalendar(getProjekt().getTema());
        vykreslovacCalendar.setProjekt(getProjekt());
        vykreslovacCalendar.setTitle(getRokString());
        // Slot 0 takes the earlier month of the pair and slot 1 the later one.
        vykreslovacCalendar.setGregorianCalendar(0, getGregorianCalendar(true));
        vykreslovacCalendar.setGregorianCalendar(1, getGregorianCalendar(false));

        AbstractBox root = getEntita().getIndex() == 0 ? vykreslovacCalendar.initBoxTitulni() : vykreslovacCalendar.initBoxVnitrni();
        return root;
    }

    @Override
    protected AbstractBox initBackBox() {
        return new FillBox(getProjekt().getBarvaPozadi());
    }
}
