/*
 * Handles a page preview dropped onto another page in the film strip. The dragged page is moved
 * through StructureFacade to the index of the page shown in this panel, and the film then rebuilds
 * its fields from the global project's page list. A move that breaks the structure rules shows a
 * localized critical message naming the page instead.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import cz.teltazo.bestphotobook.client.content.structure.StructureFacade;
import cz.teltazo.bestphotobook.client.content.structure.StructureViolationException;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanelStranaNahled;
import cz.teltazo.bestphotobook.client.ui.ProjektInfo;
import cz.teltazo.bestphotobook.client.ui.components.Film;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StranaDNDTargetAdapter extends DNDTargetAdapter {
    
    private Film film;
    private VykreslovaciPanelStranaNahled vykreslovaciPanel; 
    
    public StranaDNDTargetAdapter(Film film, VykreslovaciPanelStranaNahled vp) {
        this.film = film;
        this.vykreslovaciPanel = vp;
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
        DataFlavor[] flavors = dtde.getCurrentDataFlavors();

        // Without flavor information, the drop is left neither accepted nor rejected.
        if(flavors == null) { return; }

        // Each flavor equal to ITEM_FLAVOR triggers the accept, move and complete sequence,
        // scanning from the last flavor to the first.
        for (int i = flavors.length - 1; i >= 0 ; i--) {
            DataFlavor flv = flavors[i];
            if(flv.equals(StranaDNDTransfer.ITEM_FLAVOR)) 
            {
                    try {
                        dtde.acceptDrop(1);
                        AbstractStrana zdrojovaStrana = (AbstractStrana)dtde.getTransferable().getTransferData(StranaDNDTransfer.ITEM_FLAVOR);
                        AbstractStrana cilovaStrana = (AbstractStrana)vykreslovaciPanel.getVykreslovac().getEntita();
                        // With no page behind this panel nothing moves, yet the drop is still
                        // reported complete.
                        if(cilovaStrana != null) {
                            try {
                                (new StructureFacade()).presunStranu(zdrojovaStrana, cilovaStrana.getIndex());
                                // Existing film components are removed before new ones are built
                                // from the reordered pages.
                                film.removeFieldsComponents();
                                film.setFields(ProjektSelector.instance().getGlobal().getStrany());
                            } 
                            catch(StructureViolationException ex) {
                                ProjektInfo.instance().criticalMessage(Lokalizace.get("editor.page.moveerror") + ": " + zdrojovaStrana.getNazev());
                            }
                        }
                        dtde.dropComplete(true);
                    } catch (UnsupportedFlavorException ex) {
                        Logger.getLogger("global").log(Level.SEVERE, null, ex);
                        // Failures reading the transfer are logged to the global java.util.logging
                        // logger and reported as an unsuccessful drop.
                        dtde.dropComplete(false);
                    } catch (IOException ex) {
                        Logger.getLogger("global").log(Level.SEVERE, null, ex);
                        dtde.dropComplete(false);
                    }
            }
        }
    }

}
