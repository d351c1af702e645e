/*
 * Wraps an AdvancedEditor in a container with a header row and a dark content panel whose look and
 * behaviour come from the editor. The constructor first builds the fixed layout in initComponents,
 * then resets the content panel's grid constraints from the editor's fill flags and fills in the
 * header icon, title, help node, content and buttons. Both the cancel and close buttons end by
 * calling closeAdvancedEditor on the same editor.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Vnější obal editoru
 * Všechny vlastnosti se nastavují podle toho, co je definované v editoru
 */
public class EditorWrapper extends CreatorContainer {

    /**
     * Aktuálně zobrazený editor
     */
    private AdvancedEditor editor;

    /**
     * Nastaví výchozí hodnoty
     * @param editor Editor
     */
    public EditorWrapper(AdvancedEditor editor) {
        this.editor = editor;

        // Must run before anything else here, because every component field stays null until
        // initComponents creates it and menu is passed on right after.
        initComponents();
        setBestPhotobookMenu(menu);

        // nastavit GridBagLayout
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Replaces the constraints initComponents gave darkPanel2, keeping the same cell, fill and
        // insets but adding weights, since fill BOTH alone does not let the panel take extra
        // space. The cast works only because initComponents installed a GridBagLayout.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = editor.isFillX() ? 1 : 0;
        gridBagConstraints.weighty = editor.isFillY() ? 1 : 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 40, 20, 25);
        ((GridBagLayout) this.getLayout()).setConstraints(
                darkPanel2, gridBagConstraints);

        // naplnit vlastnostmi editoru
        eyeHeader2.setImageResource(editor.getIconResource());
        eyeHeader2.setText(editor.getEditorNazev());
        helpButton1.setNode(editor.getHelpContext());
        // The editor content goes in CENTER while the button row already sits in SOUTH, so the
        // buttons stay below the content.
        darkPanel2.add(editor.getContentContainer2(), BorderLayout.CENTER);
        // Both buttons are always created but only added when the editor enables them; with the
        // right-aligned flow, cancel ends up left of close when both are shown.
        if (editor.isButtonCancelEnabled()) {
            controls.add(bigButtonCancel);
        }
        if (editor.isButtonCloseEnabled()) {
            controls.add(bigButtonClose);
        }

    }

    /**
     * Created in initComponents and filled or added by the constructor, never replaced afterwards.
     */
    private BigButton bigButtonCancel;
    private BigButton bigButtonClose;
    private JPanel controls;
    private DarkPanel darkPanel2;
    private EyeHeader eyeHeader2;
    private HelpButton helpButton1;
    private JPanel menu;

    /**
     * Vytvoří prvky grafického rozhraní
     */
    private void initComponents() {

        bigButtonClose = new BigButton();
        bigButtonCancel = new BigButton();
        menu = new JPanel();
        eyeHeader2 = new EyeHeader();
        helpButton1 = new HelpButton();
        darkPanel2 = new DarkPanel();
        controls = new JPanel();

        bigButtonClose.setIconResource("gtk-close"); // NOI18N
        bigButtonClose.setText(Lokalizace.get("close")); // NOI18N
        bigButtonClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bigButtonCloseActionPerformed(evt);
            }
        });

        bigButtonCancel.setIconResource("gtk-cancel"); // NOI18N
        bigButtonCancel.setText(Lokalizace.get("cancel")); // NOI18N
        bigButtonCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bigButtonCancelActionPerformed(evt);
            }
        });

        menu.setOpaque(false);
        menu.setLayout(new BorderLayout());

        setLayout(new GridBagLayout());

        // A right-aligned flow layout on the header pushes the help button to its right edge with
        // 25 px gaps.
        eyeHeader2.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));

        eyeHeader2.add(helpButton1);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        // Row 0 takes only width (HORIZONTAL, no weights), so the header keeps its preferred
        // height.
        add(eyeHeader2, gridBagConstraints);

        darkPanel2.setLayout(new BorderLayout());

        controls.setOpaque(false);
        controls.setLayout(new FlowLayout(FlowLayout.RIGHT));
        darkPanel2.add(controls, BorderLayout.SOUTH);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 40, 20, 25);
        add(darkPanel2, gridBagConstraints);

    }

    /**
     * Stiskne tlačítko pro zavření editoru
     * @param evt Událost
     */
    private void bigButtonCloseActionPerformed(ActionEvent evt) {
        // Close and cancel run the same call, so neither keeps or discards anything differently
        // here.
        editor.closeAdvancedEditor();
    }

    /**
     * Stiskne tlačítko pro zavření editoru
     * @param evt Událost
     */
    private void bigButtonCancelActionPerformed(ActionEvent evt) {
        editor.closeAdvancedEditor();
    }
}
