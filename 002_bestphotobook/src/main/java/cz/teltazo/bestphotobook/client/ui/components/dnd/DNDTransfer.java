/*
 * Holds one object per DataFlavor in insertion order for drag and drop; the flavor queries and
 * getTransferData read only what put stored.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Prenasena data: kazdy vlozeny flavor nese jeden objekt. Flavory se nabizeji v poradi vlozeni.
 */
public class DNDTransfer implements Transferable {

    private Map<DataFlavor, Object> data = new LinkedHashMap<DataFlavor, Object>();

    /**
     * Putting a flavor again replaces its object but keeps its first position in the flavor list.
     */
    public void put(DataFlavor flavor, Object value) {
        data.put(flavor, value);
    }

    public DataFlavor[] getTransferDataFlavors() {
        return data.keySet().toArray(new DataFlavor[data.size()]);
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return data.containsKey(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // The key is checked rather than the value, so a flavor put with a null object returns
        // null instead of throwing.
        if (!data.containsKey(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return data.get(flavor);
    }

}
