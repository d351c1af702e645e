/*
 * Edits the background of one page (StranaPlusSablona), or of every page in the edited collection:
 * none, a solid colour, or a content resource picked from a category-filtered film strip, plus a
 * two-page (panorama) flag. setEntita reads the current background, selects the matching radio
 * button and shows the matching panel. User actions on the radio buttons, the colour chooser and
 * the film strip all go through doPozadiEntita, which writes the chosen entity into the
 * PozadiEntita of each target page. The static defaultKategorieVO carries the last chosen category
 * over to the next editor instance.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.content.ContentFilter;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Barva;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacResource;
import cz.teltazo.bestphotobook.client.ui.components.ColorChooser;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.Film;
import cz.teltazo.bestphotobook.client.ui.components.FilmSingleAdapter;
import cz.teltazo.bestphotobook.client.ui.components.KategorieFiltr;
import cz.teltazo.bestphotobook.client.ui.components.KategorieFiltrListener;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.jdesktop.layout.GroupLayout;

public class EditorStranaPozadi
	extends AdvancedEditor<StranaPlusSablona>
	implements EntitaSelectionListener, KategorieFiltrListener,
		PropertyChangeListener {

	/**
	 * Static, so a category picked in one editor is preselected in editors built later;
	 * kategorieChanged writes it.
	 */
	private static KategorieVO defaultKategorieVO = null;
	private ButtonGroup buttonGroup1;
	private ColorChooser colorChooser1;
	private JCheckBox dvoustrana;
	private FieldLabel fieldLabel1;
	private FieldLabel fieldLabel2;
	private Film film1;
	private JPanel jPanel1;
	private KategorieFiltr kategorieFiltr1;
	/**
	 * Holds the colour chooser; shown only for the solid-colour type.
	 */
	private JPanel panelBarva;
	/**
	 * Holds the resource film strip under its category filter; shown for the content type and when
	 * the page has no background entity.
	 */
	private JPanel panelContent;
	/**
	 * Empty panel with weighty 1.0 that soaks up spare height when the content panel is hidden
	 * (none, colour and photo types).
	 */
	private JPanel panelRemainder;
	private JRadioButton typBarva;
	private JRadioButton typContent;
	private JRadioButton typFotka;
	private JRadioButton typNone;

	/**
	 * Builds the widgets first, since every later step uses them, then wires listeners and ends
	 * with setEntita(null) to put the panels into their empty state.
	 */
	public EditorStranaPozadi() {
		initComponents();
		// Transparent so the editor's own background shows behind the checkbox and radio buttons.
		dvoustrana.setOpaque(false);
		typNone.setOpaque(false);
		typContent.setOpaque(false);
		typFotka.setOpaque(false);
		typBarva.setOpaque(false);
		// Inicializace extra komponent
		film1.setAdapter(new FilmSingleAdapter("info1"));
		film1.setQuality(ImageQuality.NAHLED);
		film1.setVykreslovac(VykreslovacResource.class);
		// This editor receives entitaSelected whenever a thumbnail in the strip is clicked.
		film1.addEntitaSelectionListener(this);

		dvoustrana.setForeground(new Color(238, 238, 238));
		kategorieFiltr1.addKategorieFiltrListener(this);
		kategorieFiltr1.setSelected(defaultKategorieVO);
		// Only changes of the "selectedColor" property reach propertyChange.
		colorChooser1.addPropertyChangeListener("selectedColor",
			this);
		setEntita(null);
	}

	@Override
	public void kategorieChanged(KategorieVO kategorie) {
		defaultKategorieVO = kategorie;
		Long id = kategorie == null ? null : kategorie.getId();
		film1.setFields(new ContentFilter<ResourcePozadi>().filter(ContentManager
			.instance().getPozadiDleKateogrie(id)));
	}

	public PozadiEntita getPozadi() {
		return getPozadi(getEntita());
	}

	/**
	 * Returns null for a null page, so callers must check before dereferencing; the cast expects
	 * the page's background to be a PozadiEntita.
	 */
	public PozadiEntita getPozadi(StranaPlusSablona sps) {
		if (sps == null) {
			return null;
		}
		return (PozadiEntita) sps.getPozadi();
	}

	@Override
	public void setEntita(StranaPlusSablona entita) {
		// Clears any resource still marked as selected, so only the new page's resource ends up
		// highlighted in the strip.
		ContentManager.instance().unselectPozadi();
		// All panels are hidden first; the branches below reveal exactly the one that fits the
		// current background.
		panelBarva.setVisible(false);
		panelContent.setVisible(false);
		panelRemainder.setVisible(false);
		panelRemainder.setVisible(false);
		// Must run before the reads below, because getPozadi() works on getEntita().
		super.setEntita(entita);
		try {
			// A page without a background shows the panorama box unchecked.
			dvoustrana
				.setSelected(getPozadi() == null ? false : getPozadi()
					.isDvoustrana());
			// Dispatches on the background entity's type. Example: setEntita(null) from the
			// constructor gives getPozadi() == null, so the else branch shows the content panel
			// with no radio button selected.
			if (getPozadi() != null && getPozadi().getEntita() != null) {
				if (getPozadi().getEntita() instanceof Fotka) {
					typFotka.setSelected(true);
					// Photo backgrounds can only be shown this way, since the photo radio button
					// is disabled for the user.
					panelRemainder.setVisible(true);
				} else if (getPozadi().getEntita() instanceof Barva) {
					typBarva.setSelected(true);
					panelBarva.setVisible(true);
					Barva b = (Barva) getPozadi().getEntita();
					// Syncs the chooser with the page's existing colour.
					colorChooser1.setSelectedColor(b.getBarva());
				} else if (getPozadi().getEntita() instanceof ResourcePozadi) {
					ResourcePozadi resourcePozadi = (ResourcePozadi) getPozadi()
						.getEntita();
					// Marks the resource so the film strip can show it as the current choice.
					resourcePozadi.setSelected(true);
					typContent.setSelected(true);
					panelContent.setVisible(true);
				}
			} else {
				panelContent.setVisible(true);
			}
		} catch (Exception ex) {
			log.error("Chybna entita", ex);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("selectedColor")) {
			// Wraps the chosen colour in a new Barva and writes it to every target page.
			doPozadiEntita(Barva.newInstance((Color) evt.getNewValue()));
		}
	}

	@Override
	public void entitaSelected(EntitaSelectionEvent event) {
		try {
			doPozadiEntita(event.getEntita());
			typContent.setSelected(true);
		} catch (Exception ex) {
			log.error("", ex);
		}
		if (event.isDoubleClick()) {
			closeAdvancedEditor();
		}
	}

	/**
	 * With no collection, only the single edited page is changed. Otherwise the entity goes to
	 * each page of the collection, and a page that throws (for example one whose background is
	 * null) is logged and skipped while the loop continues. Passing null removes the background
	 * entity.
	 */
	protected void doPozadiEntita(Entita e) {
		if (getEntitaCollection() == null) {
			getPozadi().setEntita(e);
		} else {
			Iterator<StranaPlusSablona> it = getEntitaCollection().iterator();
			PozadiEntita pe;
			while (it.hasNext()) {
				try {
					pe = getPozadi(it.next());
					pe.setEntita(e);
				} catch (Exception ex) {
					log.warn("Iterator skip");
				}
			}

		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		buttonGroup1 = new ButtonGroup();
		typNone = new JRadioButton();
		typFotka = new JRadioButton();
		typBarva = new JRadioButton();
		typContent = new JRadioButton();
		panelContent = new JPanel();
		film1 = new Film();
		kategorieFiltr1 = new KategorieFiltr();
		panelBarva = new JPanel();
		colorChooser1 = new ColorChooser();
		panelRemainder = new JPanel();
		jPanel1 = new JPanel();
		dvoustrana = new JCheckBox();
		fieldLabel1 = new FieldLabel();
		fieldLabel2 = new FieldLabel();

		// Grid rows in the content container: 1 none/photo, 2 content/colour, 3 panorama, 4
		// parameters label, 5 to 7 the three type panels, 9 an empty bottom panel.
		setEditorNazev(Lokalizace.get("editor.background.title"));
		setFillX(true);
		setFillY(true);
		setIconResource("icons");
		setButtonCloseEnabled(true);
		setHelpContext(new Integer(55));
		setPreferredSize(new Dimension(400, 400));
		getContentContainer2().setLayout(new GridBagLayout());

		buttonGroup1.add(typNone);
		typNone.setText(Lokalizace.get("common.none"));
		typNone.setForeground(Color.white);
		typNone.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				typNoneActionPerformed(evt);
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(typNone, gridBagConstraints);

		buttonGroup1.add(typFotka);
		typFotka.setText(Lokalizace.get("editor.background.user"));
		// Disabled, so the user cannot choose this type; setEntita selects it only for an existing
		// photo background.
		typFotka.setEnabled(false);
		typFotka.setForeground(Color.white);
		typFotka.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				typFotkaActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(typFotka, gridBagConstraints);

		buttonGroup1.add(typBarva);
		typBarva.setText(Lokalizace.get("editor.background.solid"));
		typBarva.setForeground(Color.white);
		typBarva.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				typBarvaActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(typBarva, gridBagConstraints);

		buttonGroup1.add(typContent);
		typContent.setText(Lokalizace.get("editor.background.content"));
		typContent.setForeground(Color.white);
		typContent.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				typContentActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(typContent, gridBagConstraints);

		panelContent.setOpaque(false);
		panelContent.setLayout(new BorderLayout(0, 5));
		panelContent.add(film1, BorderLayout.CENTER);
		panelContent.add(kategorieFiltr1, BorderLayout.PAGE_START);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		// The type panels at rows 5 to 7 each have weighty 1.0; hidden components take no space in
		// GridBagLayout, so the visible ones share the extra height.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(panelContent, gridBagConstraints);

		panelBarva.setOpaque(false);

		GroupLayout panelBarvaLayout = new GroupLayout(panelBarva);
		panelBarva.setLayout(panelBarvaLayout);
		panelBarvaLayout.setHorizontalGroup(
				panelBarvaLayout.createParallelGroup(GroupLayout.LEADING)
				.add(colorChooser1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);
		panelBarvaLayout.setVerticalGroup(
				panelBarvaLayout.createParallelGroup(GroupLayout.LEADING)
				.add(colorChooser1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(panelBarva, gridBagConstraints);

		panelRemainder.setOpaque(false);

		GroupLayout panelRemainderLayout = new GroupLayout(panelRemainder);
		panelRemainder.setLayout(panelRemainderLayout);
		// Its only content is a gap of size 524 by 19 that can stretch to any size, so it works
		// purely as a spacer.
		panelRemainderLayout.setHorizontalGroup(
				panelRemainderLayout.createParallelGroup(GroupLayout.LEADING)
				.add(0, 524, Short.MAX_VALUE)
				);
		panelRemainderLayout.setVerticalGroup(
				panelRemainderLayout.createParallelGroup(GroupLayout.LEADING)
				.add(0, 19, Short.MAX_VALUE)
				);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		getContentContainer2().add(panelRemainder, gridBagConstraints);

		jPanel1.setOpaque(false);
		jPanel1.setLayout(new GridBagLayout());


		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		getContentContainer2().add(jPanel1, gridBagConstraints);

		dvoustrana.setText(Lokalizace.get("editor.page.panorama"));
		dvoustrana.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				dvoustranaActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(dvoustrana, gridBagConstraints);

		fieldLabel1.setSkinColor("Contrast");
		fieldLabel1.setText(Lokalizace.get("common.type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(fieldLabel1, gridBagConstraints);

		fieldLabel2.setSkinColor("Contrast");
		fieldLabel2.setText(Lokalizace.get("common.params"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(fieldLabel2, gridBagConstraints);

	}// </editor-fold>//GEN-END:initComponents

	private void typNoneActionPerformed(ActionEvent evt) {//GEN-FIRST:event_typNoneActionPerformed
		// Null clears the background entity on every target page.
		doPozadiEntita(null);
		panelRemainder.setVisible(true);
		panelBarva.setVisible(false);
		panelContent.setVisible(false);
	}//GEN-LAST:event_typNoneActionPerformed

	private void typContentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_typContentActionPerformed
		// Only switches panels; nothing is written until a resource is clicked in the strip.
		panelRemainder.setVisible(false);
		panelBarva.setVisible(false);
		panelContent.setVisible(true);
	}//GEN-LAST:event_typContentActionPerformed

	private void typBarvaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_typBarvaActionPerformed
		// Choosing the colour type at once sets white on the pages and on the chooser, so the two
		// agree before the user changes the colour.
		doPozadiEntita(Barva.newInstance(Color.WHITE));
		colorChooser1.setSelectedColor(Color.WHITE);
		panelRemainder.setVisible(true);
		panelBarva.setVisible(true);
		panelContent.setVisible(false);
	}//GEN-LAST:event_typBarvaActionPerformed

	private void typFotkaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_typFotkaActionPerformed
	}//GEN-LAST:event_typFotkaActionPerformed

	private void dvoustranaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dvoustranaActionPerformed
		// Writes the checkbox state through setPozadiDvoustrana, either to the single edited page
		// or to each page in the collection, following the same single-versus-collection rule as
		// doPozadiEntita.
		if (getEntitaCollection() == null) {
			getEntita().setPozadiDvoustrana(dvoustrana.isSelected());
		} else {
			Iterator<StranaPlusSablona> it = getEntitaCollection().iterator();
			while (it.hasNext()) {
				it.next()
					.setPozadiDvoustrana(dvoustrana.isSelected());
			}

		}
	}//GEN-LAST:event_dvoustranaActionPerformed

}
