/*
 * Shows editor content under a header bar that holds a title label with an icon, plus help, dialog
 * and close buttons. The same editor can sit embedded inside a host Editor or be pushed onto the
 * CreatorFrame container stack. The constructor builds the components, paints the header gradient,
 * then configures the buttons and hides the dialog button. A host fills in parentEditor when it
 * embeds this editor. closeAdvancedEditor uses that field to choose between handing control back
 * to the host and popping the frame's container. Opening as a dialog clears the field, so a later
 * close pops instead.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.GradientPainter;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.client.ui.help.HelpContext;

import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Rozsirena verze editoru.
 *
 */
public class AdvancedEditor<T extends Entita> extends Editor<T> implements HelpContext {

    /**
     * initComponents must run first because initBackground and initButtons dereference top and the
     * buttons it creates.
     */
    public AdvancedEditor() {
        initComponents();
        initBackground();
        initButtons();
    }

    private void initBackground() {
        // Colours are read from the current skin scheme once, at construction, so a later scheme
        // change does not repaint this header.
        top.setBackgroundPainter(new GradientPainter(Skin.scheme().getBackgroundDarkColor(), Skin.scheme().getBackgroundLightColor()));
    }

    private void initButtons() {
        tlacitkoHelp.openSideRight();
        
        tlacitkoDialog.openSideHorizontal();
        // The dialog button starts hidden and only appears through setTlacitkoDialogVisible(true).
        tlacitkoDialog.setVisible(false);
        
        tlacitkoClose.openSideLeft();
    }
    /**
     * Host editor set by Editor.doOpenAdvancedEditor when embedding; null means the editor is
     * shown through the frame container stack or is not open.
     */
    private Editor parentEditor;
    private String editorNazev;
    private String iconResource;
    /**
     * May be null; it is only stored here and handed to the help button.
     */
    private Integer helpContext;
    /**
     * These four flags default to false and are only stored and returned by the accessors below.
     */
    private boolean buttonCloseEnabled = false;
    private boolean buttonCancelEnabled = false;
    private boolean fillX = false;
    private boolean fillY = false;

    public Integer getHelpContext() {
        return helpContext;
    }

    public void setHelpContext(Integer helpContext) {
        this.helpContext = helpContext;
        // Guard keeps the call harmless if it runs before initComponents has created the help
        // button.
        if (tlacitkoHelp != null) {
            tlacitkoHelp.setNode(helpContext);
        }
    }

    /**
     * @return the editorNazev
     */
    public String getEditorNazev() {
        return editorNazev;
    }

    /**
     * @param editorNazev the editorNazev to set
     */
    public void setEditorNazev(String editorNazev) {
        this.editorNazev = editorNazev;
        // The header label shows the name directly; the field only serves the getter.
        label.setText(editorNazev);
    }

    /**
     * @return the iconResource
     */
    public String getIconResource() {
        return iconResource;
    }

    /**
     * @param iconResource the iconResource to set
     */
    public void setIconResource(String iconResource) {
        this.iconResource = iconResource;
        // The icon is looked up at size 24 on every call, and the header label is replaced
        // immediately.
        label.setIcon(CreatorResources.getIcon(iconResource, 24));
    }

    /**
     * Returns the inner panel below the header, where subclasses put their fields; the inherited
     * getContentContainer returns the outer panel holding both the header and this panel.
     */
    public JPanel getContentContainer2() {
        return container;
    }

    public void setParentEditor(Editor parentEditor) {
        this.parentEditor = parentEditor;
    }

    public Editor getParentEditor() {
        return parentEditor;
    }

    public void openAdvancedEditorDialog(T entita) {
        setEntita(entita);
        openAdvancedEditorDialog();
    }

    public void openAdvancedEditorDialog(ArrayList<T> entitaCollection) {
        setEntitaCollection(entitaCollection);
        openAdvancedEditorDialog();
    }

    /**
     * The cast to T is unchecked at runtime, so a caller must pass an entity of this editor's
     * type. The collection is set before the entity.
     */
    public void openAdvancedEditorDialog(Entita entita, ArrayList<T> entitaCollection) {
        setEntitaCollection(entitaCollection);
        setEntita((T) entita);
        openAdvancedEditorDialog();
    }

    /**
     * Clearing parentEditor makes the next closeAdvancedEditor pop the frame container instead of
     * delegating to a host editor.
     */
    public void openAdvancedEditorDialog() {
        // skryjeme dialogove tlacitko
        setTlacitkoDialogVisible(false);

        // umistime editor na dialog
        parentEditor = null;
        CreatorFrame.instance().pushContainer(new EditorWrapper(this));
    }

