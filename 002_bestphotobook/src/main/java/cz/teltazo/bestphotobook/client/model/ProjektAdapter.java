/*
 * Empty implementation of both project listener interfaces, so a subclass overrides only the
 * callbacks it needs.
 */
package cz.teltazo.bestphotobook.client.model;

@Deprecated
public class ProjektAdapter implements ProjektChangeListener, ProjektSelectionListener {

	public void stranaSelected(AbstractStrana s) {
	}

	public void prvekSelected(Prvek p) {
	}

	public void strukturaChanged() {
	}

	public void stranaChanged() {
	}

	public void hrbetChanged() {
	}
}
