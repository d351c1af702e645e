package cz.teltazo.bestphotobook.dock.model.vo;

import java.io.Serializable;

/**
 * Defaultní implementace VO pro abstrakci.
 * 
 */
public class DefaultVO implements Serializable, Comparable<DefaultVO> {

    private static final long serialVersionUID = 6665750183477844969L;

    /** Identifikace VO objektu. */
    private Long id = null;

    /** Serial pro řešení concurrency na úrovni persistence objektu. */
    private Long serial = null;

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(final DefaultVO o) {
        // Ordering is by id only; null ids sort before non-null ids. Any exception, such as one
        // from a null o, is caught and yields 1.
        try {
            final Long thisId = this.getId();
            final Long otherId = o.getId();
            if (thisId == null || otherId == null) {
                return thisId == null ? (otherId == null ? 0 : -1) : 1;
            }
            return thisId.compareTo(otherId);
        } catch (final Exception ex) {
            return 1;
        }
    }

    /**
     * Prázdný konstruktor.
     */
    public DefaultVO() {
        super();
    }

    /**
     * Kompletní konstruktor.
     * 
     * @param id Unikátní {@link #id}.
     * @param serial {@link #serial}.
     */
    public DefaultVO(final Long id, final Long serial) {
        super();
        this.id = id;
        this.serial = serial;
    }

    /**
     * Konstruktor pro vytvoření objektu z jiného objektu.
     * 
     * @param otherBean Kopírovaný objekt.
     */
    public DefaultVO(final DefaultVO otherBean) {
        // A null otherBean throws NullPointerException here, whereas copy ignores null.
        this(otherBean.getId(), otherBean.getSerial());
    }

    /**
     * Metoda pro zkopírování objektu z jiného objektu.
     * 
     * @param otherBean Kopírovaný objekt.
     */
    public void copy(final DefaultVO otherBean) {
        // A null argument leaves this object unchanged. Null id or serial values from otherBean
        // are copied over the current ones.
        if (otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
        }
    }

    /**
     * Identifikace VO objektu (Long).
     * 
     * @return {@link #id} VO objektu.
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id Nastavovaná {@link #id}.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Serial pro řešení concurrency na úrovni persistence objektu.
     * 
     * @return {@link #serial} VO objektu.
     */
    public Long getSerial() {
        return serial;
    }

    /**
     * @param serial Nastavovaný {@link #serial}.
     */
    public void setSerial(final Long serial) {
        this.serial = serial;
    }

}
