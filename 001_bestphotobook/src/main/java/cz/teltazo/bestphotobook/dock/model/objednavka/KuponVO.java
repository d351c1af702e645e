package cz.teltazo.bestphotobook.dock.model.objednavka;

import cz.teltazo.bestphotobook.dock.model.KuponInfoVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

/**
 * Coupon with a number, a name, two flags and its settings. pouzity and platny are separate
 * booleans, so nothing here stops a coupon from being both used and valid, or neither.
 */
public class KuponVO extends DefaultVO implements Serializable {

    private static final long serialVersionUID = 4876830709558475020L;

    /**
     * Číslo kuponu.
     */
    private String cislo;

    /**
     * Název kuponu.
     */
    private String nazev;

    /**
     * Příznak použitého kupónu.
     */
    private boolean pouzity = false;

    /**
     * Příznak platného kuponu.
     */
    private boolean platny = false;

    /**
     * Priznak nastavení kuponu.
     */
    private KuponInfoVO info = null;

    /**
     * Default constructor.
     */
    public KuponVO() {
        super();
    }

    /**
     * Constructor with required properties.
     *
     * @param cislo Číslo kuponu.
     * @param nazev Název kuponu.
     * @param pouzity Příznak použitého kupónu.
     * @param platny Příznak platného kuponu.
     * @param info Priznak nastavení kuponu.
     */
    public KuponVO(String cislo, String nazev, boolean pouzity, boolean platny, KuponInfoVO info) {
        // Builds a coupon without passing an id or serial. Those are left to the DefaultVO no-arg
        // constructor.
        super();
        this.cislo = cislo;
        this.nazev = nazev;
        this.pouzity = pouzity;
        this.platny = platny;
        this.info = info;
    }

    /**
     * Constructor with all properties.
     *
     * @param id Identifikátor
     * @param serial Verze záznamu
     * @param cislo Číslo kuponu.
     * @param nazev Název kuponu.
     * @param pouzity Příznak použitého kupónu.
     * @param platny Příznak platného kuponu.
     * @param info Priznak nastavení kuponu.
     */
    public KuponVO(Long id, Long serial, String cislo, String nazev, boolean pouzity, boolean platny, KuponInfoVO info) {
        super(id, serial);
        this.cislo = cislo;
        this.nazev = nazev;
        this.pouzity = pouzity;
        this.platny = platny;
        this.info = info;
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public KuponVO(KuponVO otherBean) {
        // The flags are copied by value, but info is the same KuponInfoVO instance as in the
        // source. A null source throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getCislo(), otherBean.getNazev(), otherBean.isPouzity(), otherBean.isPlatny(), otherBean.getInfo());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(KuponVO otherBean) {
        // A null source leaves this coupon unchanged. Otherwise the info reference becomes shared
        // with the source.
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setCislo(otherBean.getCislo());
            setNazev(otherBean.getNazev());
            setPouzity(otherBean.isPouzity());
            setPlatny(otherBean.isPlatny());
            setInfo(otherBean.getInfo());
        }
    }

    /**
     * Gets Číslo kuponu.
     *
     * @return Číslo kuponu.
     */
    public String getCislo() {
        return this.cislo;
    }

    /**
     * Sets Číslo kuponu.
     *
     * @param cislo Číslo kuponu.
     */
    public void setCislo(String cislo) {
        this.cislo = cislo;
    }

    /**
     * Gets Název kuponu.
     *
     * @return Název kuponu.
     */
    public String getNazev() {
        return this.nazev;
    }

    /**
     * Sets Název kuponu.
     *
     * @param nazev Název kuponu.
     */
    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    /**
     * Gets Příznak použitého kupónu.
     *
     * @return Příznak použitého kupónu.
     */
    public boolean isPouzity() {
        return this.pouzity;
    }

    /**
     * Sets Příznak použitého kupónu.
     *
     * @param pouzity Příznak použitého kupónu.
     */
    public void setPouzity(boolean pouzity) {
        // Changes only this flag. platny is not updated along with it.
        this.pouzity = pouzity;
    }

    /**
     * Gets Příznak platného kuponu.
     *
     * @return Příznak platného kuponu.
     */
    public boolean isPlatny() {
        return this.platny;
    }

    /**
     * Sets Příznak platného kuponu.
     *
     * @param platny Příznak platného kuponu.
     */
    public void setPlatny(boolean platny) {
        this.platny = platny;
    }

    /**
     * Gets Priznak nastavení kuponu.
     *
     * @return Priznak nastavení kuponu.
     */
    public KuponInfoVO getInfo() {
        return this.info;
    }

    /**
     * Sets Priznak nastavení kuponu.
     *
     * @param info Priznak nastavení kuponu.
     */
    public void setInfo(KuponInfoVO info) {
        this.info = info;
    }

}
