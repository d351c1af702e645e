/*
 * Side panel with one fixed project editor that is fed the pages found in each selection.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;

import java.util.ArrayList;
import java.util.List;

public class SidePanelProjektStrany extends SidePanel implements
		EntitaSelectionListener {

	public SidePanelProjektStrany() {
		setWidth(250);
		// editorStrana is already built here because field initializers run before the constructor
		// body.
		setEditor(editorStrana);
	}

	private MasterEditorProjektu editorStrana = new MasterEditorProjektu();

	@Override
	public void entitaSelected(EntitaSelectionEvent event) {
		ArrayList<StranaPlusSablona> list = getStranaPlusSablona(event
				.getEntitaCollection());
		// Only page entries are passed on, and an empty result becomes null. Two pages plus one
		// other entity pass a list of two; a selection with no pages passes null.
		editorStrana.setEntitaCollection(list.size() > 0 ? list : null);
	}

	protected ArrayList<StranaPlusSablona> getStranaPlusSablona(
			List<Entita> strany) {
		ArrayList<StranaPlusSablona> sps = new ArrayList<StranaPlusSablona>();
		for (Entita e : strany) {
			if (e instanceof StranaPlusSablona) {
				sps.add((StranaPlusSablona) e);
			}
		}
		return sps;
	}
}
