package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.VyplnitMetoda;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacVyplnit;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.utils.WorkerTask;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Fills the selected template pages with the project's unused photos. The method decides what is
 * filled: the empty photo fields of the templates, the empty page backgrounds, or both. Each
 * method shows two previews, the template fields and the whole page, with the filled part drawn
 * as a photo.
 */
public class EditorStranaVyplnit extends AdvancedEditor<StranaPlusSablona> {

	private ButtonGroup buttonGroup1;
	private JRadioButton typSablona;
	private JRadioButton typPozadi;
	private JRadioButton typOboji;
	private FieldLabel fieldLabel1;
	private FieldLabel fieldPocet;
	private BigButton tlacitkoVyplnit;

	public EditorStranaVyplnit() {
		initComponents();
		typSablona.setOpaque(false);
		typPozadi.setOpaque(false);
		typOboji.setOpaque(false);
		// Filling the template fields is the default, the same as the project fill of the editor.
		typSablona.setSelected(true);
		fieldPocet.setText(Lokalizace.get("pages.fill.count") + ": "
			+ ProjektManager.getGlobal().getFotkyNepouzite().size());
	}

	/**
	 * The method of the selected radio button.
	 */
	public VyplnitMetoda.Metoda getMetoda() {
		if (typPozadi.isSelected()) {
			return VyplnitMetoda.Metoda.POZADI;
		}
		if (typOboji.isSelected()) {
			return VyplnitMetoda.Metoda.OBOJI;
		}
		return VyplnitMetoda.Metoda.SABLONA;
	}

	/**
	 * Puts the photos, in their order, into the pages in the order of the list. On each page the
	 * empty background (a PozadiEntita without an entity) comes first when the method fills
	 * backgrounds, then the empty FOTKA fields in template order when it fills templates. Filled
	 * fields and backgrounds with a photo, colour or content image are left alone. Each photo is
	 * used once and the fill stops when the photos run out. For example, photos [a, b, c] and
	 * OBOJI on two pages with one empty photo field each give page 1 background a, field b and
	 * page 2 background c, and its field stays empty.
	 *
	 * @return the number of photos placed
	 */
	public static int vyplnit(List<StranaPlusSablona> strany, List<Fotka> fotky, VyplnitMetoda.Metoda metoda) {
		Iterator<Fotka> it = fotky.iterator();
		int pocet = 0;
		for (StranaPlusSablona sps : strany) {
			if (!it.hasNext()) {
				break;
			}
			// A spread shares one background object, so its second page finds it already filled.
			if (!VyplnitMetoda.Metoda.SABLONA.equals(metoda) && sps.getPozadi() instanceof PozadiEntita) {
				PozadiEntita pozadi = (PozadiEntita) sps.getPozadi();
				if (pozadi.getEntita() == null) {
					pozadi.setEntita(it.next());
					pocet++;
				}
			}
			if (!VyplnitMetoda.Metoda.POZADI.equals(metoda)) {
				// A copy, because setting a photo notifies listeners that may touch the list.
				for (Prvek prvek : new ArrayList<Prvek>(sps.getPrvky())) {
					if (!it.hasNext()) {
						break;
					}
					if (PoleTyp.FOTKA.equals(prvek.getPole().getTyp()) && prvek.getFotka() == null) {
						prvek.setFotka(it.next());
						pocet++;
					}
				}
			}
		}
		return pocet;
	}

	/**
	 * Runs the fill as a worker task on the pages the editor was opened with and closes the
	 * editor. Listeners hear one structure change after the whole pass.
	 */
	private void tlacitkoVyplnitActionPerformed(ActionEvent evt) {
		final List<StranaPlusSablona> strany = new ArrayList<StranaPlusSablona>(getEntitaCollection());
		final VyplnitMetoda.Metoda metoda = getMetoda();
		CreatorFrame.instance().excuteTask(new WorkerTask(Lokalizace.get("pages.fill")) {

			@Override
			public void doTask() {
				int pocet = vyplnit(strany, ProjektManager.getGlobal().getFotkyNepouzite(), metoda);
				log.info("Fill " + metoda + ": " + pocet + " photos on " + strany.size() + " pages");
				ProjektSelector.instance().getGlobal().fireStrukturaChanged();
			}
		});
		closeAdvancedEditor();
	}

	/**
	 * Preview of one method: the template fields (pole true) or the whole page (pole false).
	 */
	private VykreslovaciPanel createNahled(VyplnitMetoda.Metoda metoda, boolean pole) {
		VykreslovaciPanel panel = new VykreslovaciPanel();
		panel.setVykreslovac(new VykreslovacVyplnit(metoda, pole));
		panel.setQuality(ImageQuality.NAHLED);
		panel.setOpaque(false);
		panel.setPreferredSize(new Dimension(50, 50));
		panel.setMinimumSize(new Dimension(50, 50));
		return panel;
	}

	private void addMetoda(JRadioButton radio, String text, VyplnitMetoda.Metoda metoda, int row) {
		buttonGroup1.add(radio);
		radio.setText(text);
		radio.setForeground(Color.white);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = row;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(radio, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = row;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		getContentContainer2().add(createNahled(metoda, true), gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = row;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		getContentContainer2().add(createNahled(metoda, false), gridBagConstraints);
	}

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		buttonGroup1 = new ButtonGroup();
		typSablona = new JRadioButton();
		typPozadi = new JRadioButton();
		typOboji = new JRadioButton();
		fieldLabel1 = new FieldLabel();
		fieldPocet = new FieldLabel();
		tlacitkoVyplnit = new BigButton();

		setEditorNazev(Lokalizace.get("pages.fill"));
		setFillX(true);
		setIconResource("color_fill");
		setButtonCancelEnabled(true);
		getContentContainer2().setLayout(new GridBagLayout());

		fieldLabel1.setText(Lokalizace.get("pages.fill.info"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(fieldLabel1, gridBagConstraints);

		// One row per method: the radio button and its two previews.
		addMetoda(typSablona, Lokalizace.get("pages.fill.template"), VyplnitMetoda.Metoda.SABLONA, 1);
		addMetoda(typPozadi, Lokalizace.get("pages.fill.background"), VyplnitMetoda.Metoda.POZADI, 2);
		addMetoda(typOboji, Lokalizace.get("pages.fill.both"), VyplnitMetoda.Metoda.OBOJI, 3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(fieldPocet, gridBagConstraints);

		tlacitkoVyplnit.setIconResource("gtk-ok");
		tlacitkoVyplnit.setText(Lokalizace.get("pages.fill"));
		tlacitkoVyplnit.setToolTipText(Lokalizace.get("pages.fill.hint"));
		tlacitkoVyplnit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				tlacitkoVyplnitActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(tlacitkoVyplnit, gridBagConstraints);
	}// </editor-fold>//GEN-END:initComponents

}
