/*
 * Swing action that opens the photo detail dialog, either for the photo it was built with when
 * triggered, or for the photo carried by a double-click selection event.
 */
package cz.teltazo.bestphotobook.client.model.akce;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.ui.FotkaDetail;

import java.awt.event.ActionEvent;

public class FotkaDetailAction extends AbstractEntitaAction<Fotka> {

    public FotkaDetailAction(Fotka fotka) {
        super(Lokalizace.get("detail"), fotka);
    }

    /**
     * This form has no label and a null photo, so only entitaSelected has a photo to open.
     */
    public FotkaDetailAction() {

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new FotkaDetail().openAdvancedEditorDialog(getEntita());
    }

    @Override
    public void entitaSelected(EntitaSelectionEvent event) {
        // Single-click selections are ignored.
        if(event.isDoubleClick()) {
            new FotkaDetail().openAdvancedEditorDialog(event.getEntita());
        }
    }

}
