package cz.teltazo.bestphotobook.dock.model.produkty;

import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Value object <tt>ProduktInfoVO</tt>
 */
public class ProduktInfoVO
    extends DefaultVO
    implements Serializable
{

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 8970838607777124320L;

    /**
     * Konstruktor <tt>ProduktInfoVO</tt>
     */
    public ProduktInfoVO()
    {

    }

    /**
     * Konstruktor <tt>ProduktInfoVO</tt>
     * @param id id
     * @param serial serial
     * @param nazev nazev
     * @param nazevLocal nazevLocal
     * @param vydaniStav vydaniStav
     */
    public ProduktInfoVO(Long id, Long serial, String nazev, String nazevLocal, VydaniStav vydaniStav)
    {
        super(id, serial);

        // Fields not passed stay null. The no-argument constructor leaves every field null.
        this.nazev = nazev;
        this.nazevLocal = nazevLocal;
        this.vydaniStav = vydaniStav;
    }

    /**
     * Konstruktor <tt>ProduktInfoVO</tt>.
     * Inicializuje bean daty z jiného ProduktInfoVO
     * @param otherBean ProduktInfoVO bean pro inicializaci beanu
     */
    public ProduktInfoVO(ProduktInfoVO otherBean)
    {
        // A null otherBean throws NullPointerException. All values are copied by reference.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getNazev(), otherBean.getNazevLocal(), otherBean.getVydaniStav());
    }

    /**
     * Kopíruje data jiného ProduktInfoVO do tohoto beanu.
     * @param otherBean zdrojový ProduktInfoVO bean.
     */
    public void copy(ProduktInfoVO otherBean)
    {
        // A null source leaves this bean unchanged instead of throwing.
        if (otherBean != null)
        {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setNazev(otherBean.getNazev());
            setNazevLocal(otherBean.getNazevLocal());
            // vydaniStav is shared with the source, not copied.
            setVydaniStav(otherBean.getVydaniStav());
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
        // nazevLocal is a separate field from nazev and may be null on its own.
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

}
