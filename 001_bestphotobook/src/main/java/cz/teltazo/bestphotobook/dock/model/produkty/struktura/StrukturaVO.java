/*
 * Names a structure and holds its top-level collection of blocks, each of which may be a
 * SimpleBlockVO or a CompositeBlockVO with its own children. Copying hands over the same
 * collection reference, so the copy and the source share one block list.
 */
package cz.teltazo.bestphotobook.dock.model.produkty.struktura;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;

public class StrukturaVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = 371947966682824959L;

    private String nazev;
    private Collection<BlockVO> blocks;

    public StrukturaVO() {
    }

    public StrukturaVO(Long id, Long serial, String nazev, Collection<BlockVO> blocks) {
        super(id, serial);
        this.nazev = nazev;
        this.blocks = blocks;
    }

    /**
     * A null argument throws NullPointerException at the first getter call.
     */
    public StrukturaVO(StrukturaVO otherBean) {
        this(   otherBean.getId(),
                otherBean.getSerial(),
                otherBean.getNazev(),
                otherBean.getBlocks());
    }

    /**
     * Ignores null. Otherwise overwrites id, serial, name and the block collection reference.
     */
    public void copy(StrukturaVO otherBean) {
        if (otherBean != null){
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setNazev(otherBean.getNazev());
            this.setBlocks(otherBean.getBlocks());
        }
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public Collection<BlockVO> getBlocks() {
        return blocks;
    }

    public void setBlocks(Collection<BlockVO> blocks) {
        this.blocks = blocks;
    }

}
