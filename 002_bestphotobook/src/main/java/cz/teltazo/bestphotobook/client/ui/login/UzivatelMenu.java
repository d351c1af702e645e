/*
 * Swing panel that shows one of two button pairs depending on login state: a logged-out card with
 * sign-in and register buttons, and a logged-in card with account and logout buttons, plus a blank
 * card. It registers itself as a listener on the CreatorLogin singleton, so the login and logout
 * callbacks switch the CardLayout card to "in" or "out". The sign-in and register handlers push a
 * screen onto CreatorFrame only when CreatorLogin.hello() returns true. Logout is handed straight
 * to CreatorLogin, and the card changes only when the callback arrives. initComponents must run
 * before the rest of the constructor, which uses the fields it creates.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.commands.ShopAction;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.utils.ObjectLoader;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tlacitka prihlaseni do tvorby fotoknih
 */
public class UzivatelMenu extends JPanel implements CreatorLoginListener {

	/** Logger */
	protected Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Konstruktor
	 */
	@SuppressWarnings("LeakingThisInConstructor")
	public UzivatelMenu() {
		// Must come first: every later step dereferences button fields that are null until
		// initComponents assigns them.
		initComponents();
		// Sets the same texts and tooltips that initComponents already assigned; being public, it
		// can be called again to relabel the buttons.
		initLokalizace();
		// From here on, login and logout events from CreatorLogin switch the visible card through
		// the callbacks below.
		CreatorLogin.instance().addBestPhotobookLoginListener(this);
		// The side choice follows grid position: Login and Logout sit in column 1 and get
		// openSideLeft, while New and Ucet sit in column 0 and get openSideRight.
		tlacitkoAccountLogin.openSideLeft();
		tlacitkoAccountNew.openSideRight();
		tlacitkoUcet.openSideRight();
		tlacitkoAccountLogout.openSideLeft();
	}

	/**
	 * Pokus o automaticke prihlaseni
	 */
	public void autologin() {
		// Runs only when the "login.auto" setting is exactly the string "true", so a missing
		// (null) setting skips auto-login. The stored user and password go to CreatorLogin, and
		// any card switch comes later through the login callback.
		if ("true".equals(CreatorSettings.instance().get("login.auto"))) {
			CreatorLogin.instance().login(
					CreatorSettings.instance().get("login.user"),
					CreatorSettings.instance().get("login.password"));
		}
	}

	/**
	 * Zamknuti a odemknuti panelu
	 * @param enabled  zda je aktivni
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// JPanel.setEnabled does not cascade to child components, so each of the four buttons is
		// switched individually.
		super.setEnabled(enabled);
		tlacitkoAccountLogin.setEnabled(enabled);
		tlacitkoAccountLogout.setEnabled(enabled);
		tlacitkoAccountNew.setEnabled(enabled);
		tlacitkoUcet.setEnabled(enabled);
	}

    /**
     * Zobrazi vnitrni komponentu
     * @param name  jmeno komponenty
     */
	public void showCard(String name) {
		((CardLayout) getLayout()).show(this, name);
	}

    /**
     * Neco se nepodarilo
     * @param message  zprava
     * @param error  chyba
     */
	@Override
	public void error(String message, Throwable error) {
	}

    /**
     * Uzivatel se prihlasil
     * @param uzivatel  uzivatel
     */
	@Override
	public void login(UzivatelDetailVO uzivatel) {
		// Shows the card registered as "in" in initComponents; the user detail itself is not used
		// here.
		showCard("in");
	}

    /**
     * Uzivatel je odhlasen
     */
	@Override
	public void logout() {
		// Shows the card registered as "out", which holds the sign-in and register buttons.
		showCard("out");
	}

    /**
     * Zprava o prubehu
     * @param zprava  zprava
     */
	@Override
	public void progress(String zprava) {
	}

