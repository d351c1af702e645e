/*
 * Receives photo drops on rendering panels and applies them to the project model. When the
 * transfer carries a photo, drop routes by the panel's renderer. On a single-photo panel, the
 * global project moves the dropped photo to that photo's place. On a page panel, the entity under
 * the drop point is resolved, and then a background or element photo is replaced, or photos are
 * swapped between two elements when the transfer also carries a source element. Replacing with a
 * photo that is already used asks the user first.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.render.VykreslovacFotka;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FotkaDNDTargetAdapter extends DNDTargetAdapter {

    protected Logger log = LoggerFactory.getLogger(getClass());

    private boolean dropPozadi;

    public FotkaDNDTargetAdapter(boolean dropPozadi) {
       this.dropPozadi = dropPozadi;
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
        log.debug("drop: "+dtde);
	// The drop is accepted before the flavor check, so a transfer without a photo is accepted and
	// then reported as failed.
	dtde.acceptDrop(DnDConstants.ACTION_COPY);
	Transferable transfer = dtde.getTransferable();
	if (transfer.isDataFlavorSupported(FotkaDNDTransfer.MIME_FOTKA)) {
	    try {
		Fotka f = (Fotka) transfer.getTransferData(FotkaDNDTransfer.MIME_FOTKA);

		Component c = ((DropTarget)dtde.getSource()).getComponent();
		log.debug("Drop on "+c.getClass().getName());
		if (c instanceof VykreslovaciPanel) {
		   VykreslovaciPanel vp = (VykreslovaciPanel) c;
		   if (vp.getVykreslovac() instanceof VykreslovacStrana) {
		      dropVykreslovacStrana(dtde, f, vp);
		   }
		   if (vp.getVykreslovac() instanceof VykreslovacFotka) {
		      dropVykreslovacFotka(dtde, f, vp);
		   } 
		} else {
		   // Only rendering panels are valid targets; anything else lands in the
		   // InvalidTargetException handler below and is only logged.
		   throw new InvalidTargetException("Neplatny target "+c.getClass().getName());
		}
	    } catch (InvalidTargetException ex) {
	       log.warn("InvalidTargetException: "+ex.getMessage(), ex);
	    } catch (Exception ex) {
		log.warn("Error: "+ex.getMessage(), ex);
	   } finally {
                    // Completion is reported as successful whether or not the handling above
                    // threw.
                    dtde.dropComplete(true);
	   }
	} else {
	   dtde.dropComplete(false);
	   return;
	}
    }
    
    private class InvalidTargetException extends Exception {
    	InvalidTargetException(String msg) {
    	   super(msg);
   	}
    }
    
    private void dropVykreslovacFotka(DropTargetDropEvent dtde, Fotka f, VykreslovaciPanel vp) 
       	 throws InvalidTargetException {
       VykreslovacFotka cil = (VykreslovacFotka) vp.getVykreslovac();
       ProjektSelector.instance().getGlobal().moveFotka(f, cil.getEntita());
    }
    
    private void dropVykreslovacStrana(DropTargetDropEvent dtde, Fotka f, VykreslovaciPanel vp)
	throws InvalidTargetException,  UnsupportedFlavorException, IOException {
       VykreslovacStrana cil = (VykreslovacStrana) vp.getVykreslovac();
       if (cil == null) throw new InvalidTargetException("VykreslovacStrana je null");
       Entita entita = cil.getEntitaNaPozici(dtde.getLocation(), vp.getSize());
       if (entita instanceof StranaPlusPozadi) {
          StranaPlusPozadi stranaPlusPozadi = (StranaPlusPozadi) entita;
          if (stranaPlusPozadi.getPozadi() instanceof PozadiEntita &&
        		 !dtde.isDataFlavorSupported(FotkaDNDTransferSwap.MIME_PRVEK)) {
             PozadiEntita pozadiEntita = (PozadiEntita) stranaPlusPozadi.getPozadi();
             if (testFotkaPouzito(f, pozadiEntita.getEntita())) {
                 pozadiEntita.setEntita(f);
             }
          }
       } else
       if (entita instanceof Prvek) {
    	   final Prvek prvekTarget = (Prvek) entita;
    	   // Only fields of type FOTKA or LOGO accept a photo; other fields raise an exception
    	   // that drop logs.
    	   if (!(prvekTarget.getPole().getTyp().equals(PoleTyp.FOTKA) | prvekTarget.getPole().getTyp().equals(PoleTyp.LOGO))) {
    		   throw new InvalidTargetException("Pole neni typu fotka");
    	   }
    	   // Dragging one element onto another exchanges their photos. If A holds p1 and B holds
    	   // p2, dropping A on B leaves B with p1 and A with p2, and no duplicate prompt is shown.
    	   if (dtde.isDataFlavorSupported(FotkaDNDTransferSwap.MIME_PRVEK)) {
                   Prvek prvekSource = (Prvek) dtde.getTransferable().getTransferData(FotkaDNDTransferSwap.MIME_PRVEK);
                   Fotka tmp = prvekTarget.getFotka(); 
                   prvekTarget.setFotka(prvekSource.getFotka());
                   prvekSource.setFotka(tmp);
    	   } else {
                   if (testFotkaPouzito(f, prvekTarget.getFotka())) {
                      prvekTarget.setFotka(f);
                   }
    	   }
       } else {
	 throw new InvalidTargetException("Entita ne nezname instance");
       }
    }
    
    /**
     * Returns true without asking when the photo is the one already in place or has a use count of
     * zero; otherwise the user decides through a yes/no dialog.
     */
    private boolean testFotkaPouzito(Fotka fotka, Entita entita) {
    	// true kdyz je to OK nebo uzivatel zvoli pokracovat
        if (fotka.equals(entita)) return true; // puvodni fotka nemeni
        if (fotka.getPouzito() == 0) return true; // neni pouzita
        return DialogFactory.confirmYesNo(Lokalizace.get("foto.duplicite"), true);
    }

}
