package cz.teltazo.bestphotobook.client.model;

import java.util.EventListener;

/**
 * listenery pri zmene vyberu strany a prvku, zaroven listenery pro konzistenci
 * GUI ve vseobechnem kontraktu. aby bylo vzdycky zaruceno, ze se viditelna
 * "pravda" stromove struktury a zvolene strany/prvku shoduje
 * 
 */
public interface ProjektSelectionListener extends EventListener {

   /**
    * s is null when the selection is cleared.
    */
   public void stranaSelected(AbstractStrana s);

   public void prvekSelected(Prvek p);

}
