package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.ContentInvalidException;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.ContentNahledVO;
import cz.teltazo.bestphotobook.dock.model.content.ContentPracovniVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.NepodporovanyKlientException;
import cz.teltazo.freshen.client.FreshenClient;
import cz.teltazo.freshen.client.FreshenClientListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JProgressBar;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.remoting.RemoteAccessException;

/**
 * Okno aktualizace.
 * 
 */
public class CreatorUpdate extends CreatorContainer {

   /**
    * Created through getClass(), so a subclass logs under its own class name.
    */
   protected Logger log = LoggerFactory.getLogger(getClass());

   /**
    * Klient aktualizací.
    */
   private FreshenClient freshenClient;

   /**
    * Konstruktor.
    * 
    * @param parametry parametry předané z hlavního vchodu programu
    */
   public CreatorUpdate(String[] parametry) {
      // inicializace
      initComponents();
      // spustíme thread buď s updatem, nebo rovnou s načtením fotek
      if (Arrays.asList(parametry).contains("--noupdate")) {
         // With "--noupdate" among the arguments (exact match), both the application update and
         // the content update are skipped and the local content is loaded at once.
         invoke(threadLoad);
      } else {
         // konfigurace okna
         eyeHeader1.setText(Lokalizace.instance().getString("update", "Update"));
         // inicializace updatu
         freshenClient = new FreshenClient(parametry, true);
         // The listener is registered before the client starts, so no callback fired at startup
         // can be missed.
         freshenClient.addFreshenClientListener(freshenListener);
         // The chain continues from the listener: opContinue starts threadUpdate, which in turn
         // starts threadLoad. opRestart, opReboot and opError end it with a message instead.
         invoke(freshenClient);
      }
   }

   //
   // Protected methods
   //

   /**
    * Spustí thread.
    * 
    * @param thread thread, který se spustí
    */
   protected void invoke(Thread thread) {
      // spustíme thread
      thread.start();
   }

   //
   // Private methods
   //

   /**
    * Listener pro komunikaci s update komponentou.
    */
   private FreshenClientListener freshenListener = new FreshenClientListener() {

      // při zahájení operace zjištění, zda jsou nějaké update
      public void opCheck() {
         // These callbacks come from the update client. The bar stays indeterminate until the
         // number of updates is known.
         progress.setIndeterminate(true);
         label.setText(Lokalizace.instance().getString("update.check", "Checking application updates..."));
      }

      // při informaci o počtu updatů
      public void opUpdateCount(int pocet) {
         label.setText(Lokalizace.instance().getString("update.download", "Downloading application updates..."));
         progress.setIndeterminate(false);
         // The maximum is the update count, so opDownload values from 0 up to that count fill the
         // bar.
         progress.setMaximum(pocet);
      }

      public void opDownload(int i) {
         progress.setValue(i);
      }

      // nejsou update, spustíme aktualizaci obsahu
      public void opContinue() {
         // There are no application updates, so go on with the content update, which then loads
         // the content.
         invoke(threadUpdate);
      }

      // update proběhly, je třeba reštartovat aplikaci
      public void opRestart() {
         progress.setIndeterminate(false);
         progress.setValue(progress.getValue());
         // Uses fail() to show the text in the label and stop the bar. The message is also logged
         // at error level, with no exception.
         fail(Lokalizace.instance().getString("update.restart", "Update complete, restart application."));
      }

      // aplikace se chystá na reboot
      public void opReboot() {
         progress.setIndeterminate(true);
         fail(Lokalizace.instance().getString("update.reboot", "Restarting application..."));
      }

      // ohlášení chyby
      public void opError(String text) {
         fail("Error:  " + text);
      }

   };

