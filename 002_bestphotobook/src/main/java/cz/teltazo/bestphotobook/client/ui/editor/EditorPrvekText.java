/*
 * Edits the text decoration of one Prvek: its text, font, text color, horizontal and vertical
 * alignment, and an optional glow or shadow effect with intensity and color. Text, font and both
 * colors go through READ_WRITE beans bindings whose source is prvekSelector1, so an element must
 * be handed to that selector before the controls show its values. The alignment buttons and the
 * two effect combo boxes do not use bindings; their handlers write straight into
 * prvekSelector1.getPrvek(). The static defaultText is shared by every instance. It fills an
 * element whose text is null or empty when that element is opened, and it takes back the edited
 * element's decoration when the editor closes, so the last settings carry over to the next empty
 * text.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.PrvekSelector;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.model.operace.TextEfekt;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.ColorChooser;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.FontChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ListCellRenderer;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Editor panel for a Prvek built on AdvancedEditor; every form control is placed into
 * getContentContainer2().
 */
public class EditorPrvekText extends AdvancedEditor<Prvek>
{

    /**
     * One object shared by all editor instances and kept for the whole run. setEntita reads it and
     * closeAdvancedEditor overwrites it.
     */
    public static final DekoraceText defaultText = new DekoraceText();
    /**
     * View pro localizaci
     */
    protected ListCellRenderer localizaceRenderer = new DefaultListCellRenderer()
    {
        // Shows each combo item as localized text while the model keeps the raw key, so
        // getSelectedIndex and the stored values stay independent of language.
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index,
                                                      boolean isSelected, boolean cellHasFocus)
        {
            // The super call sets up colors and the selection highlight first; the setText below
            // then replaces only the label shown.
            Component ret = super.getListCellRendererComponent(list, value, index, isSelected,
                    cellHasFocus);
            // Items must be Strings or this cast throws ClassCastException. A null value, as for
            // an empty selection, becomes the key "editor.text.null" through string concatenation.
            String s = (String) value;
            // Example: the item "typeGlow" is shown as the Lokalizace text for
            // "editor.text.typeGlow".
            setText(Lokalizace.get("editor.text." + s));
            return ret;
        }
    };
    private ButtonGroup buttonGroup1;
    private ColorChooser colorChooser1;
    private ColorChooser colorChooser2;
    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel2;
    private FieldLabel fieldLabel3;
    private FieldLabel fieldLabel4;
    private FieldLabel fieldLabel5;
    private FontChooser fontChooser1;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JTextPane jTextPane1;
    /**
     * Every binding reads and writes through this selector's prvek property, and every event
     * handler writes into the element it returns.
     */
    private PrvekSelector prvekSelector1;
    private BigButton roundButtonCenter;
    private BigButton roundButtonDown;
    private BigButton roundButtonFill;
    private BigButton roundButtonLeft;
    private BigButton roundButtonRight;
    private BigButton roundButtonUp;
    private DailyButton saveToTheme;
    /**
     * Holds the four READ_WRITE bindings for text, text color, effect color and font that
     * initComponents creates.
     */
    private BindingGroup bindingGroup;

    /**
     * Creates new form EditorPrvekText
     */
    public EditorPrvekText()
    {
        // Must run first, because each following line uses a component that initComponents
        // creates.
        initComponents();
        roundButtonLeft.openSideRight();
        roundButtonCenter.openSideHorizontal();
        roundButtonFill.openSideHorizontal();
        roundButtonRight.openSideLeft();
        roundButtonUp.openSideRight();
        roundButtonDown.openSideLeft();
        // Both combo boxes share one renderer, since both hold localization keys.
        jComboBox1.setRenderer(localizaceRenderer);
        jComboBox2.setRenderer(localizaceRenderer);

        // Reports any property change on the effect controls as a change of the whole element.
        // This includes changes that are not selection changes, such as "enabled", which
        // jComboBox1ItemStateChanged toggles on jComboBox2 and colorChooser2.
        PropertyChangeListener fixlist = new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                Prvek entita = getEntita();
                // While no element is set, the change is ignored instead of failing.
                if (entita != null) {
                    entita.fireChanged();
                }
            }
        };
        jComboBox1.addPropertyChangeListener(fixlist);
        jComboBox2.addPropertyChangeListener(fixlist);
        colorChooser2.addPropertyChangeListener(fixlist);
        // initComponents already disables this button; it is also hidden here, so
        // saveToThemeActionPerformed cannot be reached from the form.
        saveToTheme.setVisible(false);
    }

    @Override
    public void setEntita(Prvek entita)
    {
        // pokud nemam text, tak pouziju defaultni
        if (entita != null) {
            // Only an element whose text is null or empty gets the shared defaults. An element
            // that already has text keeps its own decoration.
            if (entita.getDekoraceText().getText() == null || entita.getDekoraceText().getText().
                    isEmpty()) {
                // Change notifications are suspended during the copy, so filling in defaults does
                // not report the element as changed. They are resumed right after the copy.
                entita.getMulticasterChange().setSuspended(true);
                defaultText.copyto(entita.getDekoraceText(), false);
                entita.getMulticasterChange().setSuspended(false);
            }
        }

        // The defaults are copied before the element reaches super and the selector, so the bound
        // text, font and color controls already read the filled values.
        super.setEntita(entita);
        // Handing the element to the selector is what the bindings and all event handlers depend
        // on.
        prvekSelector1.setPrvek(entita);
        if (entita != null) {
            // Combo boxes are synced after setPrvek because their item handlers write into
            // prvekSelector1.getPrvek(); if they ran earlier, they would write into the previous
            // element. GLOW maps to 1, SHADOW to 2, and any other type, null included, maps to 0.
            // This follows the model order typeNone, typeGlow, typeShadow.
            if (TextEfekt.TextEfektType.GLOW.equals(entita.getDekoraceText().getEfekt().getTyp())) {
                // setSelectedIndex fires item events only when the index actually changes. The
                // handler then writes the same type back and updates which effect controls are
                // enabled.
                jComboBox1.setSelectedIndex(1);
            } else if (TextEfekt.TextEfektType.SHADOW.equals(
                    entita.getDekoraceText().getEfekt().getTyp())) {
                jComboBox1.setSelectedIndex(2);
            } else {
                jComboBox1.setSelectedIndex(0);
            }

            // The intensity is used directly as the index: 0 light, 1 medium, 2 strong.
            // JComboBox.setSelectedIndex throws IllegalArgumentException for any value below -1 or
            // above 2.
            jComboBox2.setSelectedIndex(entita.getDekoraceText().getEfekt().getIntenzita());
        }
    }

    @Override
    public Prvek getEntita()
    {
        return super.getEntita();
    }

    /**
     * Copies the edited element's decoration into defaultText before super closes the editor, so
     * the next element with empty text starts from these settings. getPrvek() is dereferenced
     * directly, so the selector must still hold an element here.
     */
    @Override
    public void closeAdvancedEditor()
    {
        //chci aby se defaultni nastaveni uchovalo v letu.
        prvekSelector1.getPrvek().getDekoraceText().copyto(defaultText, false);
        super.closeAdvancedEditor();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        // The group is created first and bound only at the end, so no binding acts until all
        // components exist and are placed.
        bindingGroup = new BindingGroup();

        prvekSelector1 = new cz.teltazo.bestphotobook.client.model.PrvekSelector();
        buttonGroup1 = new javax.swing.ButtonGroup();
        fieldLabel1 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();
        fieldLabel2 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        fieldLabel3 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        colorChooser1 = new cz.teltazo.bestphotobook.client.ui.components.ColorChooser();
        fieldLabel4 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        jPanel1 = new javax.swing.JPanel();
        roundButtonLeft = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        roundButtonCenter = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        roundButtonFill = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        roundButtonRight = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        jPanel2 = new javax.swing.JPanel();
        roundButtonUp = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        roundButtonDown = new cz.teltazo.bestphotobook.client.ui.components.BigButton();
        fieldLabel5 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        colorChooser2 = new cz.teltazo.bestphotobook.client.ui.components.ColorChooser();
        jComboBox1 = new javax.swing.JComboBox<String>();
        jComboBox2 = new javax.swing.JComboBox<String>();
        fontChooser1 = new cz.teltazo.bestphotobook.client.ui.components.FontChooser();
        jPanel3 = new javax.swing.JPanel();
        saveToTheme = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();

        setEditorNazev(Lokalizace.get("editor.text.title"));
        setIconResource("font");
        setButtonCloseEnabled(true);
        setHelpContext(new Integer(58));

        // Column 0 holds labels and column 1 holds editors. Rows are 0 text, 1 font, 2 text color,
        // 3 alignment, 4 effect type, 5 intensity and 6 effect color. Row 7 holds the theme button
        // spanning both columns; rows 5 and 6 have no label of their own.
        getContentContainer2().setLayout(new java.awt.GridBagLayout());

        fieldLabel1.setText("Text");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(fieldLabel1, gridBagConstraints);

        jTextPane1.setBorder(null);
        // This preferred size is the starting size inside the scroll pane. The cell constraints
        // below give it weight 1.0 in both directions and fill BOTH, so it takes all spare space
        // in the form.
        jTextPane1.setPreferredSize(new java.awt.Dimension(300, 50));

        // READ_WRITE: edits in the pane are written to dekoraceText.text, and the selector's
        // current value is shown in the pane.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, prvekSelector1, org.jdesktop.beansbinding.ELProperty.create("${prvek.dekoraceText.text}"), jTextPane1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jScrollPane1.setViewportView(jTextPane1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(jScrollPane1, gridBagConstraints);

        fieldLabel2.setText("Font");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(fieldLabel2, gridBagConstraints);

        fieldLabel3.setText(Lokalizace.get("editor.text.textcolor"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(fieldLabel3, gridBagConstraints);

        // Binds the text color to colorChooser1; unlike the effect color chooser, this control is
        // not watched by fixlist.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, prvekSelector1, org.jdesktop.beansbinding.ELProperty.create("${prvek.dekoraceText.barva}"), colorChooser1, org.jdesktop.beansbinding.BeanProperty.create("selectedColor"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(colorChooser1, gridBagConstraints);

        fieldLabel4.setText(Lokalizace.get("editor.text.align"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(fieldLabel4, gridBagConstraints);

        jPanel1.setOpaque(false);
        // Lays buttons out in a single row: left, center, justify, right, then a spacer, then top
        // and bottom.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        roundButtonLeft.setToolTipText(Lokalizace.get("editor.text.align.left.hint"));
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

        roundButtonFill.setIconResource("format-justify-fill");
        roundButtonFill.setToolTipText(Lokalizace.get("editor.text.align.justify.hint"));
        roundButtonFill.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                roundButtonFillActionPerformed(evt);
            }
        });
        jPanel1.add(roundButtonFill);

        roundButtonRight.setToolTipText(Lokalizace.get("editor.text.align.right.hint"));
        roundButtonRight.setIconResource("format-justify-right");
        roundButtonRight.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                roundButtonRightActionPerformed(evt);
            }
        });
        jPanel1.add(roundButtonRight);

        // Empty transparent panel that only separates the horizontal alignment buttons from the
        // vertical ones.
        jPanel2.setOpaque(false);
        jPanel1.add(jPanel2);

        roundButtonUp.setIconResource("gtk-go-up");
        roundButtonUp.setToolTipText(Lokalizace.get("editor.text.align.top.hint"));
        roundButtonUp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                roundButtonUpActionPerformed(evt);
            }
        });
        jPanel1.add(roundButtonUp);

        roundButtonDown.setIconResource("gtk-go-down");
        roundButtonDown.setToolTipText(Lokalizace.get("editor.text.align.bottom.hint"));
        roundButtonDown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                roundButtonDownActionPerformed(evt);
            }
        });
        jPanel1.add(roundButtonDown);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(jPanel1, gridBagConstraints);

        fieldLabel5.setText(Lokalizace.get("editor.text.effect"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(fieldLabel5, gridBagConstraints);

        // Binds the effect color to colorChooser2. The constructor also attaches fixlist to this
        // chooser, so each change is reported on the element as well.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, prvekSelector1, org.jdesktop.beansbinding.ELProperty.create("${prvek.dekoraceText.efekt.barva}"), colorChooser2, org.jdesktop.beansbinding.BeanProperty.create("selectedColor"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        // Row 6 places the effect color below the intensity box, both under the effect label in
        // row 4.
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(colorChooser2, gridBagConstraints);

        // The key order fixes the index mapping shared with setEntita and
        // jComboBox1ItemStateChanged: 0 none, 1 glow, 2 shadow.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"typeNone", "typeGlow", "typeShadow"}));
        // Swing delivers both a DESELECTED and a SELECTED event per change. The handler does not
        // check which one it got, but it reads the current index, so both calls write the same
        // result.
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(jComboBox1, gridBagConstraints);

        // The position of each key is the intensity value that gets stored, so reordering these
        // keys changes stored data.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"intensityLight", "intensityMedium", "intensityStrong"}));
        jComboBox2.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox2ItemStateChanged(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(jComboBox2, gridBagConstraints);

        // Binds the font to fontChooser1's selectedFont.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, prvekSelector1, org.jdesktop.beansbinding.ELProperty.create("${prvek.dekoraceText.font}"), fontChooser1, org.jdesktop.beansbinding.BeanProperty.create("selectedFont"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Horizontal fill stretches the font chooser across column 1, unlike the color choosers,
        // which keep their own width.
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(fontChooser1, gridBagConstraints);

        jPanel3.setOpaque(false);
        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        saveToTheme.setText(Lokalizace.get("editor.userthemes"));
        // Starts disabled; the constructor also hides it.
        saveToTheme.setEnabled(false);
        saveToTheme.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveToThemeActionPerformed(evt);
            }
        });
        jPanel3.add(saveToTheme);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        // Spans both columns and is anchored SOUTHEAST, and jPanel3 aligns right, so the button
        // sits at the bottom right of the form.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
        getContentContainer2().add(jPanel3, gridBagConstraints);

        // Activates all four bindings at once, after every component has been built and placed.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sets only the horizontal alignment and leaves the vertical alignment unchanged. It needs an
     * element in the selector, since getPrvek() is used without a null check.
     */
    private void roundButtonRightActionPerformed(ActionEvent evt)//GEN-FIRST:event_roundButtonRightActionPerformed
    {
        //zarovnani
        prvekSelector1.getPrvek().getDekoraceText().
                setZarovnaniHorizontalni(DekoraceText.ZarovnaniHorizontalni.RIGHT);
    }//GEN-LAST:event_roundButtonRightActionPerformed

    /**
     * Stores the selected index as the intensity; for example, choosing "intensityStrong" stores
     * 2. It runs for both the deselect and the select event of a change.
     */
    private void jComboBox2ItemStateChanged(ItemEvent evt)//GEN-FIRST:event_jComboBox2ItemStateChanged
    {
        //sila efektu
        prvekSelector1.getPrvek().getDekoraceText().getEfekt().setIntenzita(jComboBox2.
                getSelectedIndex());
    }//GEN-LAST:event_jComboBox2ItemStateChanged

    /**
     * Sets the effect type from the index and enables the intensity and effect color controls only
     * when an effect is chosen.
     */
    private void jComboBox1ItemStateChanged(ItemEvent evt)//GEN-FIRST:event_jComboBox1ItemStateChanged
    {
        //typ efektu
        jComboBox2.setEnabled(jComboBox1.getSelectedIndex() != 0);
        // Each of these enable changes also fires fixlist, because fixlist listens to every
        // property of these controls.
        colorChooser2.setEnabled(jComboBox1.getSelectedIndex() != 0);
        // Index 0 ("typeNone") clears the type to null, which setEntita later maps back to index
        // 0.
        if (jComboBox1.getSelectedIndex() == 0) {
            prvekSelector1.getPrvek().getDekoraceText().getEfekt().setTyp(null);
        } else if (jComboBox1.getSelectedIndex() == 1) {
            prvekSelector1.getPrvek().getDekoraceText().getEfekt().
                    setTyp(TextEfekt.TextEfektType.GLOW);
        } else if (jComboBox1.getSelectedIndex() == 2) {
            prvekSelector1.getPrvek().getDekoraceText().getEfekt().
                    setTyp(TextEfekt.TextEfektType.SHADOW);
        }
    }//GEN-LAST:event_jComboBox1ItemStateChanged

    /**
     * Sets only the vertical alignment, to BOTTOM; the horizontal alignment is unchanged.
     */
    private void roundButtonDownActionPerformed(ActionEvent evt)//GEN-FIRST:event_roundButtonDownActionPerformed
    {
        //zarovnani
        prvekSelector1.getPrvek().getDekoraceText().
                setZarovnaniVertikalni(DekoraceText.ZarovnaniVertikalni.BOTTOM);
    }//GEN-LAST:event_roundButtonDownActionPerformed

    /**
     * Sets only the vertical alignment, to TOP; the horizontal alignment is unchanged.
     */
    private void roundButtonUpActionPerformed(ActionEvent evt)//GEN-FIRST:event_roundButtonUpActionPerformed
    {
        //zarovnani
        prvekSelector1.getPrvek().getDekoraceText().
                setZarovnaniVertikalni(DekoraceText.ZarovnaniVertikalni.TOP);
    }//GEN-LAST:event_roundButtonUpActionPerformed

    /**
     * Sets only the horizontal alignment, to JUSTIFY; the vertical alignment is unchanged.
     */
    private void roundButtonFillActionPerformed(ActionEvent evt)//GEN-FIRST:event_roundButtonFillActionPerformed
    {
        //zarovnani
        prvekSelector1.getPrvek().getDekoraceText().
                setZarovnaniHorizontalni(DekoraceText.ZarovnaniHorizontalni.JUSTIFY);
    }//GEN-LAST:event_roundButtonFillActionPerformed

    /**
     * Sets only the horizontal alignment, to CENTER; the vertical alignment is unchanged.
     */
    private void roundButtonCenterActionPerformed(ActionEvent evt)//GEN-FIRST:event_roundButtonCenterActionPerformed
    {
        //zarovnani
        prvekSelector1.getPrvek().getDekoraceText().
                setZarovnaniHorizontalni(DekoraceText.ZarovnaniHorizontalni.CENTER);
    }//GEN-LAST:event_roundButtonCenterActionPerformed

    /**
     * Sets only the horizontal alignment, to LEFT; the vertical alignment is unchanged.
     */
    private void roundButtonLeftActionPerformed(ActionEvent evt)//GEN-FIRST:event_roundButtonLeftActionPerformed
    {
        //zarovnani
        prvekSelector1.getPrvek().getDekoraceText().
                setZarovnaniHorizontalni(DekoraceText.ZarovnaniHorizontalni.LEFT);
    }//GEN-LAST:event_roundButtonLeftActionPerformed

    /**
     * Opens a TemaEditor dialog. Its selection callback ignores the chosen theme, so picking a
     * theme leaves this element and defaultText unchanged.
     */
    private void saveToThemeActionPerformed(ActionEvent evt)//GEN-FIRST:event_saveToThemeActionPerformed
    {
        TemaEditor te = new TemaEditor();
        te.setTemaSelectionListener(new TemaEditor.TemaSelectionListener()
        {
            @Override
            public void temaSelected(Tema tema)
            {
                // nikam nevkladam
            }
        });
        // The listener must be set before the dialog opens, so a selection made in the dialog
        // already reaches it.
        te.openAdvancedEditorDialog();
    }//GEN-LAST:event_saveToThemeActionPerformed
}
