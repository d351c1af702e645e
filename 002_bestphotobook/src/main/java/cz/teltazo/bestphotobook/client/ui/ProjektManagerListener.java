/*
 * Callbacks fired by ProjektManager when the global project is opened or closed.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.model.Projekt;

public interface ProjektManagerListener
{
   public void projektOpened(Projekt projekt);
   public void projektClosed();
}