   /**
    * Thread k update.
    */
   Thread threadUpdate = new Thread("Update") {

      // Network failures are not fatal here: without the server, content is loaded from the local
      // copy. An unsupported client version or any other error stops with a message, and content
      // is not loaded.
      public void run() {
         progress.setIndeterminate(true);
         try {
            label.setText(Lokalizace.instance().getString("update.check", "Checking content updates..."));
            // zjistíme obsah, který je třeba aktualizovat
            ArrayList<ContentIdentifikatorVO> transfer = ContentManager.instance().update();
            // Assumes update() returns a list, possibly empty, never null.
            log.info("Updates: " + transfer.size());
            // With an empty list nothing is downloaded, and the label keeps the check text until
            // threadLoad changes it.
            if (transfer.size() > 0) {
               label.setText(Lokalizace.instance().getString("update.download", "Downloading content updates..."));
               // stáhnem nový obsah
               update(transfer);
            }
            // načtem fotky
            invoke(threadLoad);
         } catch (RemoteAccessException ex) {
            log.warn("Server unreachable");
            // načtem fotky
            invoke(threadLoad);
         } catch (UnknownHostException ex) {
            log.warn("Server unreachable");
            // načtem fotky
            invoke(threadLoad);
         } catch (NepodporovanyKlientException ex) {
            fail("Unsupported version, upgrade", ex);
         } catch (InterruptedException ex) {
            fail(ex);
         } catch (Throwable t) {
            fail(t);
         }
      }
   };

   /**
    * Thread k načtení indexu fotek.
    */
   Thread threadLoad = new Thread("Content load") {

      public void run() {
         progress.setIndeterminate(true);
         // zjistíme parametry serveru
         try {
            // Waits one second before querying the server. An interrupt here is handled like any
            // other exception below.
            sleep(1000);
            // Both calls are made only for their effect. If either throws, the exception message
            // is shown (null when it has none) and content loading is not attempted.
            CreatorMain.instance().getServer();
            CreatorMain.getWorkspace();
         } catch (Exception ex) {
            fail(ex.getMessage());
            return;
         }
         label.setText(Lokalizace.instance().getString("content.load", "Loading content..."));
         try {
            // načteme fotky z adresáře content
            ContentManager.instance().load();
            log.info("Content loaded");
            // The login menu was built with the texts known before the content update.
            CreatorFrame.instance().getLoginMenu().initLokalizace();
            // On first start the wizard is shown. First1 throws when its wizard cannot be found,
            // and then the welcome screen is used instead.
            if (CreatorSettings.instance().isFirst()) {
               // první spuštění - otevřeme okno prvního průvodce
               try {
                  CreatorFrame.instance().setContainer(new First1());
               } catch (Exception ex) {
                  // některý z kroků průvodce nejde načíst, otevřem ho v normálu
                  CreatorFrame.instance().setContainer(new Welcome());
               }
            } else {
               // další normální spuštění programu, pustíme uvítací okno
               CreatorFrame.instance().setContainer(new Welcome());
            }
            // automatické přihlašování uživatele
            if ("true".equals(CreatorSettings.instance().get("login.auto"))) {
               // Runs only when the setting is exactly the string "true". The welcome or wizard
               // screen is already set at this point.
               CreatorLogin.instance().login(CreatorSettings.instance().get("login.user"),
                     CreatorSettings.instance().get("login.password"));
            }
         } catch (ContentInvalidException ex) {
            // If loading throws, no screen is set and this container stays visible with the error
            // text.
            fail(Lokalizace.get("Uncomplete content"), ex);
         } catch (Throwable t) {
            log.error("Update error", t);
            fail(t);
         }
      }
   };

   /**
    * Metoda ohlásí chybu při načítání.
    * 
    * @param message zpráva o selhání updatu
    * @param e exception, který je zdrojem chyby
    */
   private void fail(String message, Throwable e) {
      // pustíme dump
      log.error("Update failed: " + message, e);
      // e may be null, as with the overload taking only a message. The bar switches to determinate
      // mode and the message replaces the label text; nothing else is stopped.
      if (e != null) {
         e.printStackTrace();
      }
      // vypíšem data
      progress.setIndeterminate(false);
      label.setText(message);
   }

   /**
    * Metoda ohlásí zprávu o selhání načítání.
    * 
    * @param zprava chybová zpráva
    */
   private void fail(String zprava) {
      fail(zprava, null);
   }

   /**
    * Metoda ohlásí zprávu o selhání updatu.
    * 
    * @param exception exception, který je zdrojem chyby
    */
   private void fail(Throwable exception) {
      fail("Exception", exception);
   }

