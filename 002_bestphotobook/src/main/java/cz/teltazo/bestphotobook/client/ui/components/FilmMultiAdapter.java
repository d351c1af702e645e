package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;

import java.util.List;

/**
 * ovladani vice entit filmu
 * 
 */
public class FilmMultiAdapter extends AbstractFilmAdapter {

	/**
	 * posledni kliknuta entita, od ktere se vybira rozsah se shiftem
	 */
	private Entita lastEntita;

	public FilmMultiAdapter() {
		this(true);
	}

	public FilmMultiAdapter(String info) {
		super(info, true);
	}

	public FilmMultiAdapter(boolean multipleSelection) {
		// Defaults to info key "info2" with multiple selection on.
		super("info2", multipleSelection);
	}

	public FilmMultiAdapter(String info, boolean multipleSelection) {
		super(info, multipleSelection);
	}

	public void setLastEntita(Entita entita) {
		this.lastEntita = entita;
	}

	@SuppressWarnings("unchecked")
	// zpracuje vyber a do udalosti vlozi vybrane entity
	public EntitaSelectionEvent processSelectionEvent(
			EntitaSelectionEvent event, List<? extends Entita> fields) {

		// With multiple selection off the event passes unchanged and no selection changes.
		if (isMultipleSelection()) {
			if (event.getMouseEvent().isControlDown()) {
				event.getEntita().setSelected(
						!event.getEntita().isSelected());

				// zapamatuje posledni kliknuty prvek jako zacatek vyberu se
				// shiftem
				setLastEntita(event.getEntita());
			} else if (event.getMouseEvent().isShiftDown()
					&& !event.getEntita().equals(lastEntita)
					&& fields.contains(lastEntita)) {
				// vyber rozsahu mezi posledni a aktualni entitou
				boolean select = false;
				// The anchor and the clicked entity are both selected and the items between them
				// too. Example: A to E, anchor B, click D gives B, C, D selected. The anchor is
				// kept for further shift clicks.
				for (int i = 0; i < fields.size(); i++) {
					Entita f = fields.get(i);

					if (f.equals(event.getEntita())
							| f.equals(lastEntita)) {
						// hranice rozsahu prepina vyber
						select = !select;

						log.debug("SelectX " + f.getNazev() + " > true");
						f.setSelected(true);
					} else {
						log.debug("Select_ " + f.getNazev() + " > " + select);
						f.setSelected(select);
					}
				}
			} else {
				// vypnout vsechny
				for (Entita e : (Iterable<Entita>) fields) {
					e.setSelected(false);
				}
				setLastEntita(event.getEntita());
				event.getEntita().setSelected(true);
			}
			// nastaveni nova kolekce vyfiltrovanych prvku do udalosti
			event.setEntitaCollection(Entita.filterSelected(fields));
		}
		return event;
	}
}
