/*
 * Background task that submits an order: it tags the order's source as 'Creator', creates it
 * through the order service and shows ObjednavkaHotovo with the returned order; any exception is
 * printed and answered with a generic error dialog.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;
import cz.teltazo.utils.WorkerTask;

class ObjednaniWorkerTask extends WorkerTask {
    
    ObjednavkaDetailVO objednavka;
    
    ObjednaniWorkerTask(ObjednavkaDetailVO objednavka) {
        super(Lokalizace.get("order.prepare.progress"));
        this.objednavka = objednavka;
    }
    
    @Override
    public void doTask() {
        try {
            objednavka.setZdroj("Creator");
            // The service result replaces the field, so the confirmation screen receives the
            // created order, whose id it displays.
            objednavka = CreatorServices.getObjednavkaService().create(objednavka);
            CreatorFrame.instance().setContainer(new ObjednavkaHotovo(objednavka));
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogFactory.error("Error");
        }        
    }
}
