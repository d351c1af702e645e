/*
 * Plugin page editor that lists the Unibind resources from ResourceUnibind.getCollection() as
 * preview thumbnails in a two-column film strip. Clicking a thumbnail sets that resource as the
 * unibind on the global object returned by the ProjektSelector singleton, not on any single page.
 * The layout puts a red warning label at the top, an info label below it, and the strip
 * underneath, taking the remaining space.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.ResourceUnibind;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacResourceUnibind;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.Film;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginStranaEditor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class EditorStranaUnibind
	extends PluginStranaEditor {

	private FieldLabel fieldLabel1;
	private FieldLabel fieldLabel2;
	private Film film1;

	public EditorStranaUnibind() {
		initComponents();
		// Renderer and preview quality are set before the items are loaded.
		film1.setVykreslovac(VykreslovacResourceUnibind.class);
		film1.setQuality(ImageQuality.NAHLED);
		// The strip is filled only here, once, at construction.
		film1.setFields(ResourceUnibind.getCollection());
		film1.addEntitaSelectionListener(new EntitaSelectionListener() {

			@Override
			public void entitaSelected(EntitaSelectionEvent event) {
				// Applies the pick at once to the project-wide global setting; this editor keeps
				// no state of its own.
				ProjektSelector
					.instance()
					.getGlobal()
					.setUnibind((ResourceUnibind)event.getEntita());
			}
		});
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		film1 = new Film();
		fieldLabel1 = new FieldLabel();
		fieldLabel2 = new FieldLabel();

		getContainerPluginStranaEditor().setLayout(new GridBagLayout());

		// Asks the strip to lay out its thumbnails in two columns.
		film1.setComponentPrefferedCols(2);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Row 2 with both weights at 1.0, so the strip takes all height not used by the two
		// labels.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContainerPluginStranaEditor().add(film1, gridBagConstraints);

		fieldLabel1.setText(Lokalizace.get("editor.unibind.info"));

		fieldLabel2.setText(Lokalizace.get("editor.unibind.warn"));
		// Red text sets the warning apart from the info label.
		fieldLabel2.setForeground(Color.red);
		gridBagConstraints = new GridBagConstraints();
		// Warning in row 0 and info in row 1; neither has weights, so both keep their preferred
		// height.
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContainerPluginStranaEditor().add(fieldLabel2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContainerPluginStranaEditor().add(fieldLabel1, gridBagConstraints);

	}// </editor-fold>//GEN-END:initComponents

}
