/*
 * Transferable that carries a single page under ITEM_FLAVOR, a custom MIME type whose
 * representation class is StranaPlusSablona.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class StranaDNDTransfer implements Transferable
{
    private AbstractStrana strana;

    static
    {
        // If that class cannot be loaded, the stack trace is printed and ITEM_FLAVOR stays null.
        try {
            ITEM_FLAVOR = new DataFlavor("image/strana;class="+StranaPlusSablona.class.getCanonicalName());
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static DataFlavor ITEM_FLAVOR;
    public StranaDNDTransfer(Entita strana) {
        // The entity must be an AbstractStrana; anything else fails this cast with a
        // ClassCastException.
        this.strana = (AbstractStrana)strana;
    }
    
    public StranaDNDTransfer(){}

       public DataFlavor[] getTransferDataFlavors()
     {
         return (new DataFlavor[] { ITEM_FLAVOR });
     }

     public boolean isDataFlavorSupported(DataFlavor flavor)
     {
         // Support checks only the MIME type, whereas getTransferData requires an equal flavor and
         // returns null for any other.
         return flavor.isMimeTypeEqual(ITEM_FLAVOR.getMimeType());
     }

     public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
     {
        if(flavor.equals(ITEM_FLAVOR)) {return strana;}
        
        return null;
     }
}
