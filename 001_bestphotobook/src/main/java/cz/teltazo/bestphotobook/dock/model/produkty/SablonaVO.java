package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;

/**
 * Value object <tt>SablonaVO</tt>
 */
public class SablonaVO
    extends DefaultVO
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 3205639339732042062L;

    /**
     * Konstruktor <tt>SablonaVO</tt>
     */
    public SablonaVO()
    {
        // index and pole also stay null.
        this.nazev = null;
        this.vydaniStav = null;
    }

    /**
     * Konstruktor <tt>SablonaVO</tt>
     * @param nazev nazev
     * @param vydaniStav vydaniStav
     */
    public SablonaVO(String nazev, VydaniStav vydaniStav)
    {
        // index and pole stay null, and so do id and serial.
        this.nazev = nazev;
        this.vydaniStav = vydaniStav;
    }

    /**
     * Konstruktor <tt>SablonaVO</tt>
     * @param id id
     * @param serial serial
     * @param nazev nazev
     * @param vydaniStav vydaniStav
     * @param index index
     * @param pole pole
     */
    public SablonaVO(Long id, Long serial, String nazev, VydaniStav vydaniStav, Integer index, Collection<PoleVO> pole)
    {
        super(id, serial);
        this.nazev = nazev;
        this.vydaniStav = vydaniStav;
        // index is an Integer and may be null, unlike the primitive int index in PoleVO.
        this.index = index;
        this.pole = pole;
    }

    /**
     * Konstruktor <tt>SablonaVO</tt>.
     * Inicializuje bean daty z jiného SablonaVO
     * @param otherBean SablonaVO bean pro inicializaci beanu
     */
    public SablonaVO(SablonaVO otherBean)
    {
        // This is a shallow copy: the pole collection and its PoleVO elements are shared with
        // otherBean. A null otherBean throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getVydaniStav(), otherBean.getIndex(), otherBean.getPole());
    }

    /**
     * Kopíruje data jiného SablonaVO do tohoto beanu.
     * @param otherBean zdrojový SablonaVO bean.
     */
    public void copy(SablonaVO otherBean)
    {
        // A null source leaves this bean unchanged instead of throwing.
        if (otherBean != null)
        {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setVydaniStav(otherBean.getVydaniStav());
            setIndex(otherBean.getIndex());
            // Both beans end up holding the same pole collection instance.
            setPole(otherBean.getPole());
        }
    }

    // --------------------------------------------------------------------------------------------

    private String nazev;

    /**
     * Metoda <tt>getNazev</tt>
     * @return String
     */
    public String getNazev()
    {
        return this.nazev;
    }

    /**
     * Metoda <tt>setNazev</tt>
     * @param nazev String
     */
    public void setNazev(String nazev)
    {
        this.nazev = nazev;
    }

    // --------------------------------------------------------------------------------------------

    private VydaniStav vydaniStav;

    /**
     * Metoda <tt>getVydaniStav</tt>
     * @return VydaniStav
     */
    public VydaniStav getVydaniStav()
    {
        return this.vydaniStav;
    }

    /**
     * Metoda <tt>setVydaniStav</tt>
     * @param vydaniStav VydaniStav
     */
    public void setVydaniStav(VydaniStav vydaniStav)
    {
        this.vydaniStav = vydaniStav;
    }

    // --------------------------------------------------------------------------------------------

    private Integer index;

    /**
     * Metoda <tt>getIndex</tt>
     * @return Integer
     */
    public Integer getIndex()
    {
        // This may return null. Unboxing it to int without a check throws NullPointerException.
        return this.index;
    }

    /**
     * Metoda <tt>setIndex</tt>
     * @param index Integer
     */
    public void setIndex(Integer index)
    {
        this.index = index;
    }

    // --------------------------------------------------------------------------------------------

    private Collection<PoleVO> pole;

    /**
     * Metoda <tt>getPole</tt>
     * @return Collection
     */
    public Collection<PoleVO> getPole()
    {
        return this.pole;
    }

    /**
     * Metoda <tt>setPole</tt>
     * @param pole Collection
     */
    public void setPole(Collection<PoleVO> pole)
    {
        this.pole = pole;
    }

    // --------------------------------------------------------------------------------------------

}
