/*
 * Receives the Tema picked in VyberTema, or null when typNone is clicked.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.model.Tema;

public interface VyberTemaSelectionListener
{
	void temaSelected(Tema t);
}
