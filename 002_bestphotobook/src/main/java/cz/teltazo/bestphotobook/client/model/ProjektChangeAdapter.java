/*
 * No-op ProjektChangeListener; subclasses override only the change callbacks they care about.
 */
package cz.teltazo.bestphotobook.client.model;

public class ProjektChangeAdapter implements ProjektChangeListener {

	public void strukturaChanged() {
	}

	public void stranaChanged() {
	}

	public void hrbetChanged() {
	}
}
