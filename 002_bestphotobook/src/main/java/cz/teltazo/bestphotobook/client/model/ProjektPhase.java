/*
 * Describes one workflow step with a name, an icon string and a class whose instances serve as
 * that step's CreatorContainer. Steps form a doubly linked chain through prev and next. The
 * constructor leaves both null, so callers must link steps with setPrev and setNext. newContainer
 * builds a new instance on every call.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;

/**
 * trida fixuje fazi pracovniho postupu v Creatoru, ke kazde fazi je zaroven
 * definovan tridou, ktera ji "resi".
 * 
 */
public class ProjektPhase {

    private String name;
    private String icon;
    /**
     * Must be a CreatorContainer type with a no-argument constructor that reflection can reach.
     */
    private Class clazz;

    private ProjektPhase prev;
    private ProjektPhase next;

    public ProjektPhase(String name, String icon, Class clazz) {
        super();
        this.name = name;
        this.icon = icon;
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public ProjektPhase getNext() {
        return next;
    }

    public void setNext(ProjektPhase next) {
        this.next = next;
    }

    public ProjektPhase getPrev() {
        return prev;
    }

    public void setPrev(ProjektPhase prev) {
        this.prev = prev;
    }

    /**
     * novy container pro aktualni fazi
     */
    public CreatorContainer newContainer() throws Exception {
        // Reflection failures and a failed cast both end up wrapped in a generic Exception that
        // keeps the original as its cause.
        try {
            return (CreatorContainer) clazz.newInstance();
        } catch (Exception ex) {
            throw new Exception("Error creating container", ex);
        }
    }

}
