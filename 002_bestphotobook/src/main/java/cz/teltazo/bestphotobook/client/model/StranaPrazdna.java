/*
 * A page with no content of its own: it reports the PRAZDNA page type and accepts listeners.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

public class StranaPrazdna extends AbstractStrana {

	public StranaPrazdna() {
		super();
	}

	@Override
	public TypStrany getTypStrany() {
		return TypStrany.PRAZDNA;
	}

	@Override
	protected boolean allowListener() {
		return true;
	}
}
