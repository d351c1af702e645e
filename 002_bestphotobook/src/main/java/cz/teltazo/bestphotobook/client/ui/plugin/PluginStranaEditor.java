/*
 * Side panel for editing one page of the global project. initComponents lays the content container
 * out as a grid: the title label in row 0, the add, remove and spine buttons in rows 2 to 4, and
 * an empty panel in row 5 that takes the spare height. The constructor then loads the product
 * plugin's project editor into row 1. setEntita refreshes the title and shows each button only
 * where it applies to the given page. The buttons either open further editors or remove the page
 * through StructureFacade.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.content.structure.StructureFacade;
import cz.teltazo.bestphotobook.client.content.structure.StructureViolationException;
import cz.teltazo.bestphotobook.client.content.structure.StrukturaProjektu;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.ProjektInfo;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.editor.Editor;
import cz.teltazo.bestphotobook.client.ui.editor.EditorStranaNova;
import cz.teltazo.bestphotobook.client.ui.plugin.product.EditorHrbet;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Structure page editor. Uses project plugin editor to show page and handle
 * page editation.
 *
 *
 */
public  class PluginStranaEditor<T extends AbstractStrana> extends Editor<T> {

    public PluginStranaEditor() {
        // Must run first, because it installs the GridBagLayout that the plugin editor is then
        // added to with constraints.
        initComponents();
        // nacist editor projektu (plugin)
        try {
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            // The plugin editor is chosen from the global project's product and gets this panel as
            // its master.
            PluginProjektEditor editor = ProduktPlugins.instance().getEditor(ProjektSelector.instance().getGlobal());
            editor.setMaster(this);
            getContentContainer().add(editor, gbc);
        } catch (Throwable ex) {
            // Any failure, including errors thrown by reflection, is only logged, so the page
            // editor still opens without the plugin part.
            log.error("Error initializing plugin", ex);
        }
        // button hrbet je na pocatku skryty
        tlacitkoHrbet.setVisible(false);
    }

    public Container getContainerPluginStranaEditor() {
        // Hands out the row-5 panel, the only cell with vertical weight, so anything added there
        // gets the leftover height.
        return containerPluginStranaEditor;
    }

   @Override
    public T getEntita() {
        return (T) super.getEntita();
    }

    @Override
    public void setEntita(T entita) {
        super.setEntita(entita);
        // A null page leaves the title and button states from the previous page.
        if (entita != null) {
            label.setText(Lokalizace.get("editor.page.title") + ": " + entita.getNazev());
            StrukturaProjektu struktura = new StrukturaProjektu();
            // Add and remove appear only for pages that StrukturaProjektu maps to a user block.
            tlacitkoPridat.setVisible(struktura.getUzivatelskyBlok(entita) != null);
            tlacitkoOdebrat.setVisible(struktura.getUzivatelskyBlok(entita) != null);
            // The spine button is toggled only for bindings with a spine cover, where it shows on
            // cover pages alone; for other bindings it keeps the hidden state set in the
            // constructor.
            if (ProjektSelector.instance().getGlobal().getVazba().getVo().isObalkaHrbet()) {
                tlacitkoHrbet.setVisible(entita.getTypStrany().equals(TypStrany.OBALKA));
            }
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
   private void initComponents() {
      label = new FieldLabel();
      tlacitkoPridat = new ToolButton();
      tlacitkoOdebrat = new ToolButton();
      tlacitkoHrbet = new ToolButton();
      containerPluginStranaEditor = new JPanel();

      getContentContainer().setLayout(new GridBagLayout());

      label.setBackground(new Color(1, 1, 1));
      // Style 3 is Font.BOLD | Font.ITALIC.
      label.setFont(new Font("Sans Serif", 3, 12));
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(5, 5, 5, 5);
      // Row 0 holds the title; row 1 is left free for the plugin editor added in the constructor.
      getContentContainer().add(label, gridBagConstraints);

      tlacitkoPridat.setIconResource("gtk-add");
      tlacitkoPridat.setText(Lokalizace.get("editor.page.add"));
      tlacitkoPridat.setToolTipText(Lokalizace.get("editor.page.add.hint"));
      tlacitkoPridat.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
      tlacitkoPridat.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent evt) {
            PluginStranaEditor.this.tlacitkoPridatActionPerformed(evt);
         }
      });
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 2;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.insets = new Insets(0, 5, 0, 5);
      getContentContainer().add(tlacitkoPridat, gridBagConstraints);

      tlacitkoOdebrat.setIconResource("trash");
      tlacitkoOdebrat.setText(Lokalizace.get("editor.page.remove"));
      tlacitkoOdebrat.setToolTipText(Lokalizace.get("editor.page.remove.hint"));
      tlacitkoOdebrat.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
      tlacitkoOdebrat.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent evt) {
            PluginStranaEditor.this.tlacitkoOdebratActionPerformed(evt);
         }
      });
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 3;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.insets = new Insets(0, 5, 0, 5);
      getContentContainer().add(tlacitkoOdebrat, gridBagConstraints);

      containerPluginStranaEditor.setOpaque(false);
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 5;
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      // Row 5 is the only cell with vertical weight, so it absorbs extra height and keeps the rows
      // above packed at the top.
      getContentContainer().add(containerPluginStranaEditor, gridBagConstraints);

      tlacitkoHrbet.setIconResource("cal");
      tlacitkoHrbet.setText(Lokalizace.get("project.book.shelfback"));
      tlacitkoHrbet.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
      tlacitkoHrbet.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent evt) {
            PluginStranaEditor.this.tlacitkoActionPerformed(evt);
         }
      });
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 4;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.insets = new Insets(0, 5, 0, 5);
      // The spine button goes in row 4, below remove, even though it is created last.
      getContentContainer().add(tlacitkoHrbet, gridBagConstraints);
   }//GEN-END:initComponents

	private void tlacitkoOdebratActionPerformed(ActionEvent evt) {
		// Nothing happens unless the user confirms.
		if (DialogFactory.confirmYesNo(Lokalizace.get("editor.page.removeask"), false)) {
			try {
				new StructureFacade().removeStrana(getEntita());
				// Listeners on the global project are notified only after a successful removal.
				ProjektSelector.instance().getGlobal().fireStrukturaChanged();
			} catch (StructureViolationException ex) {
				// A structure violation is reported to the user as a critical message instead of
				// propagating.
				ProjektInfo.instance().criticalMessage(Lokalizace.get("editor.page.removeerror"));
			}
		}
	}

	private void tlacitkoActionPerformed(java.awt.event.ActionEvent evt) {
		// Opens the spine editor without passing a page, unlike the add action.
		openAdvancedEditor(new EditorHrbet());
	}

	private void tlacitkoPridatActionPerformed(java.awt.event.ActionEvent evt) {
		// The current page is handed to the new-page editor.
		openAdvancedEditor(new EditorStranaNova(), getEntita());
	}
    
   // Variables declaration - do not modify//GEN-BEGIN:variables
   private JPanel containerPluginStranaEditor;
   private FieldLabel label;
   private ToolButton tlacitkoHrbet;
   private ToolButton tlacitkoOdebrat;
   private ToolButton tlacitkoPridat;
   // End of variables declaration//GEN-END:variables
    // </editor-fold>
   
}
