/*
 * Signals that a project already exists; getLocalizedMessage gives the localized text, while
 * getMessage keeps the fixed English one.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

public class ProjektExistujeException extends Exception{
    public ProjektExistujeException() {
        super("Project already exists");
    }

    @Override
    public String getLocalizedMessage() {
        return Lokalizace.get("new.duplicite");
    }
}
