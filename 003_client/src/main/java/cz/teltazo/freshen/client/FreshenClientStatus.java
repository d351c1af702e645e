/*
 * A Swing panel showing update progress: a heading, a message line and a progress bar, all driven
 * by a FreshenClient once the panel is added as its listener. The bar stays indeterminate until
 * opUpdateCount gives the number of files. After that, each opDownload moves the bar and shows the
 * current file out of the total. Errors replace the message text, while continue, restart and
 * reboot leave the panel unchanged. getDefaultFrame wraps the panel in a packed, centred frame,
 * which the caller still has to show.
 */
package cz.teltazo.freshen.client;

import cz.teltazo.utils.WindowUtils;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;

public class FreshenClientStatus extends JPanel implements FreshenClientListener {

    public FreshenClientStatus() {
        initComponents();
    }

    public JFrame getDefaultFrame() {
        JFrame frame = new JFrame("Update");
        frame.setContentPane(this);
        frame.pack();
        
        // Centring needs the size computed by pack, so the frame is packed first.
        frame.setLocation(WindowUtils.getPointForCentering(frame));
        
        return frame;
    }
    
    @Override
    public void opCheck() {
        message.setText("Checking updates...");
    }

    @Override
    public void opUpdateCount(int c) {
        // The maximum is the file count, so with 3 updates the bar is full when opDownload reports
        // 3.
        bar.setMaximum(c);
        bar.setIndeterminate(false);
        
    }

    @Override
    public void opDownload(int c) {
        // c is already 1-based
        bar.setValue(c);
        // Reads the total back from the bar, so the text only matches after opUpdateCount. For
        // example, file 2 of 3 reads "Downloading update (2/3)...".
        message.setText("Downloading update (" + c + "/" + bar.getMaximum() + ")...");
    }

    @Override
    public void opContinue() {
        
    }

    @Override
    public void opRestart() {
        
    }

    @Override
    public void opReboot() {
        
    }

    @Override
    public void opError(String m) {
        // Shows the client's exception message directly. A null message leaves the label empty.
        message.setText(m);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The heading spans the full width with no margins, while the message and bar sit inside
        // standard container gaps. Vertically they stack heading, message and bar, with the spare
        // space at the bottom.
        bar = new JProgressBar();
        jLabel1 = new JLabel();
        message = new JLabel();

        setBackground(Color.white);

        // Stays indeterminate until the number of updates is known.
        bar.setIndeterminate(true);
        bar.setString("");

        jLabel1.setBackground(Color.white);
        jLabel1.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
        jLabel1.setForeground(Color.orange);
        jLabel1.setText("   Freshen Client");
        jLabel1.setOpaque(true);

        message.setText("-");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(message)
                .addContainerGap(245, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bar, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(message)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JProgressBar bar;
    private JLabel jLabel1;
    private JLabel message;
    // End of variables declaration//GEN-END:variables

}
