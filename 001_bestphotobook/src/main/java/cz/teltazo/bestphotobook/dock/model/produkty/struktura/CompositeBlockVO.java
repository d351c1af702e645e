/*
 * Extends the block value object with a nested collection of child blocks, so blocks can form a
 * tree in which each child is a BlockVO or one of its subclasses. Copying passes along the same
 * collection reference rather than building a new collection.
 */
package cz.teltazo.bestphotobook.dock.model.produkty.struktura;

import java.io.Serializable;
import java.util.Collection;

public class CompositeBlockVO extends BlockVO implements Serializable {

    private static final long serialVersionUID = 7127172282440230133L;

    /**
     * Null until set by the full constructor, the copy paths or setBlocks.
     */
    private Collection<BlockVO> blocks;

    public CompositeBlockVO() {
    }

    /**
     * Leaves blocks null, along with nazevLocal, id and serial.
     */
    public CompositeBlockVO(int minCount, int maxCount, String dynamicCount, int poradi, boolean uzivatelsky) {
        super(minCount, maxCount, dynamicCount, poradi, uzivatelsky);
    }

    public CompositeBlockVO(Long id, Long serial, int minCount, int maxCount, String dynamicCount, int poradi, boolean uzivatelsky, String nazevLocal, Collection<BlockVO> blocks) {
        super(id, serial, minCount, maxCount, dynamicCount, poradi, uzivatelsky, nazevLocal);
        this.blocks = blocks;
    }

    /**
     * Shares otherBean's collection object, so adding or removing a child through either instance
     * is visible through the other. A null argument throws NullPointerException.
     */
    public CompositeBlockVO(CompositeBlockVO otherBean) {
        this(
                otherBean.getId(),
                otherBean.getSerial(),
                otherBean.getMinCount(),
                otherBean.getMaxCount(),
                otherBean.getDynamicCount(),
                otherBean.getPoradi(),
                otherBean.isUzivatelsky(),
                otherBean.getNazevLocal(),
                otherBean.getBlocks());
    }

    /**
     * Ignores null. Like the copy constructor, it assigns the same collection reference, so both
     * objects end up holding one list of children.
     */
    public void copy(CompositeBlockVO otherBean) {
        if (otherBean != null){
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setMinCount(otherBean.getMinCount());
            this.setMaxCount(otherBean.getMaxCount());
            this.setDynamicCount(otherBean.getDynamicCount());
            this.setPoradi(otherBean.getPoradi());
            this.setUzivatelsky(otherBean.isUzivatelsky());
            this.setNazevLocal(otherBean.getNazevLocal());
            this.setBlocks(otherBean.getBlocks());
        }
    }

    public Collection<BlockVO> getBlocks() {
        return blocks;
    }

    public void setBlocks(Collection<BlockVO> blocks) {
        this.blocks = blocks;
    }


}
