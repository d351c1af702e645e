/*
 * Holds one block's settings as a serializable value object on top of DefaultVO's id and serial: a
 * minimum and maximum count, a dynamic-count text, an ordering number, a user flag and a local
 * name. Three constructors build it from values. The copy constructor and copy() both read every
 * field through another instance's getters, so the same eight values go either into a new object
 * or into an existing one.
 */
package cz.teltazo.bestphotobook.dock.model.produkty.struktura;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class BlockVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = -218699228301433483L;

    private int minCount;
    private int maxCount;
    private String dynamicCount;
    private int poradi;
    private boolean uzivatelsky;
    private String nazevLocal;

    /**
     * Sets the numeric and flag fields explicitly. nazevLocal stays null, and id and serial are
     * left to DefaultVO's no-argument constructor.
     */
    public BlockVO() {

        this.minCount = 0;
        this.maxCount = 0;
        this.dynamicCount = null;
        this.poradi = 0;
        this.uzivatelsky = false;
    }

    /**
     * Leaves nazevLocal null and does not set id or serial.
     */
    public BlockVO(int minCount, int maxCount, String dynamicCount, int poradi, boolean uzivatelsky) {
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.dynamicCount = dynamicCount;
        this.poradi = poradi;
        this.uzivatelsky = uzivatelsky;
    }

    public BlockVO(Long id, Long serial, int minCount, int maxCount, String dynamicCount, int poradi, boolean uzivatelsky, String nazevLocal) {
        super(id, serial);
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.dynamicCount = dynamicCount;
        this.poradi = poradi;
        this.uzivatelsky = uzivatelsky;
        this.nazevLocal = nazevLocal;
    }

    /**
     * A null argument throws NullPointerException at the first getter call. Given a subclass
     * instance, only the BlockVO fields are taken and the result is a plain BlockVO.
     */
    public BlockVO(BlockVO otherBean) {
        this(   otherBean.getId(),
                otherBean.getSerial(),
                otherBean.getMinCount(),
                otherBean.getMaxCount(),
                otherBean.getDynamicCount(),
                otherBean.getPoradi(),
                otherBean.isUzivatelsky(),
                otherBean.getNazevLocal());
    }

    /**
     * Does nothing for null. Subclasses declare copy with their own parameter type, which
     * overloads rather than overrides this method. A call made with a BlockVO-typed argument
     * therefore copies only these eight fields, even when both objects are subclass instances.
     */
    public void copy(BlockVO otherBean) {
        if (otherBean != null){
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setMinCount(otherBean.getMinCount());
            this.setMaxCount(otherBean.getMaxCount());
            this.setDynamicCount(otherBean.getDynamicCount());
            this.setPoradi(otherBean.getPoradi());
            this.setUzivatelsky(otherBean.isUzivatelsky());
            this.setNazevLocal(otherBean.getNazevLocal());
        }
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getPoradi() {
        return poradi;
    }

    public void setPoradi(int poradi) {
        this.poradi = poradi;
    }

    public boolean isUzivatelsky() {
        return uzivatelsky;
    }

    public void setUzivatelsky(boolean uzivatelsky) {
        this.uzivatelsky = uzivatelsky;
    }

    public String getNazevLocal() {
        return nazevLocal;
    }

    public void setNazevLocal(String nazevLocal) {
        this.nazevLocal = nazevLocal;
    }
}
