/*
 * Concrete project-constructor panel with a border layout. setVazba writes directly into the held
 * project, so setProjekt must be called first. The class also keeps a flag for whether format
 * choice is allowed, and its validity check always returns true.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Vazba;

import java.awt.BorderLayout;

public class PluginProjektConstructor<T extends Projekt> extends AbstractPluginProjektConstructor<T> {

   private boolean allowFormat = true;

   public PluginProjektConstructor() {
      setLayout(new BorderLayout());
   }

   public void setVazba(Vazba vazba) {
      getProjekt().setVazba(vazba);
   }

   /**
    * @return jestlize je povolen vyber formatu
    */
   public boolean isAllowFormat() {
      return allowFormat;
   }

   public void setAllowFormat(boolean allowFormat) {
      this.allowFormat = allowFormat;
   }

   /**
    * @return jestlize jsou validni parametry inicializace
    */
   public boolean valid() {
      return true;
   }

}