   /**
    * Metoda zahájení updatu aktuálních náhledů do lokální aplikace.
    * 
    * @param transfer kolekce id fotek, pro které je třeba stáhnout aktuální náhled
    * @throws Throwable jakýkoliv problém při uložení na disk
    */
   public void update(ArrayList<ContentIdentifikatorVO> transfer) throws Throwable {
      // The bar counts items, not bytes. Its value is set before each download, so with 3 ids it
      // shows 1, 2, 3 even when an item is skipped or fails.
      progress.setIndeterminate(false);
      progress.setMaximum(transfer.size());
      int i = 1;
      for (ContentIdentifikatorVO identifikator : transfer) {
         ContentPracovniVO p;
         ContentNahledVO n;
         try {
            progress.setValue(i++);
            p = CreatorServices.getContentService().downloadPracovni(identifikator.getId());
            // A missing working copy skips the item entirely, so no preview is fetched for it
            // either.
            if (p == null) {
               log.warn("Content " + identifikator.getId() + " is empty");
               continue;
            }
            write(p.getPracovni(), p.getId(), ImageQuality.PRACOVNI);
            // If this download fails, the working file already written stays on disk.
            n = CreatorServices.getContentService().downloadNahled(identifikator.getId());
            write(n.getNahled(), n.getId(), ImageQuality.NAHLED);
         } catch (Exception ex) {
            // A failure on one item is logged and the loop goes on with the next.
            // IllegalArgumentException is treated as the entity not existing on the server.
            if (ex instanceof IllegalArgumentException) {
               log.error("Content " + identifikator.getId() + " entity not found");
            } else if (ex instanceof FileNotFoundException) {
               log.error("Content " + identifikator.getId() + " file not found");
            } else {
               log.error("Error downloading content " + identifikator.getId(), ex);
            }
         }
      }
   }

   /**
    * Vyresí uložení fotky do adresáře.
    * 
    * @param b obsah fotky pro uložení
    * @param id id fotky
    * @param quality kvalita uložení fotky
    */
   public void write(byte[] b, Long id, ImageQuality quality) {
      try {
         String q = "";
         if (ImageQuality.PRACOVNI.equals(quality)) {
            q = "pracovni";
         } else if (ImageQuality.NAHLED.equals(quality)) {
            q = "nahled";
         }
         // The path is the content directory, the id and the quality suffix, e.g. id 42 at
         // PRACOVNI gives "<content>/42-pracovni".
         FileOutputStream out = new FileOutputStream(CreatorMain.getContent().getAbsolutePath() + "/" + id + "-" + q);
         out.write(b);
         out.close();
      } catch (Exception ex) {
      }
   }

   //
   // Generated methods
   //

   // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
   private DarkPanel darkPanel1;
   private EyeHeader eyeHeader1;
   private FieldLabel label;
   private JProgressBar progress;

   private void initComponents() {
      eyeHeader1 = new EyeHeader();
      darkPanel1 = new DarkPanel();
      progress = new JProgressBar();
      label = new FieldLabel();
      setLayout(new GridBagLayout());
      eyeHeader1.setImageResource("system-software-update");
      eyeHeader1.setText(Lokalizace.get("update"));
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      add(eyeHeader1, gridBagConstraints);
      // Stays indeterminate until the first listener callback or thread sets a value.
      progress.setIndeterminate(true);
      progress.addMouseListener(new MouseAdapter() {

         public void mouseClicked(MouseEvent evt) {
            progressMouseClicked(evt);
         }
      });
      // Placeholder, replaced by the first status message.
      label.setText("<message>");
      GroupLayout darkPanel1Layout = new GroupLayout(darkPanel1);
      darkPanel1.setLayout(darkPanel1Layout);
      darkPanel1Layout.setHorizontalGroup(darkPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
            darkPanel1Layout
                  .createSequentialGroup()
                  .addContainerGap()
                  .add(darkPanel1Layout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(darkPanel1Layout.createSequentialGroup().add(12, 12, 12).add(label,
                              GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(progress, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)).addContainerGap()));
      darkPanel1Layout.setVerticalGroup(darkPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
            darkPanel1Layout.createSequentialGroup().addContainerGap().add(progress, GroupLayout.PREFERRED_SIZE,
                  GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                  .add(label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      gridBagConstraints.insets = new Insets(0, 30, 0, 15);
      add(darkPanel1, gridBagConstraints);
   }

   private void progressMouseClicked(MouseEvent evt) {
      invoke(threadLoad);
   }
   // </editor-fold>

}
