/*
 * Displays one Napoveda entry as a bold title above a scrollable HTML view. setHelp copies the
 * entry's title into the label and its HTML into the editor pane, and the panel's size limits are
 * fixed in the constructor.
 */
package cz.teltazo.bestphotobook.client.ui.help;

import cz.teltazo.bestphotobook.client.model.Napoveda;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.PinePanel;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class HelpPanel extends PinePanel {

    private Napoveda help;
    private JEditorPane editor;
    private FieldLabel fieldLabel1;
    private JScrollPane jScrollPane2;

    public HelpPanel() {
        initComponents();
        // Replaces the generated font with bold 15 point for the title.
        fieldLabel1.setFont(fieldLabel1.getFont().deriveFont(Font.BOLD, 15f));
        // Prefers 500x400 and caps growth at 500x600.
        setPreferredSize(new Dimension(500, 400));
        setMaximumSize(new Dimension(500, 600));
    }

    public Napoveda getHelp() {
        return help;
    }

    /**
     * help must not be null, since its title is read at once.
     */
    public void setHelp(Napoveda help) {
        this.help = help;
        fieldLabel1.setText(help.getTitle());
        // The content type is set before setText so the text is parsed as HTML and not shown as
        // plain text.
        editor.setContentType("text/html");
        editor.setText(help.getHtml());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        fieldLabel1 = new FieldLabel();
        jScrollPane2 = new JScrollPane();
        editor = new JEditorPane();

        setLayout(new java.awt.GridBagLayout());

        // Placeholder text that setHelp overwrites.
        fieldLabel1.setText("fieldLabel1");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        add(fieldLabel1, gridBagConstraints);

        jScrollPane2.setViewportView(editor);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Fills row 1 with weights of 1.0 so the HTML view takes all the space below the title.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        add(jScrollPane2, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents
}
