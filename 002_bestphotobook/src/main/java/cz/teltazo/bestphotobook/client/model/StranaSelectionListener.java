/*
 * Turns selection events for pages into a change of the project's current page, passing on whether
 * that change fires its own event.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.ui.ProjektManager;

public class StranaSelectionListener implements EntitaSelectionListener {

	private boolean fireEvent;

	public StranaSelectionListener(boolean fireEvent) {
		this.fireEvent = fireEvent;
	}

	@Override
	public void entitaSelected(EntitaSelectionEvent event) {

		if (event.getEntita() instanceof AbstractStrana) {
			ProjektManager.getGlobal().setAktualniStrana((AbstractStrana) event.getEntita(), fireEvent);
		}
	}
}
