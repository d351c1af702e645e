package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.StranaPrazdna;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginStranaEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Side editor of an empty page (StranaPrazdna). The page has no template and no background, so
 * besides the common page controls of PluginStranaEditor it only explains that the page stays
 * blank.
 */
public class EditorStranaPrazdna
	extends PluginStranaEditor<StranaPrazdna> {

	private FieldLabel fieldLabel1;

	public EditorStranaPrazdna() {
		initComponents();
	}

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		fieldLabel1 = new FieldLabel();

		getContainerPluginStranaEditor().setLayout(new GridBagLayout());

		fieldLabel1.setText(Lokalizace.get("editor.page.empty"));
		// The hint sits at the top of the plugin area and takes its width.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContainerPluginStranaEditor().add(fieldLabel1, gridBagConstraints);
	}// </editor-fold>//GEN-END:initComponents

}
