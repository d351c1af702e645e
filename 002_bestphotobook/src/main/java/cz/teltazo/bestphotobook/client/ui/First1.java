/*
 * Shows the first-run screen: a header above a dark panel that holds the wizard loaded under the
 * key "first1", a "don't show again" checkbox and a Next button that swaps the screen for Welcome.
 * The constructor throws WizardNotFoundException when that wizard cannot be found, and the
 * content-loading thread in CreatorUpdate then opens Welcome instead. initComponents has to run
 * first, because it creates darkPanel1, which the constructor fills next.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.wizard.WizardPanel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class First1 extends CreatorContainer {

   public First1() throws WizardManager.WizardNotFoundException {
      super();

      // inicializace komponent
      initComponents();
      
      // wizard
      WizardPanel wizardPanel = new WizardPanel(WizardManager.instance().getWizard("first1"), false);
      // The box starts unchecked. Ticking it stores first = false in CreatorSettings, so the next
      // start goes straight to Welcome. Unticking it stores true again.
      final JCheckBox check = new JCheckBox(Lokalizace.get("first.noshow"), false);
      check.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            CreatorSettings.instance().setFirst(!check.isSelected());
         }
      });
      check.setForeground(Skin.scheme().getLightColor());
      check.setOpaque(false);
      // The checkbox goes in among the wizard panel's own controls, not directly into darkPanel1.
      wizardPanel.getControls().add(check);
      // The wizard takes row 0 of darkPanel1, spanning three columns and stretching both ways.
      darkPanel1.add(wizardPanel, getConstraints(0, 0, true));      

      // tlačítko další
      BigButton buttonNext = new BigButton();
      buttonNext.setIconResource("gtk-go-right");
      buttonNext.setText(Lokalizace.get("next"));
      buttonNext.setToolTipText(Lokalizace.get("first.hint.next"));
      buttonNext.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Next leaves the wizard at once and opens Welcome through fireSkip.
            fireSkip();
         }
      });
      // The button sits in column 2 of row 1, under the right end of the three-column wizard row,
      // at its natural size and anchored top-right.
      darkPanel1.add(buttonNext, getConstraints(2, 1, false));
      
   }
   
   private void fireNext() {
   }
   
   private void fireSkip() {
      CreatorFrame.instance().setContainer(new Welcome());
   }

   /**
    * Gives one of two cell setups, each with 5 px insets. For example, getConstraints(0, 0, true)
    * makes a cell three columns wide with weightx 1 that is centred and fills both ways.
    * getConstraints(2, 1, false) makes a single cell with weightx 0, anchored north-east and not
    * filled.
    */
   private GridBagConstraints getConstraints(int gridx, int gridy, boolean span) {
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = gridx;
      gbc.gridy = gridy;
      gbc.gridwidth = span ? 3 : 1;
      gbc.weightx = span ? 1d : 0d;
      gbc.anchor = span ? GridBagConstraints.CENTER : GridBagConstraints.NORTHEAST;
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.fill = span ? GridBagConstraints.BOTH : GridBagConstraints.NONE;
      return gbc;
   }

   //
   // Generated methods
   //

   // <editor-fold defaultstate="collapsed" desc=" Generated Code ">

   // Variables declaration - do not modify
   private DarkPanel darkPanel1;
   private EyeHeader eyeHeader1;

   // End of variables declaration

   private void initComponents() {
      eyeHeader1 = new EyeHeader();
      darkPanel1 = new DarkPanel();

      setLayout(new GridBagLayout());

      eyeHeader1.setImageResource("gtk-about");
      eyeHeader1.setText(Lokalizace.get("first"));
      // Child components of the header line up from the right, with 25 px gaps between them and 5
      // px vertical gaps.
      eyeHeader1.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(10, 10, 0, 10);
      add(eyeHeader1, gridBagConstraints);

      // darkPanel1 uses GridBagLayout, so the cells from getConstraints apply to what the
      // constructor adds.
      darkPanel1.setLayout(new GridBagLayout());

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      gridBagConstraints.insets = new Insets(0, 40, 20, 25);
      add(darkPanel1, gridBagConstraints);
   }
   // </editor-fold>

}
