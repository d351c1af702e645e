/*
 * Hooks a product plugin implements to read its project from, and write it to, a dom4j element.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.model.Projekt;

import org.dom4j.Element;

public abstract class PluginProjektBinder {
   public abstract void loadProjekt(Element elem, Projekt projekt);
   public abstract void saveProjekt(Projekt projekt, Element elem);
}
