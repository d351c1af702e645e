/*
 * Builds the right-click menu for one photo: remove and detail items, a separator, then open and
 * edit items. Each item is driven by an action object made for the given photo, and the items
 * appear in the order they are added.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.akce.FotkaDetailAction;
import cz.teltazo.bestphotobook.client.model.akce.FotkaEditaceAction;
import cz.teltazo.bestphotobook.client.model.akce.FotkaOdstranitAction;
import cz.teltazo.bestphotobook.client.model.akce.FotkaOtevritAction;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class FotkaMenu extends JPopupMenu {

   //
   // Public methods
   //
   
   public FotkaMenu(Fotka entita) {
      add(new JMenuItem(new FotkaOdstranitAction(entita)));
      add(new JMenuItem(new FotkaDetailAction(entita)));
      add(new JSeparator());
      add(new JMenuItem(new FotkaOtevritAction(entita)));
      add(new JMenuItem(new FotkaEditaceAction(entita)));
   }

}
