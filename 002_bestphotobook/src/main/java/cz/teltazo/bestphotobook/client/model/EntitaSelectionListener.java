/*
 * Callback run with the EntitaSelectionEvent each time an entity's selection is announced.
 */
package cz.teltazo.bestphotobook.client.model;

import java.util.EventListener;

public interface EntitaSelectionListener extends EventListener {

	public void entitaSelected(EntitaSelectionEvent event);
}
