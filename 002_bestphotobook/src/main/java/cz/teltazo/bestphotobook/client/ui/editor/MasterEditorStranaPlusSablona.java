/*
 * Builds the side panel for editing a StranaPlusSablona inside the container that
 * PluginStranaEditor supplies. Three ToolButtons are stacked in one GridBagLayout column above a
 * QuickEditorPozadi and the QuickEditorAnotace scroll pane. The constructor lays everything out
 * once. setEntita then relabels the buttons and shows or hides parts according to the entity
 * passed in. The two quick editors get their data through READ_WRITE bindings from this panel's
 * entita property, so their values follow whatever entity is installed. Each button click opens
 * the layout, background or theme editor on the current entity.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginStranaEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class MasterEditorStranaPlusSablona extends PluginStranaEditor<StranaPlusSablona>{

    public MasterEditorStranaPlusSablona() {
        initComponents();
        setPreferredHeight(503);
        // The theme button is still built, placed in row 2 and wired to its handler, but it is
        // hidden here. GridBagLayout gives no space to invisible components, so its row collapses.
        tlacitkoTema.setVisible(false);
    }

    /**
     * super.setEntita runs first, so getEntita() and the bindings already see the new entity when
     * the buttons are adjusted. A null entity throws NullPointerException at isSablonaPovolena.
     * isTypObalka picks cover or page texts; for example, a cover gets editor.cover.layout. The
     * background button and quick editor are shown only when getPozadi() is a PozadiEntita, and a
     * null pozadi fails instanceof and hides both.
     */
    @Override
    public void setEntita(StranaPlusSablona entita) {
        super.setEntita(entita);
        tlacitkoSablona.setEnabled(entita.isSablonaPovolena());
        tlacitkoSablona.setText(entita.isTypObalka() ? Lokalizace.get("editor.cover.layout") : Lokalizace.get("editor.page.layout"));
        tlacitkoPozadi.setText(entita.isTypObalka() ? Lokalizace.get("editor.cover.background") : Lokalizace.get("editor.page.background"));
        tlacitkoPozadi.setVisible(entita.getPozadi() instanceof PozadiEntita);
        quickEditorPozadi.setVisible(entita.getPozadi() instanceof PozadiEntita);
    }

    private void initComponents() {

        // The group collects both bindings so that the single bind() at the end of this method
        // activates them together.
        bindingGroup = new BindingGroup();

        tlacitkoSablona = new ToolButton();
        tlacitkoPozadi = new ToolButton();
        tlacitkoTema = new ToolButton();
        remainder = new JPanel();
        quickEditorPozadi = new QuickEditorPozadi();

        // Every component goes into getContainerPluginStranaEditor() rather than into this panel
        // directly, in column 0, rows 0 to 4.
        getContainerPluginStranaEditor().setLayout(new GridBagLayout());

        tlacitkoSablona.setIconResource("layout");
        // Page texts are the initial default; setEntita replaces them with cover texts when the
        // entity is a cover.
        tlacitkoSablona.setText(Lokalizace.get("editor.page.layout"));
        tlacitkoSablona.setToolTipText(Lokalizace.get("editor.page.layout.hint"));
        tlacitkoSablona.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        tlacitkoSablona.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tlacitkoSablonaActionPerformed(evt);
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContainerPluginStranaEditor().add(tlacitkoSablona, gridBagConstraints);

        tlacitkoPozadi.setIconResource("icons");
        tlacitkoPozadi.setText(Lokalizace.get("editor.page.background"));
        tlacitkoPozadi.setToolTipText(Lokalizace.get("editor.page.background.hint"));
        tlacitkoPozadi.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        tlacitkoPozadi.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tlacitkoPozadiActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContainerPluginStranaEditor().add(tlacitkoPozadi, gridBagConstraints);

        tlacitkoTema.setIconResource("theme");
        tlacitkoTema.setText(Lokalizace.get("editor.page.theme"));
        tlacitkoTema.setToolTipText(Lokalizace.get("editor.page.theme.hint"));
        tlacitkoTema.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        tlacitkoTema.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                tlacitkoTemaActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // Only the theme row has a bottom inset of 5, which separates the button block from the
        // background editor below.
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        getContainerPluginStranaEditor().add(tlacitkoTema, gridBagConstraints);

        // GridBagLayout falls back to the 240x180 minimum when the panel is too short for the
        // 250-high preferred size.
        quickEditorPozadi.setMinimumSize(new Dimension(240, 180));
        quickEditorPozadi.setPreferredSize(new Dimension(240, 250));

        // With READ_WRITE, a new pozadi on the entity is pushed into quickEditorPozadi.entita, and
        // a change made in the editor is written back to entita.pozadi.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${entita.pozadi}"), quickEditorPozadi, BeanProperty.create("entita"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // This row fills both ways but has no weighty, so extra vertical space goes to the
        // annotation row instead.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        getContainerPluginStranaEditor().add(quickEditorPozadi, gridBagConstraints);

        quickEditorAnotace = new QuickEditorAnotace();

        // The same two-way scheme applies here: entita.anotace is kept in sync with the anotace
        // property of quickEditorAnotace.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${entita.anotace}"), quickEditorAnotace, BeanProperty.create("anotace"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        // This is the only row with vertical weight, so it absorbs every change in available
        // height.
        gridBagConstraints.weighty = 1;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        // The editor's scroll pane, not the editor itself, is what goes into the layout.
        getContainerPluginStranaEditor().add(quickEditorAnotace.getScrollPane(), gridBagConstraints);

        // The bind() call comes last, after both bindings are added and all components exist; no
        // values flow before it.
        bindingGroup.bind();
    }

    /**
     * The theme editor opens its own dialog through openAdvancedEditorDialog, unlike the layout
     * and background editors, which go through the inherited openAdvancedEditor.
     */
    private void tlacitkoTemaActionPerformed(java.awt.event.ActionEvent evt) {
        new EditorStranaTema().openAdvancedEditorDialog(getEntita());
    }

    /**
     * A fresh EditorStranaPozadi is created on every click and handed the current entity.
     */
    private void tlacitkoPozadiActionPerformed(ActionEvent evt) {
        openAdvancedEditor(new EditorStranaPozadi(), getEntita());
    }


    /**
     * A fresh EditorStranaLayout is created on every click and handed the current entity.
     */
    private void tlacitkoSablonaActionPerformed(java.awt.event.ActionEvent evt) {
        openAdvancedEditor(new EditorStranaLayout(), getEntita());
    }

    private QuickEditorPozadi quickEditorPozadi;
    private QuickEditorAnotace quickEditorAnotace;

    private ToolButton tlacitkoPozadi;
    private ToolButton tlacitkoSablona;
    private ToolButton tlacitkoTema;
    private JPanel remainder;
    private BindingGroup bindingGroup;
}
