/*
 * Base panel for editors that track one entity of type T, plus optionally the collection it came
 * from, and announce entity changes as an "entita" property change. Editors can be chained through
 * master. Opening an advanced editor climbs the chain to the editor with no master. That editor
 * swaps its inner panel for the advanced editor, links the advanced editor's multicaster to its
 * own and forwards later setEntita calls to it. Closing climbs the same chain and undoes each
 * step.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.ProjektChangeMulticaster;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;

import org.jdesktop.swingx.JXPanel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bazova trida pro vsechny editory.
 *
 */
public class Editor<T extends Entita> extends JXPanel {

    /**
     * Named after the runtime subclass, so log output shows the concrete editor.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());
    private T entita;
    private ArrayList<T> entitaCollection;
    /**
     * Editor to which open and close requests are delegated; null marks the top of the chain,
     * which hosts the advanced editor itself.
     */
    private Editor master;
    /**
     * Non-null only on the top editor while an advanced editor replaces its content; setEntita
     * forwards to it.
     */
    private AdvancedEditor advanced;
    private ProjektChangeMulticaster projektChangeMulticaster;
    /**
     * When true, setEntita hides the editor for a null entity and shows it otherwise.
     */
    private boolean hideOnNull = false;

    public Editor() {
        projektChangeMulticaster = new ProjektChangeMulticaster();
        initComponents();
        setOpaque(false);
    }

    public Container getContentContainer() {
        return container;
    }

    public T getEntita() {
        return entita;
    }

    /**
     * Nastaví sledovanou entitu.
     * @param entita
     */
    public void setEntita(T entita) {
        Entita old = this.entita;
        this.entita = entita;
        if (hideOnNull) {
            setVisible(entita != null);
        }
        if (advanced != null) {
            advanced.setEntita(entita);
        }
        // Swing fires no event when the old and new values are equal and non-null.
        firePropertyChange("entita", old, entita); // NOI18N
    }

    /**
     * Vrací celou kolekci sledovaných entit, pokud je k dipozici, ze které je 
     * nastaven editor entita.
     * @return
     */
    public ArrayList<T> getEntitaCollection() {
        return entitaCollection;
    }

    /**
     * Nastaví celou kolekci sledovaných entit, ze které je nastaven editor 
     * entita.
     * @param entitaCollection
     */
    public void setEntitaCollection(ArrayList<T> entitaCollection) {
        this.entitaCollection = entitaCollection;
    }

    public Editor getMaster() {
        return master;
    }

    public void setMaster(Editor master) {
        this.master = master;
    }

    public ProjektChangeMulticaster getProjektChangeMulticaster() {
        return projektChangeMulticaster;
    }

    /**
     * Advanced editor
     * @param advanced
     */
    protected void openAdvancedEditor(AdvancedEditor advanced) {
        doOpenAdvancedEditor(advanced);
    }

    protected void openAdvancedEditor(AdvancedEditor advanced, ArrayList<T> entitaCollection) {
        doOpenAdvancedEditor(advanced);
        advanced.setEntitaCollection(entitaCollection);
    }

    /**
     * The editor is opened first; the entity is then set on the advanced editor directly, not on
     * this editor.
     */
    protected void openAdvancedEditor(AdvancedEditor advanced, T entita) {
        doOpenAdvancedEditor(advanced);
        advanced.setEntita(entita);
    }

    /**
     * For example, with editor C whose master is B and B without a master, C delegates to B. B
     * removes its panel, adds the advanced editor in CENTER and becomes its parentEditor.
     */
    private void doOpenAdvancedEditor(AdvancedEditor advanced) {
        if (master != null) {
            master.doOpenAdvancedEditor(advanced);
        } else {
            // dame tento editor mimo panel
            remove(container);
            getProjektChangeMulticaster().addListener(advanced.getProjektChangeMulticaster());
            this.advanced = advanced;
            this.advanced.setParentEditor(this);
            add(advanced, BorderLayout.CENTER);
            revalidate();
            repaint();
        }
    }

    /**
     * On the top editor this expects an advanced editor to be open, since advanced is dereferenced
     * without a check.
     */
    public void closeAdvancedEditor() {
        if (master != null) {
            master.closeAdvancedEditor();
        } else {
            // vratime tento editor na master pozici
            remove(advanced);
            getProjektChangeMulticaster().removeListener(advanced.getProjektChangeMulticaster());
            // Dropping the entity releases the advanced editor's reference to it before the
            // advanced editor itself is forgotten.
            advanced.setEntita(null);
            advanced = null;
            add(container, BorderLayout.CENTER);
            revalidate();
            repaint();
        }
    }

    protected void setPreferredHeight(int height) {
        // Only the height changes; the current preferred width is kept.
        setPreferredSize(new Dimension(getPreferredSize().width, height));
    }

    public void setHideOnNull(boolean visibleOnNull) {
        this.hideOnNull = visibleOnNull;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
        container = new javax.swing.JPanel();

        container.setOpaque(false);

        // The inner panel sits in CENTER, the slot that doOpenAdvancedEditor and
        // closeAdvancedEditor swap.
        setLayout(new java.awt.BorderLayout());
        add(container, java.awt.BorderLayout.CENTER);

    }// </editor-fold>//GEN-END:initComponents

private void dailyButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dailyButton1ActionPerformed
}//GEN-LAST:event_dailyButton1ActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel container;
    // End of variables declaration//GEN-END:variables
}
