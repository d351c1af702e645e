/*
 * Swing action labelled with the localized "desktop.open" text that keeps the photo it was built
 * for and a logger of its own.
 */
package cz.teltazo.bestphotobook.client.model.akce;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.Fotka;

import java.awt.event.ActionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FotkaOtevritAction extends AbstractEntitaAction<Fotka> {

    /**
     * The logger is named after the runtime class, so a subclass logs under its own name.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());

    public FotkaOtevritAction(Fotka Fotka) {
        super(Lokalizace.get("desktop.open"), Fotka);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    @Override
    public void entitaSelected(EntitaSelectionEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
