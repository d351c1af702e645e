/*
 * Transparent strip of help tools that holds one tool button. Clicking it opens a new calibration
 * screen in the main frame's full-screen view. A help context can be given through setHelpContext
 * and is kept in a package-visible field.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.help.HelpContext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class HelpMenu extends JPanel {

   /**
    * Stays null until setHelpContext is called.
    */
   HelpContext helpContext;

   //
   // Public methods
   //

   public HelpMenu() {
      initComponents();
   }
   
   /**
    * Nastaví kontext nápovědy.
    * 
    * @param helpContext kontext nápovědy
    */
   public void setHelpContext(HelpContext helpContext) {
      this.helpContext = helpContext;
   }

   //
   // Generated methods
   //

   // <editor-fold defaultstate="collapsed" desc="Generated Code">

   // Variables declaration - do not modify
   private ToolButton tlacitkoKalibrace;

   // End of variables declaration

   private void initComponents() {
      tlacitkoKalibrace = new ToolButton();

      // Not opaque, so the background of the parent shows through around the button.
      setOpaque(false);
      setLayout(new GridBagLayout());

      tlacitkoKalibrace.setIconResource("smserver");
      tlacitkoKalibrace.setText(Lokalizace.get("calibration"));
      tlacitkoKalibrace.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            tlacitkoKalibraceActionPerformed(evt);
         }
      });

      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      // 10 px gap on the left and 2 px above and below the button.
      gridBagConstraints.insets = new Insets(2, 10, 2, 0);
      add(tlacitkoKalibrace, gridBagConstraints);
   }

   private void tlacitkoKalibraceActionPerformed(ActionEvent evt) {
      // Each click builds a new Kalibrace. That screen's own Close button leaves full-screen
      // through hideFullScreen.
      CreatorFrame.instance().showFullScreenContainer(new Kalibrace());
   }
   // </editor-fold>

}
