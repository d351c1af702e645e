/*
 * Welcome-screen header panel laid out with GridBagLayout. On the left is a logo image that takes
 * all spare width. Next to it is a settings ToolButton, whose click hands a new Nastaveni
 * container to the CreatorFrame singleton. The logo image comes from TeltazoProject, and it is
 * applied only when one is configured.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.utils.branding.TeltazoProject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelcomeMenu extends javax.swing.JPanel
{
	/**
	 * getClass() gives the runtime class, so a subclass logs under its own name.
	 */
	protected Logger log = LoggerFactory.getLogger(getClass());
	
	public WelcomeMenu()
	{
		initComponents();
		// The null check skips the image when no logo is configured; the panel then stays empty at
		// its 300x40 preferred size.
		if(TeltazoProject.instance().getLogo() != null) logo.setImage(TeltazoProject.instance().getLogo().getImage());
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		logo = new org.jdesktop.swingx.JXImagePanel();
		tlacitkoNastaveni = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();
		tlacitkoKalibrace = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();

		setOpaque(false);
		setLayout(new java.awt.GridBagLayout());

		logo.setOpaque(false);
		// A zero minimum size lets the logo shrink fully in a narrow window, instead of forcing
		// 300 pixels of width.
		logo.setMinimumSize(new java.awt.Dimension(0, 0));
		logo.setPreferredSize(new java.awt.Dimension(300, 40));
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		// Only the logo has a horizontal weight, so it absorbs all extra width and keeps the
		// settings button at its preferred size on the right.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
		add(logo, gridBagConstraints);

		tlacitkoNastaveni.setIconResource("gnome-desktop-config");
		tlacitkoNastaveni.setText(Lokalizace.get("settings"));
		tlacitkoNastaveni.setToolTipText(Lokalizace.get("settings.hint"));
		// The button may shrink to 80 pixels wide under pressure but prefers 120.
		tlacitkoNastaveni.setMinimumSize(new java.awt.Dimension(80, 34));
		tlacitkoNastaveni.setPreferredSize(new java.awt.Dimension(120, 34));
		tlacitkoNastaveni.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tlacitkoNastaveniActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		// No component is placed in column 1, so that column collapses to zero width and the
		// button sits right after the logo.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
		add(tlacitkoNastaveni, gridBagConstraints);
	}// </editor-fold>//GEN-END:initComponents

	private void tlacitkoNastaveniActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoNastaveniActionPerformed
		// Each click builds a fresh Nastaveni and passes it to CreatorFrame.pushContainer.
		CreatorFrame.instance().pushContainer(new Nastaveni());
	}//GEN-LAST:event_tlacitkoNastaveniActionPerformed

	private void tlacitkoKalibraceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tlacitkoKalibraceActionPerformed
		CreatorFrame.instance().showFullScreenContainer(new Kalibrace());
	}//GEN-LAST:event_tlacitkoKalibraceActionPerformed
	
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private org.jdesktop.swingx.JXImagePanel logo;
	private cz.teltazo.bestphotobook.client.ui.components.ToolButton tlacitkoKalibrace;
	private cz.teltazo.bestphotobook.client.ui.components.ToolButton tlacitkoNastaveni;
	// End of variables declaration//GEN-END:variables
	
}
