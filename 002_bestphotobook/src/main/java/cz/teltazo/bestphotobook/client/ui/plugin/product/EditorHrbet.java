/*
 * Edits the Hrbet of the globally selected project. A text field, a font chooser, two colour
 * choosers and three alignment buttons sit in a grid, and Beans Binding keeps them in sync with
 * the model through EL paths rooted at this editor's read-only "hrbet" property. getHrbet reads
 * from the current global project on every call. The ProjektAdapter re-announces "hrbet" whenever
 * the project reports a Hrbet change, so every binding re-reads its value. The components are
 * built before the listener is registered, and closeAdvancedEditor unregisters it before the
 * superclass closes the editor. The alignment buttons are not bound and write to the model
 * directly.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Hrbet;
import cz.teltazo.bestphotobook.client.model.ProjektAdapter;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.ui.editor.AdvancedEditor;

public class EditorHrbet extends AdvancedEditor {

    /**
     * Listener that stays registered on the global project for the editor's lifetime. As an
     * anonymous inner class it holds a reference to this editor, which is why closeAdvancedEditor
     * must remove it.
     */
    ProjektAdapter projektAdapter = new ProjektAdapter() {

        @Override
        public void hrbetChanged() {
            // The old value is passed as null so PropertyChangeSupport never suppresses the event
            // as unchanged, even when getHrbet returns the same instance as before. The bindings
            // on ${hrbet...} then re-read text, font and colours from the model.
            firePropertyChange("hrbet", null, getHrbet());
        }
    };

    public EditorHrbet() {
        // initComponents runs before the listener is registered, so hrbetChanged only ever fires
        // into an editor whose bindings are already in place.
        initComponents();
        ProjektSelector.instance().getGlobal().addProjektChangeListener(projektAdapter);
    }

    /**
     * The Hrbet is looked up on every call rather than cached, so each binding evaluation and each
     * alignment click works on whichever project is global at that moment. With no setter, "hrbet"
     * itself is never written; the bindings write only its nested properties.
     */
    public Hrbet getHrbet() {
        return ProjektSelector.instance().getGlobal().getHrbet();
    }

    @Override
    public void closeAdvancedEditor() {
        // Unregistering first stops hrbetChanged from reaching a closed editor; the superclass
        // close runs afterwards.
        ProjektSelector.instance().getGlobal().removeProjektChangeListener(projektAdapter);
        super.closeAdvancedEditor();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every binding below is collected in this group, and none of them is active until bind()
        // at the end of the method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        fieldLabel1 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        jTextField1 = new javax.swing.JTextField();
        fieldLabel2 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        fontCooser1 = new cz.teltazo.bestphotobook.client.ui.components.FontChooser();
        fieldLabel5 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        colorChooser2 = new cz.teltazo.bestphotobook.client.ui.components.ColorChooser();
        fieldLabel3 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        colorChooser1 = new cz.teltazo.bestphotobook.client.ui.components.ColorChooser();
        fieldLabel4 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        jPanel1 = new javax.swing.JPanel();
        roundButtonLeft = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        roundButtonCenter = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        roundButtonRight = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();

        setEditorNazev(Lokalizace.get("project.book.shelfback.title"));
        setButtonCloseEnabled(true);
        setHelpContext(new Integer(61));
        // Two-column grid: labels in column 0 and editors in column 1. The text field (row 1) and
        // the filler panel (row 6) span both columns.
        getContentContainer2().setLayout(new java.awt.GridBagLayout());

        fieldLabel1.setText("Text");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(fieldLabel1, gridBagConstraints);

        jTextField1.setMinimumSize(new java.awt.Dimension(10, 30));
        jTextField1.setPreferredSize(new java.awt.Dimension(10, 30));
        // Two-way: typing updates the text of the Hrbet's DekoraceText, and a model change
        // announced through "hrbet" refreshes the field.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${hrbet.dekoraceText.text}"), jTextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // One-way from the font chooser to the field's font, so the text is previewed in the
        // chosen font. This binding never writes back to the chooser or to the model.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, fontCooser1, org.jdesktop.beansbinding.ELProperty.create("${selectedFont}"), jTextField1, org.jdesktop.beansbinding.BeanProperty.create("font"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(jTextField1, gridBagConstraints);

        fieldLabel2.setText(Lokalizace.get("editor.fontchooser.font"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(fieldLabel2, gridBagConstraints);

        // Size editing is switched off in the chooser. Its selectedFont stays two-way bound to
        // hrbet.font, and that same value also drives the text field's font through the READ
        // binding above.
        fontCooser1.setFontSizeEnabled(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${hrbet.font}"), fontCooser1, org.jdesktop.beansbinding.BeanProperty.create("selectedFont"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(fontCooser1, gridBagConstraints);

        fieldLabel5.setText(Lokalizace.get("editor.text.textcolor"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(fieldLabel5, gridBagConstraints);

        // The text colour belongs to the nested DekoraceText, while the background colour bound
        // below is a property of the Hrbet itself.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${hrbet.dekoraceText.barva}"), colorChooser2, org.jdesktop.beansbinding.BeanProperty.create("selectedColor"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(colorChooser2, gridBagConstraints);

        fieldLabel3.setText(Lokalizace.get("editor.text.backgroundcolor"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(fieldLabel3, gridBagConstraints);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${hrbet.barvaPozadi}"), colorChooser1, org.jdesktop.beansbinding.BeanProperty.create("selectedColor"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(colorChooser1, gridBagConstraints);

        fieldLabel4.setText(Lokalizace.get("editor.text.align"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(fieldLabel4, gridBagConstraints);

        jPanel1.setOpaque(false);
        // A horizontal box holds the three alignment buttons, followed by the transparent jPanel2.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        roundButtonLeft.setToolTipText(Lokalizace.get("editor.text.align.bottom.hint"));
        roundButtonLeft.setIconResource("format-justify-left");
        roundButtonLeft.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                roundButtonLeftActionPerformed(evt);
            }
        });
        jPanel1.add(roundButtonLeft);

        roundButtonCenter.setToolTipText(Lokalizace.get("editor.text.align.center.hint"));
        roundButtonCenter.setIconResource("format-justify-center");
        roundButtonCenter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                roundButtonCenterActionPerformed(evt);
            }
        });
        jPanel1.add(roundButtonCenter);

        roundButtonRight.setToolTipText(Lokalizace.get("editor.text.align.top.hint"));
        roundButtonRight.setIconResource("format-justify-right");
        roundButtonRight.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                roundButtonRightActionPerformed(evt);
            }
        });
        jPanel1.add(roundButtonRight);

        jPanel2.setOpaque(false);

        jPanel1.add(jPanel2);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // weightx 1.0 gives column 1 any spare width, and the WEST anchor keeps the button box at
        // its left edge.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(jPanel1, gridBagConstraints);

        jPanel3.setOpaque(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        // Transparent filler that takes all spare vertical space (weighty 1.0), keeping the rows
        // above it packed at the top.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        getContentContainer2().add(jPanel3, gridBagConstraints);

        // Activates all the bindings at once, which loads the current Hrbet values into the
        // controls. It must stay the last step, after every binding has been added to the group.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The alignment buttons are not bound. Each click writes a fixed
     * DekoraceText.ZarovnaniHorizontalni value straight into the DekoraceText of the Hrbet that is
     * current at click time.
     */
    private void roundButtonLeftActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_roundButtonLeftActionPerformed
        getHrbet().getDekoraceText().setZarovnaniHorizontalni(DekoraceText.ZarovnaniHorizontalni.LEFT);
    }//GEN-LAST:event_roundButtonLeftActionPerformed

    private void roundButtonCenterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_roundButtonCenterActionPerformed
        // Same direct write as the left button, with CENTER.
        getHrbet().getDekoraceText().setZarovnaniHorizontalni(DekoraceText.ZarovnaniHorizontalni.CENTER);
    }//GEN-LAST:event_roundButtonCenterActionPerformed

    private void roundButtonRightActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_roundButtonRightActionPerformed
        // Same direct write, with RIGHT.
        getHrbet().getDekoraceText().setZarovnaniHorizontalni(DekoraceText.ZarovnaniHorizontalni.RIGHT);
    }//GEN-LAST:event_roundButtonRightActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    private cz.teltazo.bestphotobook.client.ui.components.ColorChooser colorChooser1;
    /**
     * Bound to the colour of the DekoraceText, not to the Hrbet background; colorChooser1 handles
     * the background.
     */
    private cz.teltazo.bestphotobook.client.ui.components.ColorChooser colorChooser2;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldLabel1;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldLabel2;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldLabel3;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldLabel4;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldLabel5;
    /**
     * Both a binding target (from hrbet.font) and a binding source (for jTextField1's font).
     */
    private cz.teltazo.bestphotobook.client.ui.components.FontChooser fontCooser1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JTextField jTextField1;
    private cz.teltazo.bestphotobook.client.ui.components.BigButton roundButtonCenter;
    private cz.teltazo.bestphotobook.client.ui.components.BigButton roundButtonLeft;
    private cz.teltazo.bestphotobook.client.ui.components.BigButton roundButtonRight;
    /**
     * Holds every binding created in initComponents; its bind() call there is what activates them.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
