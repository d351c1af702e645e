/*
 * Editor side panel for calendar projects. It holds a single full-width button that opens a fresh
 * CalendarAdvancedEditor on every click.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendar;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

public class CalendarEditor extends PluginProjektEditor {

    private ToolButton tlacitko;

    public CalendarEditor() {
        initComponents();
    }

    /**
     * Narrows the return type, so callers get a CalendarProjekt without casting; a non-calendar
     * project would throw ClassCastException here.
     */
    @Override
    public CalendarProjekt getProjekt() {
        return (CalendarProjekt) super.getProjekt();
    }

    private void initComponents() {
        tlacitko = new ToolButton();

        getContentContainer().setLayout(new GridBagLayout());

        tlacitko.setIconResource("cal");
        tlacitko.setText(Lokalizace.get("editor.calendar.title")); // NOI18N
        tlacitko.setHorizontalAlignment(SwingConstants.LEADING);
        tlacitko.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                tlacitkoActionPerformed(evt);
            }
        });

        // HORIZONTAL fill with weightx 1.0 stretches the button across the panel width, with
        // 5-pixel side insets.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        getContentContainer().add(tlacitko, gridBagConstraints);
    }

    /**
     * Each click creates a new advanced editor instead of reusing an earlier one.
     */
    private void tlacitkoActionPerformed(ActionEvent evt) {
        openAdvancedEditor(new CalendarAdvancedEditor());
    }
}
