/*
 * Extends the block value object with fields for a single leaf block: a page type from the
 * TypStrany constants plus three strings that the class stores without checking. The constructors,
 * the copy constructor and copy() mirror BlockVO's and add these four fields. Any new field must
 * be added in all of them to survive a copy.
 */
package cz.teltazo.bestphotobook.dock.model.produkty.struktura;

import java.io.Serializable;

public class SimpleBlockVO extends BlockVO implements Serializable {

    private static final long serialVersionUID = 6331359235875708310L;

    /**
     * Holds one of the TypStrany constants or null. TypStrany resolves deserialized instances back
     * to its constants, so identity comparison with them still holds after serialization.
     */
    private TypStrany typStrany;
    private String vykreslovacClassName;
    private String sablonaRestrikce;
    private String sablonaVychozi;

    /**
     * The assignment restates the default. The three strings also start null, and BlockVO's
     * no-argument constructor supplies the inherited defaults.
     */
    public SimpleBlockVO() {
        typStrany = null;
    }

    /**
     * Of the new fields, sets only the page type. The three strings, nazevLocal, id and serial
     * stay unset.
     */
    public SimpleBlockVO(int minCount, int maxCount, String dynamicCount, int poradi, boolean uzivatelsky, TypStrany typStrany) {
        super(minCount, maxCount, dynamicCount, poradi, uzivatelsky);
        this.typStrany = typStrany;
    }

    public SimpleBlockVO(Long id, Long serial, int minCount, int maxCount, String dynamicCount, int poradi, boolean uzivatelsky, String nazevLocal, TypStrany typStrany, String vykreslovacClassName, String sablonaRestrikce, String sablonaVychozi) {
        super(id, serial, minCount, maxCount, dynamicCount, poradi, uzivatelsky, nazevLocal);
        this.typStrany = typStrany;
        this.vykreslovacClassName = vykreslovacClassName;
        this.sablonaRestrikce = sablonaRestrikce;
        this.sablonaVychozi = sablonaVychozi;
    }

    /**
     * A null argument throws NullPointerException. The TypStrany reference and the three strings
     * are passed on as the same references.
     */
    public SimpleBlockVO(SimpleBlockVO otherBean) {
        this(   otherBean.getId(),
                otherBean.getSerial(),
                otherBean.getMinCount(),
                otherBean.getMaxCount(),
                otherBean.getDynamicCount(),
                otherBean.getPoradi(),
                otherBean.isUzivatelsky(),
                otherBean.getNazevLocal(),
                otherBean.getTypStrany(),
                otherBean.getVykreslovacClassName(),
                otherBean.getSablonaRestrikce(),
                otherBean.getSablonaVychozi());
    }

    /**
     * Ignores null. Otherwise overwrites every field, including the inherited ones, with the
     * source's values.
     */
    public void copy(SimpleBlockVO otherBean) {
        if (otherBean != null){
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setMinCount(otherBean.getMinCount());
            this.setMaxCount(otherBean.getMaxCount());
            this.setDynamicCount(otherBean.getDynamicCount());
            this.setPoradi(otherBean.getPoradi());
            this.setUzivatelsky(otherBean.isUzivatelsky());
            this.setNazevLocal(otherBean.getNazevLocal());
            this.setTypStrany(otherBean.getTypStrany());
            this.setVykreslovacClassName(otherBean.getVykreslovacClassName());
            this.setSablonaRestrikce(otherBean.getSablonaRestrikce());
            this.setSablonaVychozi(otherBean.getSablonaVychozi());
        }
    }
    public TypStrany getTypStrany() {
        return typStrany;
    }

    public void setTypStrany(TypStrany typStrany) {
        this.typStrany = typStrany;
    }

    public String getVykreslovacClassName() {
        return vykreslovacClassName;
    }

    public void setVykreslovacClassName(String vykreslovacClassName) {
        this.vykreslovacClassName = vykreslovacClassName;
    }

    public String getSablonaRestrikce() {
        return sablonaRestrikce;
    }

    public void setSablonaRestrikce(String sablonaRestrikce) {
        this.sablonaRestrikce = sablonaRestrikce;
    }

    public String getSablonaVychozi() {
        return sablonaVychozi;
    }

    public void setSablonaVychozi(String sablonaVychozi) {
        this.sablonaVychozi = sablonaVychozi;
    }

}
