/*
 * Holds the selected element; passing null as the old value makes listeners of property prvek hear
 * every set call.
 */
package cz.teltazo.bestphotobook.client.model;

import java.awt.Component;

public class PrvekSelector extends Component{

	Prvek prvek;

	public Prvek getPrvek() {
		return prvek;
	}

	public void setPrvek(Prvek prvek) {
		this.prvek = prvek;
		firePropertyChange("prvek", null, prvek);
	}
}
