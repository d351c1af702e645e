/*
 * Single callback run when an observed entity reports a change; it carries no event data.
 */
package cz.teltazo.bestphotobook.client.model;

import java.util.EventListener;

public interface EntitaChangeListener extends EventListener {

	public void entitaChanged();
}
