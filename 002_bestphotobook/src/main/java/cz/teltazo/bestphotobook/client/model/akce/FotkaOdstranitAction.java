/*
 * Swing action labelled with the localized "delete" text that, once the user confirms, removes its
 * photo from the photo list of the project ProjektSelector currently holds as global.
 */
package cz.teltazo.bestphotobook.client.model.akce;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;

import java.awt.event.ActionEvent;

public class FotkaOdstranitAction extends AbstractEntitaAction<Fotka> {

    public FotkaOdstranitAction(Fotka fotka) {
        super(Lokalizace.get("delete"), fotka);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Nothing changes unless the user answers yes.
        if(DialogFactory.confirmYesNo(Lokalizace.get("film.askremove"), false)) {
            // The photo is removed from the current global project, not from any project it was
            // created in.
            Projekt projekt = ProjektSelector.instance().getGlobal();
            projekt.getFotky().remove(getEntita());
        }
    }

    @Override
    public void entitaSelected(EntitaSelectionEvent event) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
