/*
 * Shows a borderless dialog that loads a help page from the help server into a read-only text
 * pane. The page address combines the help node with the language of the current Lokalizace
 * locale, and setNode can be called again to load another page into the same dialog. The header
 * bar holds a bold title label, which also acts as the drag handle, and a Close button that only
 * hides the dialog.
 */
package cz.teltazo.bestphotobook.client.ui.help;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.DialogDrag;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.GradientPainter;
import cz.teltazo.bestphotobook.client.ui.components.Skin;

import java.awt.Color;
import java.net.URL;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;

import org.jdesktop.swingx.JXPanel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HelpPage extends JDialog {

    protected Logger log = LoggerFactory.getLogger(getClass());
    private Integer node;
    private JPanel container;
    private JScrollPane jScrollPane1;
    private FieldLabel label;
    private DailyButton tlacitkoClose;
    private JXPanel top;
    private JTextPane view;

    /**
     * Build order matters: the components must exist before borders, dragging, sizing and the page
     * load touch them.
     */
    public HelpPage(Integer node) {
        super();
        initComponents();
        container.setBorder(new EtchedBorder());
        jScrollPane1.setBorder(null);
        view.setBorder(null);
        // Without decorations there is no system title bar, so the DialogDrag below is what lets
        // the dialog be moved.
        setUndecorated(true);
        new DialogDrag(label).setTarget(this);
        // Sized after initComponents so the preferred size reflects the filled layout; the minimum
        // from initComponents is 300x200.
        setSize(getPreferredSize());
        top.setBackgroundPainter(new GradientPainter(Color.WHITE, Skin.scheme().getContrastColor()));
        setNode(node);
        // Focus on Close lets the keyboard dismiss the dialog right away.
        tlacitkoClose.requestFocus();
    }

    /**
     * Builds the page URL from the node and the locale's language code, e.g. node 12 with a Czech
     * locale gives ".../12.export?lang=cs"; a null node puts the text "null" into the path.
     */
    public void setNode(Integer node) {
        this.node = node;
        try {
            Locale lang = Lokalizace.instance().getLocale();
            URL url = new URL("http://help.albumapp.example/" + node + ".export?lang=" + lang.getLanguage());
            log.debug("Help page:" + url);
            view.setPage(url);
        } catch (Exception ex) {
            log.error("Error loading help", ex);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        container = new JPanel();
        jScrollPane1 = new JScrollPane();
        view = new JTextPane();
        top = new JXPanel();
        label = new FieldLabel();
        tlacitkoClose = new DailyButton();

        setMinimumSize(new java.awt.Dimension(300, 200));

        container.setLayout(new java.awt.GridBagLayout());

        // Read-only so the help text cannot be edited.
        view.setEditable(false);
        jScrollPane1.setViewportView(view);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // BOTH fill with weights of 1.0 make the page area absorb all extra dialog space.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        container.add(jScrollPane1, gridBagConstraints);

        top.setLayout(new java.awt.GridBagLayout());

        label.setSkinColor("Mid");
        label.setText(Lokalizace.get("help.title"));
        // Keeps the existing style, adds bold and enlarges the font by 2 points.
        label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | java.awt.Font.BOLD, label.getFont().getSize()+2));
        label.setIconResource("help-browser");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        top.add(label, gridBagConstraints);

        tlacitkoClose.setIconResource("gtk-close");
        tlacitkoClose.setText(Lokalizace.get("close"));
        tlacitkoClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tlacitkoCloseActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        top.add(tlacitkoClose, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // Horizontal fill stretches the header across the dialog's full width without taking extra
        // height.
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        container.add(top, gridBagConstraints);

        getContentPane().add(container, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void tlacitkoCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoCloseActionPerformed
        // Only hides the dialog, so the same instance can be shown again, with setNode loading
        // another page.
        setVisible(false);
    }//GEN-LAST:event_tlacitkoCloseActionPerformed
}
