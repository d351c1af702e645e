/*
 * Fans one change notification out to every registered EntitaChangeListener unless suspended.
 * Because it is itself such a listener, it can be registered on another entity to relay that
 * entity's changes.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.utils.Multicaster;

public class EntitaChangeMulticaster extends Multicaster<EntitaChangeListener> implements EntitaChangeListener {

	@Override
	public void entitaChanged() {

		fireEntitaChanged();
	}

	@Override
	public void addListener(EntitaChangeListener listener) {

		super.addListener(listener);
	}

	@Override
	public void removeListener(EntitaChangeListener listener) {

		super.removeListener(listener);
	}

	public void fireEntitaChanged() {

		if (isSuspended()) {
			return;
		}
		for (final EntitaChangeListener l : getListeners()) {
			l.entitaChanged();
		}
	}
}
