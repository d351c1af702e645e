/*
 * Advanced editor that lists the user's themes as 150 by 150 preview tiles in a film strip and
 * hands a chosen theme to a TemaSelectionListener. A click on a tile reaches entitaSelected, which
 * records the theme, reports it and closes the editor. The save and cancel buttons are built and
 * laid out but hidden in the constructor. Their handlers report the recorded theme or null without
 * closing.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacTema;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.Film;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class TemaEditor extends AdvancedEditor implements
		EntitaSelectionListener {


	/**
	 * Receives the chosen theme, or null from the cancel handler.
	 */
	public interface TemaSelectionListener {
		public void temaSelected(Tema tema);
	}

	/**
	 * Stays null when the no-argument constructor is used, so setTemaSelectionListener must run
	 * before the first selection or button click.
	 */
	private TemaSelectionListener temaSelectionListener;
	/**
	 * Last theme picked in the film; null until the first selection.
	 */
	private Tema tema;

	public TemaEditor(TemaSelectionListener temaSelectionListener) {
		// components and the film selection listener are set up by the default constructor
		this();
		this.temaSelectionListener = temaSelectionListener;
	}

	public void setTemaSelectionListener(
			TemaSelectionListener temaSelectionListener) {
		this.temaSelectionListener = temaSelectionListener;
	}

	@Override
	public void entitaSelected(EntitaSelectionEvent event) {
		// The cast relies on the film holding only themes, as set in the constructor. The listener
		// is told before the editor closes.
		tema = (Tema) event.getEntita();
		temaSelectionListener.temaSelected(tema);
		closeAdvancedEditor();
	}

	/*
	 * Form
	 */

	public TemaEditor() {
		initComponents();
		// The film is configured only after initComponents has created it. This editor subscribes
		// last, after the themes are loaded.
		film1.setVykreslovac(VykreslovacTema.class);
		film1.setQuality(ImageQuality.NAHLED);
		film1.setComponentSize(new Dimension(150, 150));
		film1.setFields(ContentManager.instance().getUzivatelskaTemata());
		film1.addEntitaSelectionListener(this);
		// Save and cancel stay hidden, so a theme is reported only by clicking a tile.
		dailyButton1.setVisible(false);
		dailyButton2.setVisible(false);
	}

	private void initComponents() {
		film1 = new Film();
		dailyButton1 = new DailyButton();
		dailyButton2 = new DailyButton();
		dailyButton3 = new DailyButton();

		// ======== this ========
		setEditorNazev(Lokalizace.get("editor.userthemes.title"));
		setHelpContext(new Integer(65));

		// ---- dailyButton1 ----
		dailyButton1.setText(Lokalizace.get("save"));
		dailyButton1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dailyButton1ActionPerformed(e);
			}
		});

		// ---- dailyButton2 ----
		dailyButton2.setText(Lokalizace.get("cancel"));
		dailyButton2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dailyButton2ActionPerformed(e);
			}
		});

		// ---- dailyButton3 ----
		dailyButton3.setText(Lokalizace.get("editor.userthemes.new"));
		dailyButton3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dailyButton3ActionPerformed(e);
			}
		});

		GroupLayout layout = new GroupLayout(getContentContainer2());
		getContentContainer2().setLayout(layout);
		// Horizontally the film spans the full width with a preferred width of 512. In the button
		// row, a stretchable gap with a preferred width of 349 pushes save and cancel to the right
		// while the new-theme button stays on the left.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(GroupLayout.TRAILING, film1, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
					.add(layout.createSequentialGroup()
						.add(dailyButton3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED, 349, Short.MAX_VALUE)
						.add(dailyButton1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(dailyButton2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// Vertically the film takes the extra height from a preferred 270, and the three buttons
		// share one baseline below it.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(film1, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(dailyButton2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.add(dailyButton1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.add(dailyButton3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
	}

	/**
	 * Reports the recorded theme, which is null if nothing was picked yet, and leaves the editor
	 * open.
	 */
	private void dailyButton1ActionPerformed(ActionEvent e) {
		temaSelectionListener.temaSelected(tema);
	}

	private void dailyButton2ActionPerformed(ActionEvent e) {
		temaSelectionListener.temaSelected(null);
	}

	/**
	 * Shows an input dialog with the localized prompt for a new theme.
	 */
	private void dailyButton3ActionPerformed(ActionEvent e) {
		JOptionPane.showInputDialog(this,
				Lokalizace.get("editor.userthemes.newask"));
	}

	private Film film1;
	private DailyButton dailyButton1;
	private DailyButton dailyButton2;
	private DailyButton dailyButton3;
}
