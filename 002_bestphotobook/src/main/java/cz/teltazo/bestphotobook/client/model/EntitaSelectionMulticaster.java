/*
 * Delivers selection events to every registered EntitaSelectionListener in turn. It never checks a
 * suspended flag, so selection events reach listeners even when change events are suspended.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.utils.Multicaster;

public class EntitaSelectionMulticaster extends Multicaster<EntitaSelectionListener> {

	public void fireEntitaSelection(final Entita entita) {

		fireEntitaSelection(new EntitaSelectionEvent(entita));
	}

	public void fireEntitaSelection(final EntitaSelectionEvent event) {

		for (final EntitaSelectionListener l : getListeners()) {
			l.entitaSelected(event);
		}
	}

}
