/*
 * Passes each ProjektChangeListener callback on to every listener registered with it, so one
 * registration on Projekt can serve many receivers. While isSuspended() is true, each callback
 * returns at once and the event is dropped rather than queued.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.utils.Multicaster;

public class ProjektChangeMulticaster extends Multicaster<ProjektChangeListener> implements ProjektChangeListener {

	@Override
	public void addListener(ProjektChangeListener listener) {
		super.addListener(listener);
	}

	public void strukturaChanged() {
		if (isSuspended()) {
			return;
		}
		for (ProjektChangeListener l : getListeners()) {
			l.strukturaChanged();
		}
	}

	public void stranaChanged() {
		if (isSuspended()) {
			return;
		}
		for (ProjektChangeListener l : getListeners()) {
			l.stranaChanged();
		}
	}

	public void hrbetChanged() {
		if (isSuspended()) {
			return;
		}
		for (ProjektChangeListener l : getListeners()) {
			l.hrbetChanged();
		}
	}

}
