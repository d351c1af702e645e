/*
 * Finds and instantiates the per-product plugin classes by naming convention. A product name N
 * plus a suffix maps to the class cz.teltazo.bestphotobook.client.ui.plugin.product.n.N followed
 * by that suffix, where n is N in lower case; e.g. Kalendar with suffix Editor loads
 * product.kalendar.KalendarEditor. A missing class, a failed instantiation or a class of the wrong
 * type all surface as PluginException. The returned constructor and validator come with the
 * project attached; the project, binder and editor come back bare.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;

/**
 * Plugin produktu (kalendar...)
 *
 *
 */
public class ProduktPlugins {
   private static ProduktPlugins instance;

   /**
    * Created on the first call and reused afterwards.
    */
   public static ProduktPlugins instance() {
      if (instance == null) {
         instance = new ProduktPlugins();
      }
      return instance;
   }

   private String getClassBase(String nazev) {
      return "cz.teltazo.bestphotobook.client.ui.plugin.product." + nazev.toLowerCase()
            + "." + nazev;
   }
   private Object getPluginInstance(String nazev, String suffix) throws PluginException {
      try {
         // Class.newInstance needs an accessible no-argument constructor; each call builds a new
         // object.
         return Class.forName(getClassBase(nazev) + suffix).newInstance();
      } catch (ClassNotFoundException ex) {
         throw new PluginException(ex);
      } catch (InstantiationException ex) {
         throw new PluginException(ex);
      } catch (IllegalAccessException ex) {
         throw new PluginException(ex);
      }
   }
   
   /**
    * Vytvori projekt daneho produktu 
    * @param p produkt daneho projektu
    * @return
    * @throws cz.teltazo.bestphotobook.client.ui.plugin.PluginException
    */
   public Projekt getProject(Produkt p) throws PluginException {
      try {
         return (Projekt) getPluginInstance(p.getVo().getNazev(), "Projekt");
      } catch (ClassCastException ex) {
         throw new PluginException(ex);
      }
   }
   
   public PluginProjektBinder getBinder(Produkt p) throws PluginException {
      try {
         return (PluginProjektBinder) getPluginInstance(p.getVo().getNazev(), "Binder");
      } catch (ClassCastException ex) {
         throw new PluginException(ex);
      }
   }

   /**
    * Vrátí editor struktury daného projektu.
    */
   public PluginProjektEditor getEditor(Projekt p) throws PluginException {
      try {
         // The editor class is taken from the product of the given project, not from the global
         // one.
         PluginProjektEditor ppe = (PluginProjektEditor) getPluginInstance(p.getProdukt().getVo().getNazev(), "Editor");
         return ppe;
      } catch (ClassCastException ex) {
         throw new PluginException(ex);
      }
   }
   
   public PluginProjektConstructor getConstructor(Projekt p) throws PluginException {
      try {
         PluginProjektConstructor ppc = (PluginProjektConstructor) getPluginInstance(p.getProdukt().getVo().getNazev(), "Constructor");
         // Attached here so construct can be called right away.
         ppc.setProjekt(p);
         return ppc;
      } catch (ClassCastException ex) {
         throw new PluginException(ex);
      }
   }

   public PluginProjektValidator getValidator (Projekt p) throws PluginException {
      try {
         PluginProjektValidator ppv = (PluginProjektValidator) getPluginInstance(p.getProdukt().getVo().getNazev(), "Validator");
         ppv.setProjekt(p);
         return ppv;
      } catch (ClassCastException ex) {
         throw new PluginException(ex);
      }
      
   }

}
