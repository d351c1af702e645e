/*
 * Keeps the open project and the current editing phase as static state, and changes screens by
 * building each phase's container in the main frame. setGlobal moves the history listener to the
 * new project, updates ProjektSelector and notifies ProjektManagerListener objects of opening or
 * closing. setPhase guards the order and import phases with login, validation, confirmation and
 * saving before switching. load and upload clear the history, then read the project XML in a
 * WorkerTask run by CreatorFrame; close saves or discards and then tears this state down. copy and
 * delete work on a project's workspace folder and the XML file beside it.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.Feedback;
import cz.teltazo.bestphotobook.client.history.HistoryManager;
import cz.teltazo.bestphotobook.client.loading.CacheMonitor;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.model.ProjektInterface;
import cz.teltazo.bestphotobook.client.model.ProjektPhase;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.ProjektVerzeException;
import cz.teltazo.bestphotobook.client.model.ProjektXml;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.importer.ProjektImporter;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.client.ui.order.ProjektUploadPriprava;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.utils.WorkerListener;
import cz.teltazo.utils.WorkerTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjektManager
{
   private static Logger log = LoggerFactory.getLogger(ProjektManager.class);
   /**
    * Each phase names the container class it builds; setPhase and the phase list compare against
    * these constants.
    */
   public static final ProjektPhase PHASE_IMPORT = new ProjektPhase("import", "", ProjektImporter.class);
   public static final ProjektPhase PHASE_STRANY = new ProjektPhase("pages", "", ProjektStrany.class);
   public static final ProjektPhase PHASE_EDITOR = new ProjektPhase("editor", "", ProjektEditor.class);
   public static final ProjektPhase PHASE_VIEWER = new ProjektPhase("viewer", "", ProjektViewer.class);
   public static final ProjektPhase PHASE_ORDER = new ProjektPhase("order", "", ProjektUploadPriprava.class);

   /**
    * Open project shared by the whole client; null when none is open.
    */
   private static Projekt global;

   public static Projekt getGlobal()
   {
      return global;
   }

   /**
    * History listens only to the open project; opened is fired after reindexPouziti has run, and a
    * null project fires closed instead.
    */
   public static void setGlobal(Projekt projekt)
   {
      if(global != null)
         global.removeProjektChangeListener(HistoryManager.instance());
      global = projekt;
      if(global != null)
         global.addProjektChangeListener(HistoryManager.instance());
      ProjektSelector.instance().setGlobal(global);
      if(global == null)
         fireProjektClosed();
      else
      {
         global.reindexPouziti();
         fireProjektOpened(global);
      }
   }

   private static ProjektPhase globalPhase;

   public static ProjektPhase getPhase()
   {
      return globalPhase;
   }

   private static void setGlobaPhase(ProjektPhase globalPhase)
   {
      ProjektManager.globalPhase = globalPhase;
   }

   /**
    * Requires an open project with a non-null name.
    */
   public static boolean isSkoda()
   {
      return getGlobal().getNazev().contains("skoda");
   }

   public static boolean hasGlobal()
   {
      return global != null;
   }

   /**
    * Phase order used by setPrevPhase and setNextPhase: import, editor, pages, viewer, order, so
    * the editor comes before pages in this list.
    */
   public ProjektManager()
   {
      phases.add(PHASE_IMPORT);
      phases.add(PHASE_EDITOR);
      phases.add(PHASE_STRANY);
      phases.add(PHASE_VIEWER);
      phases.add(PHASE_ORDER);
   }

   private ArrayList<ProjektPhase> phases = new ArrayList<ProjektPhase>();

   /**
    * Null or the current phase is ignored. Order needs a logged-in user, a passing validator and a
    * successful save; import needs a "yes" and a save. Any failure returns before the phase
    * changes.
    */
   public void setPhase(ProjektPhase phase)
   {
      if(phase == null || phase.equals(getPhase()))
         return;

      if(phase.equals(PHASE_ORDER))
      {
         // kontrola prihlaseni
         if(!CreatorLogin.instance().isUzivatel())
         {
            DialogFactory.error(Lokalizace.get("editor.needlogin"));
            return;
         }

         // kontrola validace
         try
         {
            // A failed validation returns without any message from this method.
            if(!ProduktPlugins.instance().getValidator(ProjektManager.getGlobal()).validate())
               return;

            // ulozeni projektu
            ProjektBinder.saveProjekt(getGlobal());
         }
         catch(Throwable th)
         {
            DialogFactory.exception("Error creating order", th);
            return;
         }
      }

      if(phase.equals(PHASE_IMPORT))
      {
         if(!DialogFactory.confirmYesNo(Lokalizace.get("editor.askimport"), true, true))
            return;
         try
         {
            ProjektBinder.saveProjekt(getGlobal());
         }
         catch(Throwable th)
         {
            DialogFactory.exception("Error saving project", th);
            return;
         }
      }

      setPhaseUnchecked(phase);

      // Runs after the container is built; with pages 0..5, page 1 becomes current, and with a
      // single page nothing changes.
      if(phase.equals(PHASE_EDITOR) && getGlobal().getStrany().size() > 1)
         getGlobal().setAktualniStrana(getGlobal().getStrana(1));
   }

   /**
    * The phase is stored before its container is built, so it stays set even if building fails,
    * and the error is only logged. Null clears the phase without replacing the container. The
    * first phase of an opened project records its state, so the first edit can be undone; the
    * record goes through the history's delayed notice, which takes in a change still waiting.
    */
   public void setPhaseUnchecked(ProjektPhase phase)
   {
      try
      {
         setGlobaPhase(phase);
         if(phase != null)
            CreatorFrame.instance().setContainer(phase.newContainer());
         if(phase != null && HistoryManager.instance().getQueque().getActual() == null)
            HistoryManager.instance().strukturaChanged();
      }
      catch(Exception ex)
      {
         log.error("Error setting phase " + phase.getName(), ex);
      }
   }

   public void setPrevPhase()
   {
      try
      {
         // At the first phase get(-1) throws, and the catch only logs it.
         int i = phases.indexOf(getPhase());
         setPhase(phases.get(i - 1));
      }
      catch(Exception ex)
      {
         log.error("Error retreaving next phase");
      }
   }

   public void setNextPhase()
   {
      try
      {
         // At the order phase get(5) throws and is only logged; with no phase set, indexOf gives
         // -1, so this moves to index 0, import, which asks for confirmation.
         int i = phases.indexOf(getPhase());
         setPhase(phases.get(i + 1));
      }
      catch(Exception ex)
      {
         log.error("Error retreaving next phase");
      }
   }

   public boolean close()
   {
      return close(false);
   }

   /**
    * Returns true without asking when there is no project, no binding or no name. Silent mode acts
    * as "yes" and saves. Cancel (2) keeps the project open and returns false. "No" closes without
    * saving, and a failed save keeps the project open and returns false.
    */
   public boolean close(boolean silent)
   {
      if(global == null || global.getVazba() == null)
         return true;
      if(global.getNazev() == null || global.getNazev().isEmpty())
         return true;

      final int response = silent ? 0 : DialogFactory.confirmYesNoCancel(Lokalizace.get("editor.askexit"), 1);
      // 2 = zruseni, 0 = ano
      if(response == 2)
         return false;
      if(response == 0)
      {
         try
         {
            ProjektBinder.saveProjekt(getGlobal());
         }
         catch(Throwable th)
         {
            DialogFactory.exception("Error saving project", th);
            return false;
         }
      }

      // Caches are emptied and the phase is cleared without building a container. The project's
      // own listeners are dropped before setGlobal(null) fires closed, and the history is cleared
      // last.
      CacheMonitor.emptyAll();
      setGlobaPhase(null);
      getGlobal().removeAllListeners();
      setGlobal(null);
      HistoryManager.instance().doClear();
      return true;
   }

   /**
    * Same as load(ProjektInterface).
    */
   public void open(ProjektInterface projekt)
   {
      load(projekt);
   }

   /**
    * Copies <workspace>/<old>/ into <workspace>/<nazev>/ and writes <workspace>/<nazev>.xml with
    * its root nazev attribute renamed, the names cleaned as on saving (Projekt.getWorkSpace).
    * Copying onto the same name does nothing.
    */
   public void copy(final ProjektInterface projekt, final String nazev, WorkerListener listener)
   {
      if(projekt == null || projekt.getNazev().equals(nazev))
         return;
      final File dirSrc = new File(Projekt.getWorkSpace(projekt.getNazev()));
      // Listed once, before the task runs; its length is the progress total, e.g. 12 files report
      // steps 1 to 12 through fireOperation.
      final File[] files = dirSrc.listFiles();
      WorkerTask worker = new WorkerTask(Lokalizace.get("project.copy"))
      {
         @Override
         public int getSize()
         {
            return files.length;
         }

         @Override
         public void doTask()
         {
            try
            {
               int i = 1;

               File dirTar = new File(Projekt.getWorkSpace(nazev));
               // An existing target needs confirmation, and declining returns with nothing copied.
               // Files with the same name are overwritten, and extra files already in the target
               // are kept.
               if(dirTar.exists())
               {
                  if(!DialogFactory.confirmYesNo("Prepsat existujici projekt?", true))
                     return;
               }
               else if(!dirTar.mkdirs())
               {
                  throw new RuntimeException("Nelze vytvorit");
               }

               for(File fileSrc : files)
               {
                  File fileTar = new File(dirTar, fileSrc.getName());
                  FileUtils.copyFile(fileSrc, fileTar);
                  fireOperation(i++);
               }
               SAXReader reader = new SAXReader();
               // externi entity se nenacitaji
               reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
               reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
               Document document;
               // Reads the source project's XML, so the original file is never changed.
               try(FileInputStream in = new FileInputStream(projekt.getFile()))
               {
                  document = reader.read(in);
               }
               document.getRootElement().attribute("nazev").setValue(nazev);

               OutputFormat format = OutputFormat.createPrettyPrint();
               format.setEncoding("UTF-8");
               XMLWriter writer = new XMLWriter(new FileOutputStream(new File(Projekt.getWorkSpace(nazev) + ".xml")), format);
               try
               {
                  writer.write(document);
               }
               finally
               {
                  // Closed in finally so the output file is released even if writing fails.
                  writer.close();
               }
            }
            catch(Exception ex)
            {
               // Files copied before a failure are left in place; the error is logged and shown.
               log.error("Error copying project", ex);
               DialogFactory.error("Chyba kopirovani projektu!");
            }
         }
      };
      worker.addWorkerListener(listener);
      CreatorFrame.instance().excuteTask(worker);
   }

   /**
    * Deletes only files directly in the project folder, then the folder and its <name>.xml.
    * File.delete returns false rather than throwing, so an undeletable file is skipped quietly and
    * the folder then stays, because it is not empty.
    */
   public void delete(ProjektInterface projekt)
   {
      File dir = new File(Projekt.getWorkSpace(projekt.getNazev()));
      if(dir != null && dir.exists())
         for(File file : dir.listFiles())
            try
            {
               file.delete();
            }
            catch(Exception ex)
            {
               log.error("Cannot delete file " + file.getName(), ex);
            }

      try
      {
         dir.delete();
         new File(Projekt.getWorkSpace(projekt.getNazev()) + ".xml").delete();
      }
      catch(Exception ex)
      {
         log.error("Cannot dir", ex);
      }
   }

   /**
    * Looks up <workspace>/<projektName>.xml; a failure while building ProjektXml is only logged,
    * and no task is started.
    */
   public void load(String projektName)
   {
      try
      {
         File file = new File(CreatorMain.getWorkspace(), projektName + ".xml");
         ProjektXml xml = new ProjektXml(file);
         load(xml);
      }
      catch(Exception ex)
      {
         log.error("Error loading projekt " + projektName, ex);
      }
   }

   public void load(final ProjektInterface projekt)
   {
      // History is cleared on the calling thread before the task is queued; reading and switching
      // happen inside the task.
      HistoryManager.instance().doClear();
      CreatorFrame.instance().excuteTask(new WorkerTask(Lokalizace.get("project.load"))
      {
         @Override
         public void doTask()
         {
            try
            {
               setGlobal(ProjektBinder.loadFromXML(projekt.getFile()));
               // If the editor is already the phase, setPhase returns early and no new container
               // is built.
               setPhase(PHASE_EDITOR);
            }
            catch(ProjektVerzeException ex)
            {
               // Thrown while loading, so the global project is not replaced and the phase stays
               // as it was.
               DialogFactory.error(Lokalizace.get("welcome.openunsupported"));
            }
            catch(Exception ex)
            {
               log.error("", ex);
               // Clears the phase without building a container, then reports the error through
               // feedback and a dialog.
               setPhaseUnchecked(null);
               Feedback.sendFeedback("Chyba otevreni projektu", ex);
               DialogFactory.exception(Lokalizace.get("welcome.openerror"), ex);
            }
         }
      });
   }

   public void upload(final ProjektInterface projekt)
   {
      HistoryManager.instance().doClear();
      CreatorFrame.instance().excuteTask(new WorkerTask(Lokalizace.get("project.load"))
      {
         @Override
         public void doTask()
         {
            try
            {
               setGlobal(ProjektBinder.loadFromXML(projekt.getFile()));
               // Shows the order screen directly, which skips setPhase's login and validation
               // checks and leaves the stored phase unchanged.
               CreatorFrame.instance().setContainer(new ProjektUploadPriprava());
            }
            catch(ProjektVerzeException ex)
            {
               DialogFactory.error(Lokalizace.get("welcome.openunsupported"));
            }
            catch(Exception ex)
            {
               log.error("", ex);
               Feedback.sendFeedback("Chyba pokracovani objednavky", ex);
               DialogFactory.exception(Lokalizace.get("welcome.openerror"), ex);
            }
         }
      });
   }

   /**
    * Duplicates are not checked, so a listener added twice is notified twice, and one removal
    * drops only one entry.
    */
   private static ArrayList<ProjektManagerListener> arrayProjektManagerListener = new ArrayList<ProjektManagerListener>();

   public static void addProjektListener(ProjektManagerListener l)
   {
      arrayProjektManagerListener.add(l);
      log.debug("addProjektManagerListener: " + l.getClass().getSimpleName() + " total: " + arrayProjektManagerListener.size());
   }

   public static void removeProjektListener(ProjektManagerListener l)
   {
      arrayProjektManagerListener.remove(l);
   }

   public static void fireProjektOpened(Projekt p)
   {
      log.debug("fireProjektOpened: " + (p == null ? "null" : p.getNazev()));
      // The list is iterated directly in registration order, so listeners must not add or remove
      // listeners while being notified.
      for(ProjektManagerListener l : arrayProjektManagerListener)
         l.projektOpened(p);
   }

   public static void fireProjektClosed()
   {
      log.debug("fireProjektClosed");
      for(ProjektManagerListener l : arrayProjektManagerListener)
         l.projektClosed();
   }
}
