package cz.teltazo.bestphotobook.client.ui.plugin.product.diary;

import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjektBinder;

import org.dom4j.Element;

/**
 * Reads and writes the diary's own settings (ruled day boxes and the owner's details of the title
 * page) as root attributes, on top of the shared date project fields.
 */
public class DiaryBinder extends AbstractDateProjektBinder {

    @Override
    public void loadProjekt(Element root, Projekt projekt) {
        // Year, locale and the four colours the diary pages use come from the base.
        super.loadProjekt(root, projekt);

        DiaryProjekt p = (DiaryProjekt) projekt;

        // A missing attribute gives false for the lines and null for an owner field that was
        // never filled in.
        p.setShowLines(Boolean.parseBoolean(root.attributeValue("showLines")));
        p.setJmeno(root.attributeValue("jmeno"));
        p.setPrijmeni(root.attributeValue("prijmeni"));
        p.setAdresa(root.attributeValue("adresa"));
        p.setTelefon(root.attributeValue("telefon"));
        p.setEmail(root.attributeValue("email"));
    }

    @Override
    public void saveProjekt(Projekt projekt, Element root) {
        super.saveProjekt(projekt, root);

        DiaryProjekt p = (DiaryProjekt) projekt;

        root.addAttribute("showLines", String.valueOf(p.isShowLines()));
        // dom4j writes no attribute for a null value, so empty owner fields stay absent.
        root.addAttribute("jmeno", p.getJmeno());
        root.addAttribute("prijmeni", p.getPrijmeni());
        root.addAttribute("adresa", p.getAdresa());
        root.addAttribute("telefon", p.getTelefon());
        root.addAttribute("email", p.getEmail());
    }
}
