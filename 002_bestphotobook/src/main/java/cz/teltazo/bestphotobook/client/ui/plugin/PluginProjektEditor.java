/*
 * Plugin editor whose project is always the current global one, looked up from ProjektSelector on
 * each call.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.editor.Editor;

public class PluginProjektEditor extends Editor{

   public Projekt getProjekt() {
      return ProjektSelector.instance().getGlobal();
   }

}
