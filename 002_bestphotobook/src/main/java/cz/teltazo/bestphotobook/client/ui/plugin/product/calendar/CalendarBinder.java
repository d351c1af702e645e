/*
 * Extends the shared date-project XML binding with calendar fields. loadProjekt lets the
 * superclass read the common date fields first, then reads two colour child elements and two
 * optional attributes into the project. saveProjekt writes in the same order: superclass fields
 * first, then the same elements and attributes. Both methods cast the given project to
 * CalendarProjekt, so they need a calendar project or a subclass of it.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendar;

import cz.teltazo.bestphotobook.client.model.BinderUtils;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjektBinder;

import org.dom4j.Element;

/**
 * Reads and writes the two calendar colours, the year's display and the alignment on top of the
 * shared date project fields.
 */
public class CalendarBinder extends AbstractDateProjektBinder {
    
    
    public CalendarBinder() {
    }
    
    
    @Override
    public void loadProjekt(Element root, Projekt projekt) {
        super.loadProjekt(root, projekt);
        
        CalendarProjekt p = (CalendarProjekt) projekt;
        
        p.setBarvaPozadi(BinderUtils.getColor(root.element("barvaPozadi")));
        p.setBarvaObalka(BinderUtils.getColor(root.element("barvaObalka")));
        // A file saved without these attributes keeps the project's defaults.
        if (root.attributeValue("showYear") != null) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; any other text
            // gives false.
            p.setShowYear(Boolean.parseBoolean(root.attributeValue("showYear")));
        }
        if (root.attributeValue("alignment") != null) {
            // valueOf needs the exact constant name that saveProjekt writes; an unknown name
            // throws IllegalArgumentException.
            p.setAlignment(Alignment.valueOf(root.attributeValue("alignment")));
        }
    }
    
    
    @Override
    public void saveProjekt(Projekt projekt, Element root) {
        super.saveProjekt(projekt, root);
        
        CalendarProjekt p = (CalendarProjekt) projekt;
        
        BinderUtils.colorToElement(p.getBarvaPozadi(), root.addElement("barvaPozadi"));
        BinderUtils.colorToElement(p.getBarvaObalka(), root.addElement("barvaObalka"));
        root.addAttribute("showYear", String.valueOf(p.isShowYear()));
        // Writes the enum constant name, which Alignment.valueOf in loadProjekt turns back into
        // the same constant.
        root.addAttribute("alignment", p.getAlignment().name());
    }
}
