/*
 * Side panel for the open project: undo and redo buttons follow history notices, a single/double
 * page toggle appears only while a two-page render panel is attached, a progress bar shows the
 * page count against the maximum from getVazba(), and a field shows the price from CenaCalculator.
 * Info, alert and critical messages are passed to an embedded InfoMessage. The most recently built
 * panel becomes the shared instance and is the one registered with HistoryManager.
 * strukturaChanged refreshes the count and price, and runs on login, logout and a double click.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.history.HistoryListener;
import cz.teltazo.bestphotobook.client.history.HistoryManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanelDvoustrana;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.DailyToggleButton;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.InfoMessage;
import cz.teltazo.bestphotobook.client.ui.components.Message;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.client.ui.login.CenaCalculator;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLoginListener;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class ProjektInfo extends DarkPanel implements ProjektChangeListener, CreatorLoginListener, HistoryListener
{
   /**
    * Replaced by every newly built ProjektInfo, not only by the first one.
    */
   private static ProjektInfo instance;
   public static ProjektInfo instance()
   {
      // Screens other than the page editor may come first; the constructor sets the instance.
      if(instance == null)
         new ProjektInfo();
      return instance;
   }

   /** Creates new form ProjektInfo */
   public ProjektInfo()
   {
      initComponents();

      // The previous panel is unregistered first, so only one panel receives history notices;
      // without this, replaced panels would keep updating their own buttons.
      if(instance !=null)
         HistoryManager.instance().removeHistoryListener(instance);
      instance = this;
      HistoryManager.instance().addHistoryListener(instance);
      // Fired at once so the new buttons show the current undo/redo state instead of the disabled
      // state set in initComponents.
      HistoryManager.instance().fireHistoryChanged();

      // Reads the global project, so one must be open before construction; isDuplex on a null
      // project would throw.
      helpButton.setNode(ProjektManager.getGlobal().isDuplex() ? 214 : 263);

      addMouseListener(new MouseAdapter()
      {
         @Override
         public void mouseClicked(MouseEvent e)
         {
            // A click count of 2 or more forces a refresh of the page count and price.
            if(e.getClickCount()>1)
               strukturaChanged();
         }
      });

      // Price display is checked once here; changing the setting later does not show or hide these
      // two components.
      fieldCena.setVisible(CreatorSettings.instance().isPriceShow());
      labelCena.setVisible(CreatorSettings.instance().isPriceShow());
   }

   public void historyChanged(boolean undo, boolean redo)
   {
      // A notice that arrives while the buttons do not exist is ignored.
      if(buttonUndo == null || buttonRedo == null)
         return;
      buttonUndo.setEnabled(undo);
      buttonRedo.setEnabled(redo);
   }

   /**
    * Two-page render panel driven by the view toggles; null hides those toggles.
    */
   VykreslovaciPanelDvoustrana panelDvoustrana;

   public VykreslovaciPanelDvoustrana getPanelDvoustrana()
   {
      return panelDvoustrana;
   }

   public void setPanelDvoustrana(VykreslovaciPanelDvoustrana panelDvoustrana)
   {
      this.panelDvoustrana = panelDvoustrana;
      // A non-null panel shows the toggles and syncs them with the panel's current mode; null
      // hides them, after which setDvoustrana must not run because it calls into the panel.
      boolean duplex = panelDvoustrana!=null;
      labelZobraz.setVisible(duplex);
      toggleSingle.setVisible(duplex);
      toggleDouble.setVisible(duplex);
      if(duplex)
         setDvoustrana(panelDvoustrana.isDvoustrana());
   }

   private Projekt getProjekt()
   {
      return ProjektManager.getGlobal();
   }

   /**
    * Page counter: value is getPocetStranVnitrni4 and maximum is getMaxStran, e.g. 24 of 100 gives
    * a quarter-full bar reading "24 <pageof> 100"; the price is recomputed from the whole project
    * each time.
    */
   public void strukturaChanged()
   {
      int c = getProjekt().getPocetStranVnitrni4();
      int m = getProjekt().getVazba().getMaxStran();
      // Maximum is set before the value, because JProgressBar clamps a value above the current
      // maximum.
      progressStran.setMaximum(m);
      progressStran.setValue(c);
      progressStran.setString(String.valueOf(c) + " " + Lokalizace.get("project.info.pageof") + " " + String.valueOf(m));
      fieldCena.setText(new CenaCalculator(getProjekt()).getCenaString(false));
   }

   @Override
   public void stranaChanged()
   {
   }

   @Override
   public void hrbetChanged()
   {
   }

   public void login(UzivatelDetailVO uzivatel)
   {
      strukturaChanged();
   }

   public void logout()
   {
      strukturaChanged();
   }

   public void progress(String message)
   {
   }

   public void error(String message, Throwable th)
   {
   }

   /**
    * Pushes the mode to the render panel, then selects and disables the active toggle so only the
    * other one can be clicked, and stores "true" or "false" under editor.dvoustrana.
    */
   protected void setDvoustrana(boolean b)
   {
      panelDvoustrana.setDvoustrana(b);
      toggleSingle.setSelected(!b);
      toggleSingle.setEnabled(b);
      toggleDouble.setSelected(b);
      toggleDouble.setEnabled(!b);
      CreatorSettings.instance().set("editor.dvoustrana", String.valueOf(b));
   }

   @SuppressWarnings("unchecked")
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents()
   {
      infoMessage1 = new InfoMessage();
      progressStran = new JProgressBar();
      fieldCena = new JTextField();
      helpButton = new HelpButton();

      infoMessage1.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
      labelCena = new FieldLabel(Lokalizace.get("project.price"));
      labelZobraz = new FieldLabel(Lokalizace.get("editor.page.perspective"));
      FieldLabel labelStran = new FieldLabel(Lokalizace.get("page.count"));
      toggleSingle = new DailyToggleButton();
      toggleSingle.setText(Lokalizace.get("editor.view.singlepage"));
      toggleSingle.setIconResource("strana");
      toggleDouble = new DailyToggleButton();
      toggleDouble.setText(Lokalizace.get("editor.view.doublepage"));
      toggleDouble.setIconResource("dvoustrana");

      buttonUndo = new DailyButton();
      buttonUndo.setText(Lokalizace.get("project.history.undo"));
      // Both start disabled until a history notice enables them.
      buttonUndo.setEnabled(false);
      buttonUndo.setIconResource("undo");
      buttonRedo = new DailyButton();
      buttonRedo.setText(Lokalizace.get("project.history.redo"));
      buttonRedo.setEnabled(false);
      buttonRedo.setIconResource("redo");

      // An empty string keeps the painted bar from showing a percentage before strukturaChanged
      // sets the count text.
      progressStran.setString("");
      progressStran.setStringPainted(true);

      // Read-only; only strukturaChanged writes the price here.
      fieldCena.setEditable(false);
      fieldCena.setPreferredSize(new java.awt.Dimension(100, 23));
      fieldCena.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            priceActionPerformed(evt);
         }
      });

      DailyButton buttonPrice = new DailyButton();
      buttonPrice.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            throw new UnsupportedOperationException();
         }
      });
      buttonPrice.setText(Lokalizace.get("project.price.calculator"));

      // Both toggles go through setDvoustrana, which keeps their selected and enabled states
      // opposite.
      toggleSingle.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            setDvoustrana(false);
         }
      });

      toggleDouble.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(java.awt.event.ActionEvent evt)
         {
            setDvoustrana(true);
         }
      });

      buttonUndo.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent evt)
         {
            HistoryManager.instance().doUndo();
         }
      });
      buttonRedo.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent evt)
         {
            HistoryManager.instance().doRedo();
         }
      });

      helpButton.setPreferredSize(new Dimension(28, 28));

      // Rows are added top to bottom with a gap before each: history, view mode, price, page
      // count, messages.
      CreatorFormFactory factory = new CreatorFormFactory(this, "80px,p,p,10px,p,p:grow", "p");
      factory.setBorder(10);
      factory.addGap();
      factory.addRowExtColapse(new JComponent[]
               {
                  new FieldLabel(Lokalizace.get("project.history")), buttonUndo, buttonRedo,
                  new JSeparator(JSeparator.VERTICAL), helpButton
               });
      factory.addGap();
      factory.addRowExtColapse(new JComponent[]
               {
                  labelZobraz, toggleSingle, toggleDouble
               });
      factory.addGap();
      factory.addRowExt(new JComponent[]
               {
                  labelCena, fieldCena
               });
      factory.addGap();
      factory.addRowExt(new JComponent[]
               {
                  labelStran, progressStran
               });
      factory.addGap();
      factory.addRowExt(new JComponent[]
               {
                  infoMessage1
               });
   }// </editor-fold>//GEN-END:initComponents

   private void priceActionPerformed(java.awt.event.ActionEvent evt)
   {//GEN-FIRST:event_priceActionPerformed
   }//GEN-LAST:event_priceActionPerformed

   //GEN-BEGIN:variables
   private InfoMessage infoMessage1;
   DailyToggleButton toggleSingle;
   DailyToggleButton toggleDouble;
   FieldLabel labelCena;
   FieldLabel labelZobraz;
   DailyButton buttonUndo;
   DailyButton buttonRedo;
   private HelpButton helpButton;
   private JProgressBar progressStran;
   private JTextField fieldCena;
   //GEN-END:variables

   /**
    * Zobrazi informacni zpravu
    */
   public void infoMessage(String message)
   {
      // All three message kinds are shown by the embedded InfoMessage at the bottom row.
      infoMessage1.infoMessage(message);
   }

   public void criticalMessage(String message)
   {
      infoMessage1.criticalMessage(message);
   }

   public void alertMessage(String message)
   {
      infoMessage1.alertMessage(message);
   }

   /**
    * Vlozi zpravu do fronty.
    */
   public void queueMessage(Message message)
   {
      // Added to the InfoMessage's own queue rather than shown at once.
      infoMessage1.getQueue().add(message);
   }
}