	/**
	 * Inicializuje lokalizaci
	 */
	public void initLokalizace() {
		// Uses the same keys as initComponents; the logout button is the only one without a
		// tooltip.
		tlacitkoAccountLogin.setText(Lokalizace.get("login.existing"));
		tlacitkoAccountLogin.setToolTipText(Lokalizace.get("login.existing.hint"));
		tlacitkoAccountNew.setText(Lokalizace.get("login.create"));
		tlacitkoAccountNew.setToolTipText(Lokalizace.get("login.create.hint"));
		tlacitkoAccountLogout.setText(Lokalizace.get("login.logout"));
		tlacitkoUcet.setText(Lokalizace.get("login.account"));
		tlacitkoUcet.setToolTipText(Lokalizace.get("login.account.hint"));
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        loggedOut = new JXPanel();
        tlacitkoAccountLogin = new ToolButton();
        tlacitkoAccountNew = new ToolButton();
        loggedIn = new JXPanel();
        tlacitkoAccountLogout = new ToolButton();
        // Built from ShopAction rather than as a plain ToolButton, so its click behaviour comes
        // from that action, and no ActionListener is attached below.
        tlacitkoUcet = new ShopAction(true).createToolButton();
        empty = new JPanel();

        setOpaque(false);
        // Cards are named by the strings passed to add. CardLayout shows the first one added
        // ("out") until showCard picks another.
        setLayout(new CardLayout());

        loggedOut.setOpaque(false);
        loggedOut.setLayout(new GridBagLayout());

        tlacitkoAccountLogin.setIconResource("gtk-dialog-authentication");
        tlacitkoAccountLogin.setText(Lokalizace.get("login.existing")); // NOI18N
        tlacitkoAccountLogin.setToolTipText(Lokalizace.get("login.existing.hint")); // NOI18N
        tlacitkoAccountLogin.setMinimumSize(new Dimension(80, 34));
        tlacitkoAccountLogin.setPreferredSize(new Dimension(110, 34));
        tlacitkoAccountLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoAccountLoginActionPerformed(evt);
            }
        });
        // Login goes in column 1 and New in column 0. Both have weightx 1.0 and horizontal fill,
        // so they split the width equally, and the insets leave a 5px margin only on the outer
        // edges.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 0, 2, 5);
        loggedOut.add(tlacitkoAccountLogin, gridBagConstraints);

        tlacitkoAccountNew.setIconResource("gtk-edit");
        tlacitkoAccountNew.setText(Lokalizace.get("login.create")); // NOI18N
        tlacitkoAccountNew.setToolTipText(Lokalizace.get("login.create.hint")); // NOI18N
        tlacitkoAccountNew.setMinimumSize(new Dimension(80, 34));
        tlacitkoAccountNew.setPreferredSize(new Dimension(110, 34));
        tlacitkoAccountNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoAccountNewActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 5, 2, 0);
        loggedOut.add(tlacitkoAccountNew, gridBagConstraints);

        // Added first, so the logged-out buttons are visible before any login event arrives.
        add(loggedOut, "out");

        loggedIn.setOpaque(false);
        loggedIn.setLayout(new GridBagLayout());

        tlacitkoAccountLogout.setIconResource("gtk-dialog-authentication");
        tlacitkoAccountLogout.setText(Lokalizace.get("login.logout")); // NOI18N
        tlacitkoAccountLogout.setMinimumSize(new Dimension(80, 34));
        tlacitkoAccountLogout.setPreferredSize(new Dimension(110, 34));
        tlacitkoAccountLogout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tlacitkoAccountLogoutActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 0, 2, 5);
        loggedIn.add(tlacitkoAccountLogout, gridBagConstraints);

        tlacitkoUcet.setIconResource("gnome-home-alt");
        tlacitkoUcet.setText(Lokalizace.get("login.account")); // NOI18N
        tlacitkoUcet.setToolTipText(Lokalizace.get("login.account.hint")); // NOI18N
        tlacitkoUcet.setMinimumSize(new Dimension(80, 34));
        tlacitkoUcet.setPreferredSize(new Dimension(110, 34));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 5, 2, 0);
        loggedIn.add(tlacitkoUcet, gridBagConstraints);

        add(loggedIn, "in");

        empty.setOpaque(false);

        // No method here selects "empty", but the public showCard lets callers hide both button
        // pairs with it.
        add(empty, "empty");
    }// </editor-fold>//GEN-END:initComponents

    private void tlacitkoAccountLoginActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoAccountLoginActionPerformed
    	// When hello() returns false, nothing is opened.
    	if (CreatorLogin.instance().hello()) {
	    CreatorFrame.instance().pushContainer(new UzivatelPrihlaseni());
    	}
    }//GEN-LAST:event_tlacitkoAccountLoginActionPerformed

    private void tlacitkoAccountNewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoAccountNewActionPerformed
    	if (CreatorLogin.instance().hello()) {
		UzivatelRegistrace1 uzivatelRegistrace = new UzivatelRegistrace1();
		// The new user's address country is preset to ContentManager's default. This uses
		// getAdresa() directly, so the object from createUzivatel must already carry an address.
		UzivatelDetailVO uzivatel = ObjectLoader.createUzivatel();
		uzivatel.getAdresa().setStat(ContentManager.instance().getDefaultStat());
		uzivatelRegistrace.setUzivatel(uzivatel);
	        CreatorFrame.instance().pushContainer(uzivatelRegistrace);
    	}
    }//GEN-LAST:event_tlacitkoAccountNewActionPerformed

    private void tlacitkoAccountLogoutActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tlacitkoAccountLogoutActionPerformed
	// The panel does not switch cards here; the switch happens when CreatorLogin calls back
	// logout().
	CreatorLogin.instance().logout();
    }//GEN-LAST:event_tlacitkoAccountLogoutActionPerformed

	// <editor-fold defaultstate="collapsed" desc="Variables">
    private JPanel empty;
    private JXPanel loggedIn;
    private JXPanel loggedOut;
    /**
     * All four buttons are created in initComponents and are non-null once the constructor's first
     * line returns.
     */
    private ToolButton tlacitkoAccountLogin;
    private ToolButton tlacitkoAccountLogout;
    private ToolButton tlacitkoAccountNew;
    private ToolButton tlacitkoUcet;
    // </editor-fold>
}
