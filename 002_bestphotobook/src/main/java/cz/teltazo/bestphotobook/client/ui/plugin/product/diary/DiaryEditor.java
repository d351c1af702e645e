/*
 * Shows one tool button that stretches across the editor's content container; pressing it opens a
 * new DiaryAdvancedEditor through openAdvancedEditor. That advanced editor binds to the global
 * project from ProjektSelector, so it does not depend on this editor's own project.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.diary;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

/**
 * Editor panel with a single button that opens the diary settings.
 */
public class DiaryEditor extends PluginProjektEditor {

    private ToolButton tlacitko;

    public DiaryEditor() {
        initComponents();
    }

    /**
     * Narrows the base project to DiaryProjekt; the cast throws ClassCastException if the base
     * holds any other project type.
     */
    @Override
    public DiaryProjekt getProjekt() {
        return (DiaryProjekt) super.getProjekt();
    }

    private void initComponents() {
        tlacitko = new ToolButton();

        getContentContainer().setLayout(new GridBagLayout());

        tlacitko.setIconResource("cal");
        tlacitko.setText(Lokalizace.get("editor.diary.title")); // NOI18N
        tlacitko.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitko.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                tlacitkoActionPerformed(evt);
            }
        });

        // With HORIZONTAL fill and weightx 1.0 the button takes the whole width of the container,
        // keeping 5px free on the left and right.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitko, gridBagConstraints);
    }

    private void tlacitkoActionPerformed(ActionEvent evt) {
        // A new advanced editor is built on every click, so its bindings read the global project
        // as it is at that moment.
        openAdvancedEditor(new DiaryAdvancedEditor());
    }
}
