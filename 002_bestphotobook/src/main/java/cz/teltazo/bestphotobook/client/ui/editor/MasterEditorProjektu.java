/*
 * Shows a column of page-level tool buttons that act on the currently selected StranaPlusSablona
 * pages. setEntitaCollection is the control point: it stores the selection through the superclass
 * and then recalculates which buttons are shown and enabled, based on the selection and on whether
 * the global project is duplex. Each button handler either opens a specialised editor dialog on
 * the stored selection, or asks for confirmation and then changes the model directly. The
 * constructor must build the components before it calls setEntitaCollection(null), because that
 * call dereferences the button fields and also leaves every selection-gated button disabled at
 * start.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.content.structure.StructureFacade;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MasterEditorProjektu extends Editor<StranaPlusSablona> {

    private ToolButton tlacitkoOdebrat;
    private ToolButton tlacitkoOdebratFotky;
    private ToolButton tlacitkoPridat;
    private ToolButton tlacitkoSablona;
    private ToolButton tlacitkoPozadi;
    private ToolButton tlacitkoTema;
    /**
     * Transparent filler panel placed below all buttons; it takes up the leftover vertical space.
     */
    private JPanel jPanel1;
    private ToolButton tlacitkoVyplnit;
    private ToolButton tlacitkoBorder;

    /**
     * initComponents has to run first because setEntitaCollection reads every button field.
     * Passing null makes notempty false, so the remove, background, layout, border, remove-photos
     * and fill buttons all start disabled.
     */
    public MasterEditorProjektu() {
        initComponents();
        setEntitaCollection(null);
        // The theme button is created, placed in row 4 and wired to its handler, but it is hidden
        // here, and setEntitaCollection never changes its visibility.
        tlacitkoTema.setVisible(false);
    }

    /**
     * Only delegates; button states depend on the collection and are recalculated solely in
     * setEntitaCollection.
     */
    @Override
    public void setEntita(StranaPlusSablona entita) {
        super.setEntita(entita);
    }

    @Override
    public void setEntitaCollection(ArrayList<StranaPlusSablona> entitaCollection) {
        super.setEntitaCollection(entitaCollection);

        // Read from the global project on every call, so a change of duplex mode shows up only on
        // the next selection update. The add, remove and background buttons are shown only in
        // duplex projects; the add button is otherwise always enabled.
        boolean duplex = ProjektManager.getGlobal().isDuplex();
        // Null and empty lists both count as empty. For example, in a duplex project, two selected
        // pages that both allow a template, one with a PozadiEntita background, enable every
        // button. A single page with a disallowed template enables only remove and background, and
        // the background button only if that page's background is a PozadiEntita.
        boolean notempty = entitaCollection != null && entitaCollection.size() > 0;
        boolean pozadi = isEnabledPozadi(entitaCollection);
        boolean sablona = isEnabledSablona(entitaCollection);
        tlacitkoPridat.setVisible(duplex);
        tlacitkoOdebrat.setVisible(duplex);
        tlacitkoPozadi.setVisible(duplex);
        tlacitkoOdebrat.setEnabled(notempty);
        tlacitkoPozadi.setEnabled(notempty && pozadi);
        // isEnabledSablona returns true for an empty list, so the notempty guard is what keeps
        // these four buttons disabled when nothing is selected.
        tlacitkoSablona.setEnabled(notempty && sablona);
        tlacitkoBorder.setEnabled(notempty && sablona);
        tlacitkoOdebratFotky.setEnabled(notempty && sablona);
        tlacitkoVyplnit.setEnabled(notempty && sablona);

    }

    /**
     * Returns true as soon as any page's background is a PozadiEntita instance. A null list, an
     * empty list or a list with no such page gives false.
     */
    private boolean isEnabledPozadi(ArrayList<StranaPlusSablona> entitaCollection) {
        if (entitaCollection == null) {
            return false;
        }
        for (StranaPlusSablona strana : entitaCollection) {
            if (strana.getPozadi() instanceof PozadiEntita) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires every page to allow a template and stops at the first page that does not. A null
     * list gives false, but an empty list gives true because the loop never runs.
     */
    private boolean isEnabledSablona(ArrayList<StranaPlusSablona> entitaCollection) {
        if (entitaCollection == null) {
            return false;
        }
        for (StranaPlusSablona strana : entitaCollection) {
            if (!strana.isSablonaPovolena()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the buttons in one GridBagLayout column. Creation order differs from screen order;
     * the gridy values decide the rows: 0 add, 1 remove, 2 layout, 3 background, 4 theme, 5
     * border, 6 fill, 7 remove photos, 8 filler.
     */
    private void initComponents() {

        tlacitkoPridat = new ToolButton();
        tlacitkoOdebrat = new ToolButton();
        tlacitkoVyplnit = new ToolButton();
        tlacitkoSablona = new ToolButton();
        tlacitkoPozadi = new ToolButton();
        tlacitkoTema = new ToolButton();
        tlacitkoBorder = new ToolButton();
        jPanel1 = new JPanel();
        tlacitkoOdebratFotky = new ToolButton();

        // Everything is added to the container supplied by the Editor superclass, not to this
        // component directly.
        getContentContainer().setLayout(new GridBagLayout());

        tlacitkoPridat.setIconResource("gtk-add"); // NOI18N
        tlacitkoPridat.setText(Lokalizace.get("editor.page.add")); // NOI18N
        tlacitkoPridat.setToolTipText(Lokalizace.get("editor.page.add.hint")); // NOI18N
        tlacitkoPridat.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoPridat.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoPridatActionPerformed(evt);
            }
        });
        // A fresh constraints object is made for each component, so a setting such as weighty or a
        // custom inset on one row does not carry over to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitkoPridat, gridBagConstraints);

        tlacitkoOdebrat.setIconResource("trash"); // NOI18N
        tlacitkoOdebrat.setText(Lokalizace.get("editor.page.remove")); // NOI18N
        tlacitkoOdebrat.setToolTipText(Lokalizace.get("editor.page.remove.hint")); // NOI18N
        tlacitkoOdebrat.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoOdebrat.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoOdebratActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitkoOdebrat, gridBagConstraints);

        tlacitkoVyplnit.setIconResource("color_fill"); // NOI18N
        tlacitkoVyplnit.setText(Lokalizace.get("pages.fill")); // NOI18N
        tlacitkoVyplnit.setToolTipText(Lokalizace.get("pages.fill.hint")); // NOI18N
        tlacitkoVyplnit.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoVyplnit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoVyplnitActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitkoVyplnit, gridBagConstraints);

        tlacitkoSablona.setIconResource("layout"); // NOI18N
        tlacitkoSablona.setText(Lokalizace.get("editor.page.layout")); // NOI18N
        tlacitkoSablona.setToolTipText(Lokalizace.get("editor.page.layout.hint")); // NOI18N
        tlacitkoSablona.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoSablona.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoSablonaActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // The top inset of 5 separates the layout button from the add and remove rows above it.
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        getContentContainer().add(tlacitkoSablona, gridBagConstraints);

        tlacitkoPozadi.setIconResource("icons"); // NOI18N
        tlacitkoPozadi.setText(Lokalizace.get("editor.page.background")); // NOI18N
        tlacitkoPozadi.setToolTipText(Lokalizace.get("editor.page.background.hint")); // NOI18N
        tlacitkoPozadi.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoPozadi.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoPozadiActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitkoPozadi, gridBagConstraints);

        tlacitkoTema.setIconResource("theme"); // NOI18N
        tlacitkoTema.setText(Lokalizace.get("editor.page.theme")); // NOI18N
        tlacitkoTema.setToolTipText(Lokalizace.get("editor.page.theme.hint")); // NOI18N
        tlacitkoTema.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoTema.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoTemaActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitkoTema, gridBagConstraints);

        tlacitkoBorder.setIconResource("image-x-generic"); // NOI18N
        tlacitkoBorder.setText(Lokalizace.get("editor.field.border")); // NOI18N
        tlacitkoBorder.setToolTipText(Lokalizace.get("editor.field.border.hint")); // NOI18N
        tlacitkoBorder.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoBorder.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoBorderActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // The bottom inset of 5 closes the group of rows that ends with the border button.
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        getContentContainer().add(tlacitkoBorder, gridBagConstraints);

        jPanel1.setOpaque(false);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The zero-to-maximum gaps give the filler a preferred size of 211 by 4 while still
        // letting it stretch.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 211, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 4, Short.MAX_VALUE)
        );

        // The filler is the only component with a nonzero weighty, so it absorbs all extra height
        // and keeps the buttons packed at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        getContentContainer().add(jPanel1, gridBagConstraints);

        tlacitkoOdebratFotky.setIconResource("trash"); // NOI18N
        tlacitkoOdebratFotky.setText(Lokalizace.get("editor.field.removeall")); // NOI18N
        tlacitkoOdebratFotky.setToolTipText(Lokalizace.get("editor.field.removeall.hint")); // NOI18N
        tlacitkoOdebratFotky.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitkoOdebratFotky.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tlacitkoOdebratFotkyActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitkoOdebratFotky, gridBagConstraints);
    }

    /**
     * A new layout editor is created on each click and opened as a dialog over the whole
     * selection, not just one page.
     */
    private void tlacitkoSablonaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoSablonaActionPerformed
        EditorStranaLayout layoutEditor = new EditorStranaLayout();
        layoutEditor.openAdvancedEditorDialog(getEntitaCollection());
    }//GEN-LAST:event_tlacitkoSablonaActionPerformed

    private void tlacitkoPozadiActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoPozadiActionPerformed
        EditorStranaPozadi pozadiEditor = new EditorStranaPozadi();
        pozadiEditor.openAdvancedEditorDialog(getEntitaCollection());
    }//GEN-LAST:event_tlacitkoPozadiActionPerformed

    /**
     * This handler can only be reached if the theme button is made visible.
     */
    private void tlacitkoTemaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoTemaActionPerformed
        EditorStranaTema temaEditor = new EditorStranaTema();
        temaEditor.openAdvancedEditorDialog(getEntitaCollection());
    }//GEN-LAST:event_tlacitkoTemaActionPerformed

    /**
     * Goes through the inherited openAdvancedEditor helper, passing the whole selection.
     */
    private void tlacitkoVyplnitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoVyplnitActionPerformed
        openAdvancedEditor(new EditorStranaVyplnit(), getEntitaCollection());
    }//GEN-LAST:event_tlacitkoVyplnitActionPerformed

    /**
     * The new-page editor receives a single page rather than the collection: the first selected
     * page, or null when nothing is selected.
     */
    private void tlacitkoPridatActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoPridatActionPerformed
        StranaPlusSablona sps = null;
        if (getEntitaCollection() != null && getEntitaCollection().size() > 0) {
            sps = getEntitaCollection().get(0);
        }
        openAdvancedEditor(new EditorStranaNova(), sps);
    }//GEN-LAST:event_tlacitkoPridatActionPerformed

    /**
     * The confirmation defaults to "no". Each page is removed through its own StructureFacade, and
     * a structure change is fired after every removal, not once at the end. If an exception
     * occurs, the loop stops, pages removed earlier stay removed, and only a localised error
     * message is shown.
     */
    private void tlacitkoOdebratActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoOdebratActionPerformed
        if (DialogFactory.confirmYesNo(Lokalizace.get("editor.page.removeask2"), false)) {
            try {
                for (StranaPlusSablona s : getEntitaCollection()) {
                    new StructureFacade().removeStrana(s);
                    ProjektSelector.instance().getGlobal().fireStrukturaChanged();
                }
            } catch (Exception ex) {
                DialogFactory.error(Lokalizace.get("editor.page.removeerror"));
            }
        }
    }//GEN-LAST:event_tlacitkoOdebratActionPerformed

    private void tlacitkoBorderActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoBorderActionPerformed
        openAdvancedEditor(new EditorPrvekRamecek(), getEntitaCollection());
    }//GEN-LAST:event_tlacitkoBorderActionPerformed

    /**
     * After confirmation, this clears the photo reference of every element on every selected page
     * and leaves the other element settings untouched. If an exception occurs, elements cleared
     * before it stay cleared, and the exception dialog is shown.
     */
    private void tlacitkoOdebratFotkyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoOdebratFotkyActionPerformed
        if (DialogFactory.confirmYesNo(Lokalizace.get("editor.field.removeask2"), false)) {
            try {
                for (StranaPlusSablona sps:getEntitaCollection()) {
                    for (Prvek p:sps.getPrvky()) {
                        p.setFotka(null);
                    }
                }
            } catch (Exception ex) {
                DialogFactory.exception("Error removing photo.", ex);
            }
        }
    }//GEN-LAST:event_tlacitkoOdebratFotkyActionPerformed
}
