/*
 * Callbacks that Projekt invokes from fireStrukturaChanged, fireStranaChanged and
 * fireHrbetChanged.
 */
package cz.teltazo.bestphotobook.client.model;

import java.util.EventListener;

public interface ProjektChangeListener extends EventListener {
	public void strukturaChanged();

	public void stranaChanged();

	public void hrbetChanged();
}
