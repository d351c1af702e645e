/*
 * Starts photo drags from rendering panels. A panel showing a single photo drags that photo. A
 * panel showing a page drags the photo of the element under the pointer together with the element
 * itself, so the drop side can swap photos between two elements. Nothing is dragged for other
 * renderers, for page positions without an element or photo, or when Ctrl or Shift is held.
 * Failures while starting the drag are logged and swallowed.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.bestphotobook.client.render.VykreslovacFotka;
import cz.teltazo.bestphotobook.client.render.VykreslovacPrvek;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;

import java.awt.Component;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDropEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FotkaDNDSourceAdapter extends DNDSourceAdapter {

    protected Logger log = LoggerFactory.getLogger(getClass());

    public FotkaDNDSourceAdapter(VykreslovaciPanel source, Component target, FotkaDNDTargetAdapter dropTarget) {
        super(source, target, dropTarget);
    }
    
    @Override
    public void dragGestureRecognized(DragGestureEvent dge) {
       log.debug("dragGestureRecognized: "+dge);
       // Holding Ctrl or Shift cancels the drag before any renderer is inspected.
       if (dge.getTriggerEvent().isControlDown()|dge.getTriggerEvent().isShiftDown()) return;
       try {
         Component component = dge.getComponent();
         if (component instanceof VykreslovaciPanel) {
             Vykreslovac vykreslovac = ((VykreslovaciPanel) component).getVykreslovac();
             if (vykreslovac instanceof VykreslovacFotka) {
                 Fotka fotka = ((VykreslovacFotka) vykreslovac).getEntita();
                 dge.startDrag(DragSource.DefaultCopyDrop, new FotkaDNDTransfer(fotka));
             } else
             if (vykreslovac instanceof VykreslovacStrana) {
                 // The drag origin and the panel size are handed to the page renderer so it can
                 // map the pointer to the renderer of the element at that spot.
                 Vykreslovac vykreslovacNapozici = ((VykreslovacStrana) vykreslovac).getVykreslovacNapozici(dge.getDragOrigin(), component.getSize());
                 if (vykreslovacNapozici instanceof VykreslovacPrvek) {
                     Prvek prvek = ((VykreslovacPrvek) vykreslovacNapozici).getEntita();
                     if (prvek != null && prvek.getFotka() != null) {
                        dge.startDrag(DragSource.DefaultCopyDrop, new FotkaDNDTransferSwap(prvek.getFotka(), prvek));
                     }
                 }
             }
         }
       } catch (Exception ex) {
           log.error("dragGestureRecognized failed", ex);
       }
    }

    @Override
    public void dragDropEnd(DragSourceDropEvent dsde) {
       log.debug("dragDropEnd: "+dsde);
    }

}
