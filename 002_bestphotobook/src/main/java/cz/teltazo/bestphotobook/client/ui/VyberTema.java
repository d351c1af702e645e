/*
 * Swing panel that lets the user pick a Tema from one of two sources and hands the pick to a
 * VyberTemaSelectionListener. The radio buttons typUzivatel and typContent share one ButtonGroup.
 * They decide whether film1 shows ContentManager's user Tema list or the Tema list for the
 * category chosen in kategorieFiltr1. Radio clicks and category changes both end in
 * kategorieChanged, which refills film1. A click on a Tema in film1 arrives at entitaSelected,
 * which passes it on. One of the two preselect methods must be called first, because only they set
 * the listener that the handlers call.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacTema;
import cz.teltazo.bestphotobook.client.ui.components.KategorieFiltrListener;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;

import java.awt.Dimension;

public class VyberTema extends javax.swing.JPanel implements EntitaSelectionListener, KategorieFiltrListener
{
	/**
	 * Set only by the preselect methods and replaced on each call, so the panel reports to the
	 * listener passed most recently.
	 */
	private VyberTemaSelectionListener vyberTemaListener;
	
	public VyberTema()
	{
		initComponents();
		
		// Non-opaque radio buttons let the panel's own non-opaque background show through.
		typContent.setOpaque(false);
		typUzivatel.setOpaque(false);
		
		// Hidden, though it stays in buttonGroup1 and keeps its action handler.
		typNone.setVisible(false);
		typNone.setOpaque(false);
		
		// These settings run after initComponents, so the 150x150 size replaces the 300x100 set
		// there.
		film1.setVykreslovac(VykreslovacTema.class);
		film1.setQuality(ImageQuality.NAHLED);
		film1.setComponentSize(new Dimension(150, 150));
		// Clicks on a film item now reach entitaSelected.
		film1.addEntitaSelectionListener(this);
		
		// Category changes in the filter now reach kategorieChanged.
		kategorieFiltr1.addKategorieFiltrListener(this);
	}
	
	/**
	 * Calling setSelected does not fire an ActionEvent, so typUzivatelActionPerformed does not run
	 * here. The radio is set before the filter reset so that any kategorieChanged call that
	 * follows reads the new source.
	 */
	public void preselectUzivatel(VyberTemaSelectionListener vyberTemaListener)
	{
		this.vyberTemaListener = vyberTemaListener;
		typUzivatel.setSelected(true);
		kategorieFiltr1.setSelected(null);
	}
	
	/**
	 * Same as preselectUzivatel, except that it selects the content source, where the category
	 * filter does apply.
	 */
	public void preselectContent(VyberTemaSelectionListener vyberTemaListener)
	{
		this.vyberTemaListener = vyberTemaListener;
		typContent.setSelected(true);
		kategorieFiltr1.setSelected(null);
	}

	@Override
	public void entitaSelected(EntitaSelectionEvent event)
	{
		// The cast relies on film1 having been filled only by the two ContentManager calls in
		// kategorieChanged.
		Tema t = (Tema)event.getEntita();
		// Throws NullPointerException if neither preselect method has set the listener yet.
		vyberTemaListener.temaSelected(t);
	}

	@Override
	public void kategorieChanged(KategorieVO kategorie)
	{
		// The filter is greyed out whenever the user source is selected, because that branch
		// ignores the category.
		kategorieFiltr1.setEnabled(typContent.isSelected());
		
		if(typUzivatel.isSelected())
			film1.setFields(ContentManager.instance().getUzivatelskaTemata());
		else
		{
			// A null category becomes a null id for getTemata. For example, choosing typContent
			// while the filter holds no selection calls getTemata(null).
			Long id = (kategorie == null) ? null : kategorie.getId();
			film1.setFields(ContentManager.instance().getTemata(id));
		}
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		buttonGroup1 = new javax.swing.ButtonGroup();
		typUzivatel = new javax.swing.JRadioButton();
		typContent = new javax.swing.JRadioButton();
		film1 = new cz.teltazo.bestphotobook.client.ui.components.Film();
		kategorieFiltr1 = new cz.teltazo.bestphotobook.client.ui.components.KategorieFiltr();
		typNone = new javax.swing.JRadioButton();

		setOpaque(false);
		setLayout(new java.awt.GridBagLayout());

		// Joining one ButtonGroup makes the three radio buttons mutually exclusive.
		buttonGroup1.add(typUzivatel);
		typUzivatel.setText(Lokalizace.get("editor.page.theme.user"));
		typUzivatel.setForeground(java.awt.Color.white);
		typUzivatel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				typUzivatelActionPerformed(evt);
			}
		});
		// Resulting grid: typNone sits in row 0, typUzivatel in row 1, typContent and
		// kategorieFiltr1 side by side in row 2, and film1 spans row 3.
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		add(typUzivatel, gridBagConstraints);

		buttonGroup1.add(typContent);
		typContent.setText(Lokalizace.get("editor.page.theme.content"));
		typContent.setForeground(java.awt.Color.white);
		typContent.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				typContentActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		add(typContent, gridBagConstraints);

		film1.setComponentSize(new java.awt.Dimension(300, 100));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		// film1 is the only component with weights, so it takes all extra space when the panel
		// grows.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(film1, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 0);
		add(kategorieFiltr1, gridBagConstraints);

		buttonGroup1.add(typNone);
		typNone.setText(Lokalizace.get("editor.page.theme.none"));
		typNone.setForeground(java.awt.Color.white);
		typNone.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				typNoneActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
		add(typNone, gridBagConstraints);
	}// </editor-fold>//GEN-END:initComponents

	private void typUzivatelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_typUzivatelActionPerformed
		// The user branch of kategorieChanged ignores the category, so null is enough here.
		kategorieChanged(null);
	}//GEN-LAST:event_typUzivatelActionPerformed

	private void typContentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_typContentActionPerformed
		// Re-reads the filter's current category, so switching back to content restores the filter
		// the user had chosen before.
		kategorieChanged(kategorieFiltr1.getSelected());
	}//GEN-LAST:event_typContentActionPerformed

	private void typNoneActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_typNoneActionPerformed
		// Reports "no Tema" to the listener as null.
		vyberTemaListener.temaSelected(null);
	}//GEN-LAST:event_typNoneActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.ButtonGroup buttonGroup1;
	private cz.teltazo.bestphotobook.client.ui.components.Film film1;
	private cz.teltazo.bestphotobook.client.ui.components.KategorieFiltr kategorieFiltr1;
	private javax.swing.JRadioButton typContent;
	private javax.swing.JRadioButton typNone;
	private javax.swing.JRadioButton typUzivatel;
	// End of variables declaration//GEN-END:variables
}
