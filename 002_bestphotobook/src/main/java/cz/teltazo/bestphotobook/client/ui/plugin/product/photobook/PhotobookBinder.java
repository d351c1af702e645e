/*
 * Photobook binder between a Projekt and a dom4j Element; loadProjekt and saveProjekt are
 * overridden with empty bodies, so neither the element nor the project changes.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.photobook;

import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektBinder;

import org.dom4j.Element;

public class PhotobookBinder extends PluginProjektBinder {

    @Override
    public void loadProjekt(Element projektElement, Projekt projekt) {
    }

    @Override
    public void saveProjekt(Projekt projekt, Element projektElement) {
    }
}
