/*
 * Shows a theme chooser (VyberTema) and applies the picked Tema to the edited page, or to every
 * page of the edited collection, then closes the editor. The constructor hands this editor to the
 * chooser, which reports the pick back through temaSelected.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.client.ui.VyberTema;
import cz.teltazo.bestphotobook.client.ui.VyberTemaSelectionListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;

public class EditorStranaTema
	extends AdvancedEditor<StranaPlusSablona>
	implements VyberTemaSelectionListener {

	private VyberTema vyberTema1;

	/** Creates new form EditorStranaTema */
	public EditorStranaTema() {
		initComponents();
		// Passes this editor, a VyberTemaSelectionListener, to the chooser after it has been
		// built.
		vyberTema1.preselectContent(this);
	}

	@Override
	public void temaSelected(Tema tema) {
		if (getEntitaCollection() != null) {
			Iterator<StranaPlusSablona> it = getEntitaCollection().iterator();
			while (it.hasNext()) {
				tema.apply(it.next());
			}
		} else {
			tema.apply(getEntita());
		}
		closeAdvancedEditor();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		vyberTema1 = new VyberTema();

		setEditorNazev(Lokalizace.get("editor.themes.themes"));
		setFillX(true);
		setFillY(true);
		setIconResource("theme");
		setButtonCancelEnabled(true);
		setHelpContext(new Integer(261));
		getContentContainer2().setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The chooser is the only cell and, with both weights at 1.0, fills the whole container.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(vyberTema1, gridBagConstraints);

	}// </editor-fold>//GEN-END:initComponents

}
