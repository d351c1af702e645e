package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;

import java.util.List;

/**
 * jednoduche ovladani poli ve filmu
 * 
 */
public class FilmSingleAdapter extends AbstractFilmAdapter {

	public FilmSingleAdapter() {
	}

	public FilmSingleAdapter(String info) {
		super(info);
	}

	// vybere jen kliknutou entitu, ostatni odznaci
	public EntitaSelectionEvent processSelectionEvent(
			EntitaSelectionEvent event, List<? extends Entita> fields) {

		// Only other selected entities are cleared, so unselected ones get no setSelected call.
		for (Entita entita : fields) {

			// deselect vseho
			if (entita.isSelected()
					&& !entita.equals(event.getEntita())) {
				entita.setSelected(false);
			}
		}

		// select toho
		event.getEntita().setSelected(true);

		// The event is returned without a collection of selected entities.
		return event;
	}
}
