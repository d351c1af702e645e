package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chovani filmu pri vyberu entit. Info je lokalizacni klic napovedy, kterou film zobrazi.
 */
public abstract class AbstractFilmAdapter {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private String info;
	private boolean multipleSelection;

	public AbstractFilmAdapter() {
	}

	public AbstractFilmAdapter(String info) {
		this.info = info;
	}

	public AbstractFilmAdapter(String info, boolean multipleSelection) {
		this.info = info;
		this.multipleSelection = multipleSelection;
	}

	/**
	 * Lokalizovany text napovedy, null pokud adapter zadny klic nema.
	 */
	public String getInfo() {
		return info == null ? null : Lokalizace.get(info);
	}

	public boolean isMultipleSelection() {
		return multipleSelection;
	}

	/**
	 * Zpracuje kliknuti na entitu filmu: zmeni vyber entit a vrati udalost, ktera se preda dal.
	 */
	public abstract EntitaSelectionEvent processSelectionEvent(
			EntitaSelectionEvent event, List<? extends Entita> fields);
}
