package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;

/**
 * Value object <tt>FormatVO</tt>
 */
public class FormatVO
    extends DefaultVO
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -7489163047012104008L;

    /**
     * Konstruktor <tt>FormatVO</tt>
     */
    public FormatVO()
    {
        // Field initializers run first, so weight is 100 until this line sets it to 0. A bean
        // built this way has weight 0, not 100.
        this.nazev = null;
        this.vydaniStav = null;
        this.weight = 0;
    }

    /**
     * Konstruktor <tt>FormatVO</tt>
     * @param nazev nazev
     * @param vydaniStav vydaniStav
     * @param weight weight
     */
    public FormatVO(String nazev, VydaniStav vydaniStav, int weight)
    {
        // Only these three fields are set. nazevLocal, vazby and content stay null, and weight
        // takes the argument instead of 100.
        this.nazev = nazev;
        this.vydaniStav = vydaniStav;
        this.weight = weight;
    }

    /**
     * Konstruktor <tt>FormatVO</tt>
     * @param id id
     * @param serial serial
     * @param nazev nazev
     * @param nazevLocal nazevLocal
     * @param vydaniStav vydaniStav
     * @param weight weight
     * @param vazby vazby
     * @param content content
     */
    public FormatVO(Long id, Long serial, String nazev, String nazevLocal, VydaniStav vydaniStav, int weight, Collection<VazbaVO> vazby, ContentIdentifikatorVO content)
    {
        // The weight initializer of 100 is always replaced by the argument here.
        super(id, serial);
        this.nazev = nazev;
        this.nazevLocal = nazevLocal;
        this.vydaniStav = vydaniStav;
        this.weight = weight;
        // The collection is stored by reference, so later changes made by the caller show through
        // this bean.
        this.vazby = vazby;
        this.content = content;
    }

    /**
     * Konstruktor <tt>FormatVO</tt>.
     * Inicializuje bean daty z jiného FormatVO
     * @param otherBean FormatVO bean pro inicializaci beanu
     */
    public FormatVO(FormatVO otherBean)
    {
        // This is a shallow copy: the vazby collection and content are shared with otherBean. A
        // null otherBean throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getNazevLocal(), otherBean.getVydaniStav(), otherBean.getWeight(),
            otherBean.getVazby(), otherBean.getContent());
    }

    /**
     * Kopíruje data jiného FormatVO do tohoto beanu.
     * @param otherBean zdrojový FormatVO bean.
     */
    public void copy(FormatVO otherBean)
    {
        // A null source leaves this bean unchanged, unlike the copy constructor, which throws.
        if (otherBean != null)
        {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setNazevLocal(otherBean.getNazevLocal());
            setVydaniStav(otherBean.getVydaniStav());
            setWeight(otherBean.getWeight());
            // After this call, both beans hold the same collection instance.
            setVazby(otherBean.getVazby());
            setContent(otherBean.getContent());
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

    private String nazevLocal;

    /**
     * Metoda <tt>getNazevLocal</tt>
     * @return String
     */
    public String getNazevLocal()
    {
        return this.nazevLocal;
    }

    /**
     * Metoda <tt>setNazevLocal</tt>
     * @param nazevLocal String
     */
    public void setNazevLocal(String nazevLocal)
    {
        this.nazevLocal = nazevLocal;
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

    private int weight = 100;

    /**
     * Metoda <tt>getWeight</tt>
     * @return int
     */
    public int getWeight()
    {
        return this.weight;
    }

    /**
     * Metoda <tt>setWeight</tt>
     * @param weight int
     */
    public void setWeight(int weight)
    {
        // Any int is accepted, including zero and negative values.
        this.weight = weight;
    }

    // --------------------------------------------------------------------------------------------

    private Collection<VazbaVO> vazby;

    /**
     * Metoda <tt>getVazby</tt>
     * @return Collection
     */
    public Collection<VazbaVO> getVazby()
    {
        return this.vazby;
    }

    /**
     * Metoda <tt>setVazby</tt>
     * @param vazby Collection
     */
    public void setVazby(Collection<VazbaVO> vazby)
    {
        this.vazby = vazby;
    }

    // --------------------------------------------------------------------------------------------

    private ContentIdentifikatorVO content;

    /**
     * Metoda <tt>getContent</tt>
     * @return ContentIdentifikatorVO
     */
    public ContentIdentifikatorVO getContent()
    {
        return this.content;
    }

    /**
     * Metoda <tt>setContent</tt>
     * @param content ContentIdentifikatorVO
     */
    public void setContent(ContentIdentifikatorVO content)
    {
        this.content = content;
    }

    // --------------------------------------------------------------------------------------------

}
