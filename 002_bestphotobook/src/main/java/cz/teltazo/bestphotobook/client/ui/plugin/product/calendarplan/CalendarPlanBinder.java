/*
 * XML binding for calendar plan projects. It stores and restores only the background and cover
 * colours on top of the shared date fields. showYear and alignment, which CalendarPlanProjekt
 * inherits, are neither read nor written here, so loaded plans keep their defaults for them.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendarplan;

import cz.teltazo.bestphotobook.client.model.BinderUtils;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjektBinder;

import org.dom4j.Element;

public class CalendarPlanBinder extends AbstractDateProjektBinder {

    @Override
    public void loadProjekt(Element root, Projekt projekt) {
        super.loadProjekt(root, projekt);

        CalendarPlanProjekt p = (CalendarPlanProjekt) projekt;

        p.setBarvaPozadi(BinderUtils.getColor(root.element("barvaPozadi")));
        p.setBarvaObalka(BinderUtils.getColor(root.element("barvaObalka")));
    }

    @Override
    public void saveProjekt(Projekt projekt, Element root) {
        super.saveProjekt(projekt, root);

        CalendarPlanProjekt p = (CalendarPlanProjekt) projekt;

        BinderUtils.colorToElement(p.getBarvaPozadi(), root.addElement("barvaPozadi"));
        BinderUtils.colorToElement(p.getBarvaObalka(), root.addElement("barvaObalka"));
    }
}
