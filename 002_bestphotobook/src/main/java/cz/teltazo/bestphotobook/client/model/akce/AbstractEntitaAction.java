/*
 * Base for Swing actions tied to one entity: constructors pass the label and optional icon to
 * AbstractAction and keep the entity for getEntita, while subclasses supply actionPerformed and
 * the selection-listener callback.
 */
package cz.teltazo.bestphotobook.client.model.akce;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class AbstractEntitaAction<T extends Entita> extends AbstractAction implements EntitaSelectionListener {
    
    private T entita;
    
    public AbstractEntitaAction(String name, Icon icon, T entita) {
        super(name, icon);
        this.entita = entita;
    }
    
    public AbstractEntitaAction(String name, T entita) {
        super(name);
        this.entita = entita;
    }
    
    /**
     * Leaves the entity null and sets no label or icon.
     */
    public AbstractEntitaAction() {
        
    }

    public T getEntita() {
        return entita;
    }
    
}
