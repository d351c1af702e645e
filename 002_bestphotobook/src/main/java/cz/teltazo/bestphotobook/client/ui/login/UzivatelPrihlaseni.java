/*
 * Shows a login screen that takes an e-mail and a password, passes them to CreatorLogin, and
 * reacts to the result through the CreatorLoginListener callbacks. The constructor fills the
 * fields from CreatorSettings only when the stored automatic-login flag is "true". Pressing the
 * login button calls CreatorLogin.instance().login. progress marks the screen busy, error makes it
 * usable again and shows the message, and login stores or clears the remembered credentials before
 * popping this container off the CreatorFrame stack. The busy-state callbacks all go through
 * setControlsEnabled, which switches the inputs and the progress bar in opposite directions.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class UzivatelPrihlaseni extends CreatorContainer implements CreatorLoginListener {

  /**
   * Builds the widgets, then overrides designer defaults: initComponents leaves the bar
   * indeterminate and the label showing a placeholder, so both are reset here to an idle bar and
   * the localized prompt.
   */
  public UzivatelPrihlaseni() {
    initComponents();
    this.setLoginMenuEnabled(false);
    this.jCheckBox1.setOpaque(false);
    this.progress.setIndeterminate(false);
    this.progress.setEnabled(false);
    this.label.setText(Lokalizace.get("login.enter"));

    // Only the exact string "true" enables prefill; a missing key gives null, and
    // "true".equals(null) is false, so the fields then start empty.
    boolean remember = "true".equals(CreatorSettings.instance().get("login.auto"));
    this.jCheckBox1.setSelected(remember);
    this.jTextField1.setText(remember ? CreatorSettings.instance().get("login.user") : "");
    this.jPasswordField1.setText(remember ? CreatorSettings.instance().get("login.password") : "");

    this.jCheckBox1.setForeground(Skin.scheme().getLightColor());
  }

  /**
   * Ends the busy state so the user can correct the input and retry; only the message is shown,
   * and the Throwable is not used.
   */
  @Override
  public void error(String message, Throwable th) {
    this.setControlsEnabled(true);
    this.label.setText(message);
  }

  /**
   * With the box ticked, the trimmed user name and the password are stored; with it unticked, both
   * keys are overwritten with empty strings so the next construction does not prefill them. Only
   * the stored name is trimmed, while bigButton1ActionPerformed sends the text as typed.
   */
  @Override
  public void login(UzivatelDetailVO uzivatel) {
    this.setControlsEnabled(true);
    boolean auto = this.jCheckBox1.isSelected();
    CreatorSettings.instance().set("login.auto", String.valueOf(auto));
    CreatorSettings.instance().set("login.user", auto ? this.jTextField1.getText().trim() : "");
    CreatorSettings.instance().set("login.password", auto ? String.valueOf(this.jPasswordField1.getPassword()) : "");

    // Clears the entered credentials from the widgets before the screen is popped.
    this.jTextField1.setText("");
    this.jPasswordField1.setText("");

    // If the first popContainer throws, it is called a second time, and an exception from that
    // second call propagates out of this callback.
    try {
      CreatorFrame.instance().popContainer();
    } catch(Exception ex) {
      CreatorFrame.instance().popContainer();
    }
  }

  /**
   * A reported logout needs no action on this screen.
   */
  @Override
  public void logout() {
  }

  /**
   * Changes only the status text and leaves the enabled state alone, unlike progress and error.
   */
  public void message(String message) {
    this.label.setText(message);
  }

  /**
   * Disables input and animates the bar while a progress message is shown; error or login turns
   * the controls back on.
   */
  @Override
  public void progress(String message) {
    this.setControlsEnabled(false);
    this.label.setText(message);
  }

  /**
   * b == true means idle: the fields and both buttons are enabled and the bar is stopped and
   * greyed; false is the reverse. The checkbox is not touched here, so it stays editable while
   * busy.
   */
  private void setControlsEnabled(boolean b) {
    this.progress.setIndeterminate(!b);
    this.progress.setEnabled(!b);
    this.jTextField1.setEnabled(b);
    this.jPasswordField1.setEnabled(b);
    this.bigButton1.setEnabled(b);
    this.bigButton2.setEnabled(b);
  }

    /**
     * Back button: leaves the screen without attempting a login.
     */
    private void bigButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bigButton2ActionPerformed
      CreatorFrame.instance().popContainer();
    }//GEN-LAST:event_bigButton2ActionPerformed

    /**
     * Sends the e-mail text untrimmed and the password char array converted to a String.
     */
    private void bigButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bigButton1ActionPerformed
      CreatorLogin.instance().login(this.jTextField1.getText(), String.valueOf(this.jPasswordField1.getPassword()));
    }//GEN-LAST:event_bigButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private BigButton bigButton1;
    private BigButton bigButton2;
    private DarkPanel darkPanel1;
    private EyeHeader eyeHeader1;
    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel2;
    private HelpButton helpButton1;
    /**
     * Automatic-login checkbox; its state at login time decides whether the credentials are stored
     * or cleared.
     */
    private JCheckBox jCheckBox1;
    private JPasswordField jPasswordField1;
    private JTextField jTextField1;
    /**
     * Status line shared by the prompt, progress text and error messages.
     */
    private FieldLabel label;
    /**
     * After construction, only setControlsEnabled changes this bar's state.
     */
    private JProgressBar progress;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents
        // All widgets are created before layout so the GroupLayout groups below can reference
        // them.
        eyeHeader1 = new EyeHeader();
        helpButton1 = new HelpButton();
        darkPanel1 = new DarkPanel();
        progress = new JProgressBar();
        label = new FieldLabel();
        fieldLabel1 = new FieldLabel();
        fieldLabel2 = new FieldLabel();
        jTextField1 = new JTextField();
        jPasswordField1 = new JPasswordField();
        bigButton1 = new BigButton();
        bigButton2 = new BigButton();
        jCheckBox1 = new JCheckBox();

        setLayout(new GridBagLayout());

        eyeHeader1.setImageResource("gtk-dialog-authentication");
        eyeHeader1.setText(Lokalizace.get("login"));
        // A right-aligned flow with a 25 px horizontal gap puts the help button at the header's
        // right edge.
        eyeHeader1.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));

        helpButton1.setNode(new Integer(59));
        eyeHeader1.add(helpButton1);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(eyeHeader1, gridBagConstraints);

        // Designer default, which the constructor turns back to determinate and disabled.
        progress.setIndeterminate(true);

        label.setSkinColor("Contrast");
        // Placeholder, replaced by the localized prompt in the constructor.
        label.setText("<message>");

        // Fixed text, while the password label is looked up through Lokalizace.
        fieldLabel1.setText("E-mail");

        fieldLabel2.setText(Lokalizace.get("login.password"));

        bigButton1.setText(Lokalizace.get("login.login"));
        bigButton1.setIconResource("gtk-ok");
        bigButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bigButton1ActionPerformed(evt);
            }
        });

        bigButton2.setText(Lokalizace.get("back"));
        bigButton2.setToolTipText(Lokalizace.get("login.hint.back"));
        bigButton2.setIconResource("gtk-go-left");
        bigButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bigButton2ActionPerformed(evt);
            }
        });

        jCheckBox1.setText(Lokalizace.get("login.automatic"));
        // Removes the checkbox's default inset so its box starts at the same left edge as the
        // password field it shares a leading group with.
        jCheckBox1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        GroupLayout darkPanel1Layout = new GroupLayout(darkPanel1);
        darkPanel1.setLayout(darkPanel1Layout);
        // Horizontally, the status label is indented 12 px and the progress bar spans the width
        // (preferred 247). Back and login sit at opposite ends with a stretchable gap of at least
        // 114 px, and each text field grows from 179 px next to its label.
        darkPanel1Layout.setHorizontalGroup(
            darkPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(darkPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(darkPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(darkPanel1Layout.createSequentialGroup()
                        .add(12, 12, 12)
                        .add(label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(progress, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, darkPanel1Layout.createSequentialGroup()
                        .add(bigButton2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 114, Short.MAX_VALUE)
                        .add(bigButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(darkPanel1Layout.createSequentialGroup()
                        .add(fieldLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTextField1, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE))
                    .add(darkPanel1Layout.createSequentialGroup()
                        .add(fieldLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(darkPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jCheckBox1)
                            .add(jPasswordField1, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE))))
                .addContainerGap())
        );

        // Gives both field labels the same width so the e-mail and password fields start at the
        // same x.
        darkPanel1Layout.linkSize(new Component[] {fieldLabel1, fieldLabel2}, GroupLayout.HORIZONTAL);

        // Vertically the order is bar, status, e-mail row, password row and checkbox, then a
        // stretchable gap of at least 23 px that pushes the two buttons to the bottom.
        darkPanel1Layout.setVerticalGroup(
            darkPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(darkPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(progress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(darkPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(fieldLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(darkPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(fieldLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jPasswordField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jCheckBox1)
                .addPreferredGap(LayoutStyle.RELATED, 23, Short.MAX_VALUE)
                .add(darkPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(bigButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(bigButton2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The dark panel goes in row 1 below the header, filling both ways with 30 px left and 15
        // px right insets.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 30, 0, 15);
        add(darkPanel1, gridBagConstraints);
    }//GEN-END:initComponents
}
