/*
 * Photo transfer that also carries the source element under MIME_PRVEK; drop targets use the extra
 * flavor to swap photos instead of replacing one.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Prvek;

import java.awt.datatransfer.DataFlavor;

public class FotkaDNDTransferSwap extends FotkaDNDTransfer {
    
    public final static DataFlavor MIME_PRVEK = new DataFlavor("bestphotobook/prvek", "Prvek");
    
    public FotkaDNDTransferSwap(Fotka fotka, Prvek prvek) {
	super(fotka);
        put(MIME_PRVEK, prvek);
    }

}
