/*
 * Reads and writes the shared settings of a date project to and from an XML element using dom4j.
 * saveProjekt writes the attribute and child element names that loadProjekt expects back, so the
 * two must be changed together.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product;

import cz.teltazo.bestphotobook.client.model.BinderUtils;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektBinder;

import java.util.Locale;

import org.dom4j.Element;

public abstract class AbstractDateProjektBinder extends PluginProjektBinder {
	@Override
	public void loadProjekt(Element root,Projekt projekt) {
		AbstractDateProjekt p = (AbstractDateProjekt) projekt;
		// A missing or non-numeric "rok" throws NumberFormatException out of this method.
		p.setRok(Integer.parseInt(root.attributeValue("rok")));
		// Only the language is stored, so the rebuilt locale has no country.
		p.setLocale(new Locale(root.attributeValue("localeLanguage")));
		p.setTema(root.attributeValue("dateTheme"));
		
		p.setBarvaNormalniText(BinderUtils.getColor(root.element("barvaText")));
		p.setBarvaNormalniFill(BinderUtils.getColor(root.element("barvaVypln")));
		p.setBarvaZvyrazneniText(BinderUtils.getColor(root.element("barvaZvyrazneni")));
		p.setBarvaZvyrazneniFill(BinderUtils.getColor(root.element("barvaZvyrazvypln")));
		
		// A missing or non-numeric column count falls back to 4 columns instead of failing the
		// load.
		try {
			p.setSloupcu(Integer.parseInt(root.attributeValue("sloupcu")));
		} catch (Exception ex) {
			p.setSloupcu(4);
		}
	}
	
	@Override
	public void saveProjekt(Projekt projekt,Element root) {
		AbstractDateProjekt p = (AbstractDateProjekt) projekt;
		root.addAttribute("rok", String.valueOf(p.getRok()));
		root.addAttribute("sloupcu", String.valueOf(p.getSloupcu()));
		// Reads the locale through the dictionary, so setLocale must have run on the project
		// first.
		root.addAttribute("localeLanguage", p.getDictionary().getLocale().getLanguage());
		root.addAttribute("dateTheme", String.valueOf(p.getTema()));
		
		BinderUtils.colorToElement(p.getBarvaNormalniText(), root.addElement("barvaText"));
		BinderUtils.colorToElement(p.getBarvaNormalniFill(), root.addElement("barvaVypln"));
		BinderUtils.colorToElement(p.getBarvaZvyrazneniText(), root.addElement("barvaZvyrazneni"));
		BinderUtils.colorToElement(p.getBarvaZvyrazneniFill(), root.addElement("barvaZvyrazvypln"));
	}
}
