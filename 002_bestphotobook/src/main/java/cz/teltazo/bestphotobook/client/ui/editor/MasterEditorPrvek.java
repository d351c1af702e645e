/*
 * Edits the single selected photo-book element (Prvek). It shows a caption with the element and
 * the current page, buttons to remove its photo and edit its border, and two embedded quick
 * editors for the element and its text. The constructor forwards this editor's project-change
 * multicaster to both quick editors and registers itself as their master, so notifications and
 * entity changes flow from here down to them. setEntita is the update point: it pushes the element
 * into both quick editors and recalculates the button states. It dereferences the element and its
 * field, so it needs a non-null element.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MasterEditorPrvek extends Editor<Prvek> {

    private ToolButton tlacitkoRemove;
    private FieldLabel label;
    private JPanel remainder;
    private QuickEditorPrvek quickEditorPrvek1;
    private QuickEditorText quickEditorText1;
    private ToolButton tlacitkoBorder;

    /**
     * Creates new form MasterEditorPrvek
     */
    public MasterEditorPrvek() {
        // Must come first, because the quick editor fields used in the next lines are created
        // inside initComponents.
        initComponents();
        this.getProjektChangeMulticaster().addListener(quickEditorPrvek1.getProjektChangeMulticaster());
        this.getProjektChangeMulticaster().addListener(quickEditorText1.getProjektChangeMulticaster());
        quickEditorPrvek1.setMaster(this);
        quickEditorText1.setMaster(this);
    }

    @Override
    public Prvek getEntita() {
        return super.getEntita();
    }

    @Override
    public void setEntita(Prvek entita) {
        super.setEntita(entita);
        // The page name comes from the global project's current page, not from the element itself.
        // The caption reads "title: elementName, pageName".
        label.setText(
                Lokalizace.get("editor.field.title") + ": "
                + entita.getNazev()
                + ", "
                + ProjektManager.getGlobal().getAktualniStrana().getNazev());
        quickEditorPrvek1.setEntita(entita);
        quickEditorText1.setEntita(entita);
        // Removing is possible only while a photo is set. The border button also requires the
        // element's field type to be FOTKA, so a text field that has a photo still gets a disabled
        // border button.
        tlacitkoRemove.setEnabled(entita.getFotka() != null);
        tlacitkoBorder.setEnabled(entita.getFotka() != null && entita.getPole().getTyp().equals(PoleTyp.FOTKA));
    }

    private void initComponents() {

        label = new FieldLabel();
        tlacitkoRemove = new ToolButton();
        tlacitkoBorder = new ToolButton();
        quickEditorPrvek1 = new QuickEditorPrvek();
        quickEditorText1 = new QuickEditorText();
        remainder = new JPanel();

        getContentContainer().setLayout(new GridBagLayout());

        label.setBackground(new Color(1, 1, 1));
        // Style value 3 is Font.BOLD combined with Font.ITALIC.
        label.setFont(new Font("Sans Serif", 3, 12)); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        getContentContainer().add(label, gridBagConstraints);

        tlacitkoRemove.setIconResource("trash"); // NOI18N
        tlacitkoRemove.setText(Lokalizace.get("editor.field.remove")); // NOI18N
        tlacitkoRemove.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoRemove.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoRemoveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        getContentContainer().add(tlacitkoRemove, gridBagConstraints);

        tlacitkoBorder.setIconResource("image-x-generic"); // NOI18N
        tlacitkoBorder.setText(Lokalizace.get("editor.field.border")); // NOI18N
        tlacitkoBorder.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoBorder.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoBorderActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitkoBorder, gridBagConstraints);

        // The element quick editor may shrink to 180 pixels high, but it asks for 250.
        quickEditorPrvek1.setMinimumSize(new Dimension(240, 180));
        quickEditorPrvek1.setPreferredSize(new Dimension(240, 250));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // A right inset of 0 lets the quick editors reach the right edge, unlike the buttons above
        // them.
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        getContentContainer().add(quickEditorPrvek1, gridBagConstraints);

        quickEditorText1.setMinimumSize(new Dimension(240, 100));
        quickEditorText1.setPreferredSize(new Dimension(240, 160));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        getContentContainer().add(quickEditorText1, gridBagConstraints);

        // A zero-size transparent filler; with weighty 1.0 in the last row, it takes all spare
        // height so the editors stay at the top.
        remainder.setOpaque(false);
        remainder.setMinimumSize(new Dimension(0, 0));
        remainder.setPreferredSize(new Dimension(0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        getContentContainer().add(remainder, gridBagConstraints);
    }

    /**
     * After confirmation, the photo is cleared and the element's defaults are reset before
     * setEntita is called again. That order lets the quick editors show the reset values and
     * disables both buttons now that no photo is set. The element is then deselected.
     */
    private void tlacitkoRemoveActionPerformed(ActionEvent evt) {
        if (DialogFactory.confirmYesNo(Lokalizace.get("editor.field.removeask"), false)) {
            getEntita().setFotka(null);
            getEntita().resetDefaults();
            setEntita(getEntita());
            getEntita().setSelected(false);
        }

    }

    /**
     * Opens the border editor on this one element; the project editor uses the same editor for a
     * whole selection.
     */
    private void tlacitkoBorderActionPerformed(ActionEvent evt) {
        openAdvancedEditor(new EditorPrvekRamecek(), getEntita());
    }
}
