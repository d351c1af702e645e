/*
 * Callback contract for a template picker, reporting a chosen SablonaTyp or a chosen Sablona with
 * its EntitaSelectionEvent.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.SablonaTyp;

public interface VyberSablonySelectionListener
{
	void typSelected(SablonaTyp typ);
	void sablonaSelected(Sablona s, EntitaSelectionEvent evt);
}
