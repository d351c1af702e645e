/*
 * Transferable payload carrying one photo under the custom MIME_FOTKA flavor, stored through the
 * base class's put.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import cz.teltazo.bestphotobook.client.model.Fotka;

import java.awt.datatransfer.DataFlavor;

public class FotkaDNDTransfer extends DNDTransfer {
   // prenos fotky
    public final static DataFlavor MIME_FOTKA = new DataFlavor("bestphotobook/fotka", "Fotka");
    
    public FotkaDNDTransfer(Fotka f) {
 	put(MIME_FOTKA, f);
    }

}
