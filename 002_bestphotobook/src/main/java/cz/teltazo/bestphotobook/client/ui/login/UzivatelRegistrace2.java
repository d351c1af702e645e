/*
 * Second registration screen: edits the main and delivery addresses of the UzivatelDetailVO in
 * uzivatel, then registers that user through the registration service, logs in with the returned
 * credentials and stores them for automatic login. Both address panels are bound READ_WRITE to
 * paths under uzivatel, so setUzivatel must supply the object before the radio buttons or the
 * register button are used. The radio buttons choose whether the delivery address mirrors the main
 * one, and the register handler re-applies that choice just before sending. Back pops one
 * container; a successful registration pops two.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.Feedback;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.commands.OpenWebTask;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.LoginObsazenException;
import cz.teltazo.bestphotobook.utils.ObjectLoader;
import cz.teltazo.utils.Konfigurace;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class UzivatelRegistrace2 extends CreatorContainer {

    /**
     * User being registered, shared by the bindings, the radio handler and the register handler,
     * which all dereference it without a null check.
     */
    private UzivatelDetailVO uzivatel;

    /**
     * Builds the component tree, wires the listeners and collects both address bindings in
     * bindingGroup; the group is bound only at the very end, after both bindings have been added.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();

        buttonGroup1 = new ButtonGroup();
        eyeHeader1 = new EyeHeader();
        helpButton1 = new HelpButton();
        darkPanel1 = new DarkPanel();
        bigButton2 = new BigButton();
        bigButton1 = new BigButton();
        pass3 = new JPasswordField();
        uzivatelPanelAdresa1 = new UzivatelPanelAdresa();
        fieldLabel1 = new FieldLabel();
        fieldLabel2 = new FieldLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        uzivatelPanelAdresa2 = new UzivatelPanelAdresa();

        setLayout(new java.awt.GridBagLayout());

        eyeHeader1.setImageResource("gtk-edit");
        eyeHeader1.setText(Lokalizace.get("register2"));
        eyeHeader1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 25, 5));

        helpButton1.setNode(64);
        eyeHeader1.add(helpButton1);

        // Header sits in the default grid cell, stretched horizontally with 10px insets on top and
        // both sides.
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        add(eyeHeader1, gridBagConstraints);

        // Preferred size 480x420 for the panel holding the address form and buttons; its GridBag
        // cell further down lets it grow in both directions.
        darkPanel1.setPreferredSize(new java.awt.Dimension(480, 420));

        bigButton2.setIconResource("gtk-go-left");
        bigButton2.setText(Lokalizace.get("back"));
        bigButton2.setToolTipText(Lokalizace.get("register1"));
        bigButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bigButton2ActionPerformed(evt);
            }
        });

        bigButton1.setIconResource("gtk-ok");
        bigButton1.setText(Lokalizace.get("register.register"));
        bigButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bigButton1ActionPerformed(evt);
            }
        });

        // Main address panel reads and writes uzivatel.adresa; while uzivatel is null the path is
        // unreadable, and the property change fired by setUzivatel makes the binding read it
        // again.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${uzivatel.adresa}"), uzivatelPanelAdresa1, BeanProperty.create("adresa"));
        bindingGroup.addBinding(binding);

        fieldLabel1.setSkinColor("Contrast");
        fieldLabel1.setText(Lokalizace.get("register.address1"));

        fieldLabel2.setSkinColor("Contrast");
        fieldLabel2.setText(Lokalizace.get("register.address2"));

        // Both radio buttons share buttonGroup1, so selecting one clears the other; 'same' starts
        // selected, which is why the constructor hides the delivery panel.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(Lokalizace.get("register.address2same"));
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                adresaActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(Lokalizace.get("register.address2custom"));
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                adresaActionPerformed(evt);
            }
        });

        // Delivery panel is bound to uzivatel.adresaDorucovaci, the very value the radio handler
        // replaces.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${uzivatel.adresaDorucovaci}"), uzivatelPanelAdresa2, BeanProperty.create("adresa"));
        bindingGroup.addBinding(binding);

        GroupLayout darkPanel1Layout = new GroupLayout(darkPanel1);
        darkPanel1.setLayout(darkPanel1Layout);
        // Horizontally the back and register buttons share one row pushed apart by a gap of at
        // least 298px, and both address panels are at least 456px wide and may grow.
        darkPanel1Layout.setHorizontalGroup(
            darkPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(darkPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(darkPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(darkPanel1Layout.createSequentialGroup()
                        .add(bigButton2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 298, Short.MAX_VALUE)
                        .add(bigButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(fieldLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(uzivatelPanelAdresa1, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                    .add(darkPanel1Layout.createSequentialGroup()
                        .add(fieldLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jRadioButton1)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jRadioButton2))
                    .add(uzivatelPanelAdresa2, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Top to bottom: main address label and panel, the delivery label with both radio buttons
        // on one baseline, the delivery panel, then a stretchable gap of at least 45px that pushes
        // the two buttons to the bottom.
        darkPanel1Layout.setVerticalGroup(
            darkPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, darkPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(fieldLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(uzivatelPanelAdresa1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(darkPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(fieldLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jRadioButton1)
                    .add(jRadioButton2))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(uzivatelPanelAdresa2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 45, Short.MAX_VALUE)
                .add(darkPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(bigButton1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(bigButton2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Form panel goes in row 1, below the header, and fills its cell both ways.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 20, 25);
        add(darkPanel1, gridBagConstraints);

        // Activates both READ_WRITE bindings; from here on, edits in the address panels are
        // written straight into uzivatel's addresses.
        bindingGroup.bind();

    }

    /**
     * Back pops only this screen and leaves whatever was entered in uzivatel.
     */
    private void bigButton2ActionPerformed(ActionEvent evt) {
        CreatorFrame.instance().popContainer();
    }

    /**
     * Proceeds only when the main address validates and, if the custom choice is selected, the
     * delivery address validates too; with 'same' selected the hidden delivery panel is never
     * checked. Failed validation does nothing, and service errors are split between a login-taken
     * case and all other failures.
     */
    private void bigButton1ActionPerformed(ActionEvent evt) {
        try {
            if (uzivatelPanelAdresa1.getValidator().valid() && (jRadioButton1.isSelected() || uzivatelPanelAdresa2.getValidator().valid())) {
                if (jRadioButton1.isSelected()) {
                    // Re-copies the main address at submit time, so edits to it made after the
                    // radio button was clicked still reach the delivery address.
                    getUzivatel().setAdresaDorucovaci(ObjectLoader.clone(getUzivatel().getAdresa()));
                }
                // Login is the mail lowercased with the default locale, e.g. 'Novak' becomes
                // 'novak'; a null mail throws here and ends in the Throwable branch.
                getUzivatel().setLogin(getUzivatel().getMail().toLowerCase());
                getUzivatel().setJazyk(ContentManager.instance().getJazyk(Lokalizace.instance().getJazyk()));
                // From here on the login and password come from the object the service returns,
                // not from uzivatel.
                UzivatelDetailVO uzivatelDetail = CreatorServices.getRegistraceService().createUzivatel(getUzivatel());
                CreatorLogin.instance().login(uzivatelDetail.getLogin(), uzivatelDetail.getHeslo());
                // Stores the returned login and password under the login.* keys, with login.auto
                // set to true.
                CreatorSettings.instance().set("login.auto", "true");
                CreatorSettings.instance().set("login.user", uzivatelDetail.getLogin());
                CreatorSettings.instance().set("login.password", uzivatelDetail.getHeslo());
                DialogFactory.message(Lokalizace.get("register.finish"));
                // Pops two containers where Back pops one, leaving this screen and the one before
                // it.
                CreatorFrame.instance().popContainer(2);
            }
        } catch (LoginObsazenException ex) {
            // A taken login is caught before the generic Throwable branch, so no feedback report
            // is sent; on a yes answer the page at the shopurl property plus /flow/recover is
            // opened.
            if (DialogFactory.confirmYesNo("Zadaný e-mail je již zaregistrovaný! Chcete otevřít stránku pro zapomenuté heslo?", true)) {
                String url = Konfigurace.instance().getProperty("shopurl") + "/flow/recover";
                CreatorFrame.instance().excuteTask(new OpenWebTask(url));
            }
        } catch (Throwable th) {
            // Every other failure, validator and service errors alike, is reported with the user
            // attached; a message ending in 'RegistraceUzivatelException: login' is still shown as
            // an already-used email, anything else as the full exception.
            Feedback.instance().setUzivatel(getUzivatel());
            Feedback.sendFeedback("Chyba registrace uzivatele", th);
            if (th.getMessage() != null && th.getMessage().endsWith("RegistraceUzivatelException: login")) {
                DialogFactory.error(Lokalizace.get("register.emailused"));
            } else {
                DialogFactory.exception("Error registering user", th);
            }
        }
    }

    /**
     * Runs for both radio buttons: shows the delivery panel only for the custom choice and
     * replaces adresaDorucovaci with either ObjectLoader.clone of the main address or a new one
     * from ObjectLoader.createAdresa, dropping whatever the delivery panel held.
     */
    private void adresaActionPerformed(ActionEvent evt) {
        uzivatelPanelAdresa2.setVisible(jRadioButton2.isSelected());
        if (jRadioButton1.isSelected()) {
            uzivatel.setAdresaDorucovaci(ObjectLoader.clone(uzivatel.getAdresa()));
            // Setting the same object again still notifies the bindings because setUzivatel fires
            // with an old value of null, so the delivery panel shows the replaced address.
            setUzivatel(uzivatel);
        } else {
            uzivatel.setAdresaDorucovaci(ObjectLoader.createAdresa());
            setUzivatel(uzivatel);
        }
    }

    /**
     * Builds the UI, then hides the delivery panel to match the initially selected 'same' button;
     * uzivatel stays null until setUzivatel is called.
     */
    public UzivatelRegistrace2() {
        initComponents();
        setLoginMenuEnabled(false);
        jRadioButton1.setOpaque(false);
        jRadioButton2.setOpaque(false);
        jRadioButton1.setForeground(Skin.scheme().getLightColor());
        jRadioButton2.setForeground(Skin.scheme().getLightColor());
        uzivatelPanelAdresa2.setVisible(false);
    }

    public UzivatelDetailVO getUzivatel() {
        return uzivatel;
    }

    public void setUzivatel(UzivatelDetailVO uzivatel) {
        this.uzivatel = uzivatel;
        // With an old value of null the event always fires, even for the same object, which the
        // radio handler relies on to refresh the bound panels.
        firePropertyChange("uzivatel", null, uzivatel);
    }
    /**
     * Components created in initComponents; uzivatelPanelAdresa1 edits the main address and
     * uzivatelPanelAdresa2 the delivery address.
     */
    private BigButton bigButton1;
    private BigButton bigButton2;
    private ButtonGroup buttonGroup1;
    private DarkPanel darkPanel1;
    private EyeHeader eyeHeader1;
    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel2;
    private HelpButton helpButton1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JPasswordField pass3;
    private UzivatelPanelAdresa uzivatelPanelAdresa1;
    private UzivatelPanelAdresa uzivatelPanelAdresa2;
    private BindingGroup bindingGroup;
}
