package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;

/**
 * Value object <tt>ProduktVO</tt>
 */
public class ProduktVO
    extends DefaultVO
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 7839704386027173166L;

    /**
     * Konstruktor <tt>ProduktVO</tt>
     */
    public ProduktVO()
    {
        // Field initializers run first, so weight is 100 until set to 0 here. The result has dph 0
        // and weight 0.
        this.nazev = null;
        this.vydaniStav = null;
        this.dph = 0;
        this.weight = 0;
    }

    /**
     * Konstruktor <tt>ProduktVO</tt>
     * @param nazev nazev
     * @param vydaniStav vydaniStav
     * @param dph dph
     * @param weight weight
     */
    public ProduktVO(String nazev, VydaniStav vydaniStav, float dph, int weight)
    {
        // id, serial, nazevLocal, formaty, temata and content are not set here and stay null.
        // weight takes the argument instead of 100.
        this.nazev = nazev;
        this.vydaniStav = vydaniStav;
        this.dph = dph;
        this.weight = weight;
    }

    /**
     * Konstruktor <tt>ProduktVO</tt>
     * @param id id
     * @param serial serial
     * @param nazev nazev
     * @param nazevLocal nazevLocal
     * @param vydaniStav vydaniStav
     * @param dph dph
     * @param weight weight
     * @param formaty formaty
     * @param temata temata
     * @param content content
     */
    public ProduktVO(Long id, Long serial, String nazev, String nazevLocal, VydaniStav vydaniStav, float dph, int weight, Collection<FormatVO> formaty,
                     Collection<TemaVO> temata, ContentIdentifikatorVO content)
    {
        super(id, serial);
        this.nazev = nazev;
        this.nazevLocal = nazevLocal;
        this.vydaniStav = vydaniStav;
        // dph is stored as given, with no range check.
        this.dph = dph;
        this.weight = weight;
        // formaty and temata are stored by reference, so later changes made by the caller show
        // through this bean.
        this.formaty = formaty;
        this.temata = temata;
        this.content = content;
    }

    /**
     * Konstruktor <tt>ProduktVO</tt>.
     * Inicializuje bean daty z jiného ProduktVO
     * @param otherBean ProduktVO bean pro inicializaci beanu
     */
    public ProduktVO(ProduktVO otherBean)
    {
        // This is a shallow copy: the formaty and temata collections and their elements are shared
        // with otherBean. A null otherBean throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getNazevLocal(), otherBean.getVydaniStav(), otherBean.getDph(),
             otherBean.getWeight(), otherBean.getFormaty(), otherBean.getTemata(), otherBean.getContent());
    }

    /**
     * Kopíruje data jiného ProduktVO do tohoto beanu.
     * @param otherBean zdrojový ProduktVO bean.
     */
    public void copy(ProduktVO otherBean)
    {
        // A null source leaves this bean unchanged, unlike the copy constructor.
        if (otherBean != null)
        {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setNazevLocal(otherBean.getNazevLocal());
            setVydaniStav(otherBean.getVydaniStav());
            setDph(otherBean.getDph());
            setWeight(otherBean.getWeight());
            // After this call, both beans share the same formaty and temata collection instances.
            setFormaty(otherBean.getFormaty());
            setTemata(otherBean.getTemata());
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

    private float dph;

    /**
     * Metoda <tt>getDph</tt>
     * @return float
     */
    public float getDph()
    {
        // dph is a primitive float, so an unset value reads as 0, never null.
        return this.dph;
    }

    /**
     * Metoda <tt>setDph</tt>
     * @param dph float
     */
    public void setDph(float dph)
    {
        this.dph = dph;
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

    private Collection<FormatVO> formaty;

    /**
     * Metoda <tt>getFormaty</tt>
     * @return Collection
     */
    public Collection<FormatVO> getFormaty()
    {
        // This may return null. Only the full constructor or setFormaty sets it.
        return this.formaty;
    }

    /**
     * Metoda <tt>setFormaty</tt>
     * @param formaty Collection
     */
    public void setFormaty(Collection<FormatVO> formaty)
    {
        this.formaty = formaty;
    }

    // --------------------------------------------------------------------------------------------

    private Collection<TemaVO> temata;

    /**
     * Metoda <tt>getTemata</tt>
     * @return Collection
     */
    public Collection<TemaVO> getTemata()
    {
        return this.temata;
    }

    /**
     * Metoda <tt>setTemata</tt>
     * @param temata Collection
     */
    public void setTemata(Collection<TemaVO> temata)
    {
        this.temata = temata;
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