    /**
     * Overrides the host version and never restores its own content. It either hands the close to
     * the host, which swaps its original panel back in and sets this editor's entity to null, or
     * pops the frame's top container.
     */
    @Override
    public void closeAdvancedEditor() {
        // skryjeme dialogove tlacitko
        setTlacitkoDialogVisible(false);

        // zrusime ramecek
        container.setBorder(null);

        if (parentEditor != null) {
            // parent je wrap, jdeme o uroven vys
            parentEditor.closeAdvancedEditor();
        } else {
            // zavreme posledni container
            CreatorFrame.instance().popContainer();
        }

        // odstranime entitu, kvuli ulpivajicim referencim
        setEntita(null);
    }

    public boolean isTlacitkoDialogVisible() {
        return tlacitkoDialog.isVisible();
    }

    public void setTlacitkoDialogVisible(boolean aFlag) {
        tlacitkoDialog.setVisible(aFlag);
    }

    public boolean isFillX() {
        return fillX;
    }

    public void setFillX(boolean fillX) {
        this.fillX = fillX;
    }

    public boolean isFillY() {
        return fillY;
    }

    public void setFillY(boolean fillY) {
        this.fillY = fillY;
    }

    public boolean isButtonCancelEnabled() {
        return buttonCancelEnabled;
    }

    public void setButtonCancelEnabled(boolean buttonCancelEnabled) {
        this.buttonCancelEnabled = buttonCancelEnabled;
    }

    public boolean isButtonCloseEnabled() {
        return buttonCloseEnabled;
    }

    public void setButtonCloseEnabled(boolean buttonCloseEnabled) {
        this.buttonCloseEnabled = buttonCloseEnabled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
        top = new org.jdesktop.swingx.JXPanel();
        label = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        tlacitkoDialog = new DailyButton();
        tlacitkoClose = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();
        tlacitkoHelp = new HelpButton();
        container = new javax.swing.JPanel();

        getContentContainer().setLayout(new java.awt.BorderLayout());

        top.setLayout(new java.awt.GridBagLayout());

        // Picks the skin's contrast colour so the title stands out on the gradient header.
        label.setSkinColor("Contrast");
        // Keeps the current font style, adds bold and grows the size by two points; for example, a
        // 12-point plain font becomes 14-point bold.
        label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | java.awt.Font.BOLD, label.getFont().getSize()+2));
        // The title takes column 0, fills its cell and takes all spare width (weightx 1), which
        // pushes every button to the right edge.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        top.add(label, gridBagConstraints);

        tlacitkoDialog.setIconResource("win");
        tlacitkoDialog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoDialogActionPerformed(evt);
            }
        });
        // Column 2 puts the dialog button between the help button and the close button.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        top.add(tlacitkoDialog, gridBagConstraints);

        tlacitkoClose.setIconResource("gtk-close");
        tlacitkoClose.setText(Lokalizace.get("close"));
        tlacitkoClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoCloseActionPerformed(evt);
            }
        });
        // Column 3 is the last cell; its 5-pixel right inset matches the title's 5-pixel left
        // inset.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        top.add(tlacitkoClose, gridBagConstraints);

        // The help button lands in column 1 even though it is added last, because gridx, not add
        // order, decides the position in the row.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        top.add(tlacitkoHelp, gridBagConstraints);

        getContentContainer().add(top, java.awt.BorderLayout.NORTH);

        // The content panel is transparent, so whatever lies behind the editor shows through
        // around its fields.
        container.setOpaque(false);

        // The panel has no children yet; its layout gives a preferred size of 400 by 135, a
        // minimum of 0 and an unbounded maximum, so it can stretch.
        org.jdesktop.layout.GroupLayout containerLayout = new org.jdesktop.layout.GroupLayout(container);
        container.setLayout(containerLayout);
        containerLayout.setHorizontalGroup(
            containerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 400, Short.MAX_VALUE)
        );
        containerLayout.setVerticalGroup(
            containerLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 135, Short.MAX_VALUE)
        );

        // The header goes NORTH and the content goes CENTER, so extra height goes to the content
        // panel.
        getContentContainer().add(container, java.awt.BorderLayout.CENTER);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing follows closeAdvancedEditor, which depends on whether a host editor is set.
     */
    private void tlacitkoCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoCloseActionPerformed
        closeAdvancedEditor();
    }//GEN-LAST:event_tlacitkoCloseActionPerformed

    private void tlacitkoDialogActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoDialogActionPerformed
        // Reopens this editor through the frame container stack.
        openAdvancedEditorDialog();
    }//GEN-LAST:event_tlacitkoDialogActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel container;
    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel label;
    private cz.teltazo.bestphotobook.client.ui.components.DailyButton tlacitkoClose;
    private DailyButton tlacitkoDialog;
    private HelpButton tlacitkoHelp;
    private org.jdesktop.swingx.JXPanel top;
    // End of variables declaration//GEN-END:variables
}
