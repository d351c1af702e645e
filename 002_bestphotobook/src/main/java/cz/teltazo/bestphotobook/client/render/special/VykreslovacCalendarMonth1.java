/*
 * Renders a single-month calendar page by delegating to one of four theme renderers chosen by the
 * project's theme key. The chosen renderer receives the project, the year as its title and one
 * month calendar in slot 0. It then builds either its title box (entity index 0) or its inner box.
 * The back of the page is a plain fill in the project background colour.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.render.special.calendar.AbstractVykreslovacCalendar;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthA1;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthA2;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthA3;
import cz.teltazo.bestphotobook.client.render.special.calendar.VykreslovacCalendarMonthA4;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.util.GregorianCalendar;
import java.util.HashMap;

public class VykreslovacCalendarMonth1 extends VykreslovacStranaSpecial {

    /**
     * Renderer class used whenever the theme key has no entry or its class cannot be instantiated.
     */
    private Class<? extends AbstractVykreslovacCalendar> failsafe = VykreslovacCalendarMonthA1.class;

    /**
     * Field initializers run before the constructor body, so registry already exists here even
     * though it is declared below.
     */
    public VykreslovacCalendarMonth1() {
        registry.put("1", VykreslovacCalendarMonthA1.class);
        registry.put("2", VykreslovacCalendarMonthA2.class);
        registry.put("3", VykreslovacCalendarMonthA3.class);
        registry.put("4", VykreslovacCalendarMonthA4.class);
    }
    private HashMap<String, Class<? extends AbstractVykreslovacCalendar>> registry = new HashMap<String, Class<? extends AbstractVykreslovacCalendar>>();

    protected CalendarProjekt getProjekt() {
        return (CalendarProjekt)ProjektSelector.instance().getGlobal();
    }

    /**
     * Page 2 maps to month 0. GregorianCalendar months are zero-based, so that is January of the
     * project year.
     */
    protected GregorianCalendar getGregorianCalendar() {
        int poradi = getPoradiDleDruhu(getEntita());
        int month = poradi - 2;
        GregorianCalendar gc = new GregorianCalendar(getProjekt().getRok(), month, 1);
        // TODO vyresit natvrdo podle vazby - hack
        if (getProjekt().getVazba().getVo().getId() == 188) {
            if (poradi == 13) {
                gc = new GregorianCalendar(getProjekt().getRok() + 1, 0, 1);
            } else {
                gc = new GregorianCalendar(getProjekt().getRok(), month + 1, 1);
            }
        }
        return gc;
    }

    protected String getRokString() {
        return String.valueOf(getProjekt().getRok());
    }

    /**
     * An unknown key makes registry.get return null, and the resulting exception is caught. The
     * fallback class is then instantiated and a warning is logged. If that also fails, null is
     * returned, and initRootBox then fails on its first call.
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
        vykreslovacCalendar.setGregorianCalendar(0, getGregorianCalendar());
        
        AbstractBox root = getEntita().getIndex() == 0 ? vykreslovacCalendar.initBoxTitulni() : vykreslovacCalendar.initBoxVnitrni();
        return root;
    }

    @Override
    protected AbstractBox initBackBox() {
        return new FillBox(getProjekt().getBarvaPozadi());
    }
}
