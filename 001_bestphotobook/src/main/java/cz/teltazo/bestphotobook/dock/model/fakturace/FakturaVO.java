/*
 * Carries one invoice record: issue and payment dates, a FakturaTyp, rok/rada/cislo, flags, four
 * float totals, identifiers, shipping, note, line items (PolozkaVO), recap rows (RekapitulaceVO),
 * currency and client. There are three constructors: a partial field set, the full set (id and
 * serial go to DefaultVO) and a copy built on the full one. copy() overwrites an existing instance
 * in place instead of creating a new one. Both copy paths assign references, so the Dates, the
 * collections, the MenaVO and the UzivatelInfoVO end up shared between source and target.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public class FakturaVO extends DefaultVO implements Serializable
{

    private static final long serialVersionUID = -3654771939839056314L;

    /**
     * Sets dph to false, which overrides the field initializer's true. datumUhrady, cislo,
     * cisloObjednavka, zpusobDopravy, poznamka, polozky and rekapitulace stay null. The implicit
     * super() call leaves id and serial to DefaultVO's no-arg constructor.
     */
    public FakturaVO()
    {
        this.datumVystaveni = null;
        this.typ = null;
        this.rok = 0;
        this.rada = 0;
        this.dph = false;
        this.uhrazeno = 0.;
        this.vyrizeno = false;
        this.zakladSum = 0.F;
        this.danSum = 0.F;
        this.cenaSum = 0.F;
        this.sumSum = 0.F;
        this.cisloInvoice = null;
        this.cisloProforma = null;
        this.mena = null;
        this.klient = null;
    }

    /**
     * Fields not in this list stay at their defaults: datumUhrady, cislo, cisloObjednavka,
     * zpusobDopravy, poznamka and both collections are null, and id and serial come from
     * DefaultVO's no-arg constructor.
     */
    public FakturaVO(Date datumVystaveni, FakturaTyp typ, int rok, int rada, boolean dph, double uhrazeno, boolean vyrizeno, float zakladSum, float danSum, float cenaSum, float sumSum, String cisloInvoice, String cisloProforma, MenaVO mena, UzivatelInfoVO klient)
    {
        this.datumVystaveni = datumVystaveni;
        this.typ = typ;
        this.rok = rok;
        this.rada = rada;
        this.dph = dph;
        this.uhrazeno = uhrazeno;
        this.vyrizeno = vyrizeno;
        this.zakladSum = zakladSum;
        this.danSum = danSum;
        this.cenaSum = cenaSum;
        this.sumSum = sumSum;
        this.cisloInvoice = cisloInvoice;
        this.cisloProforma = cisloProforma;
        this.mena = mena;
        this.klient = klient;
    }

    /**
     * Every argument is assigned with no checks, so null collections, a null typ or negative
     * totals are accepted as given.
     */
    public FakturaVO(Long id, Long serial, Date datumVystaveni, Date datumUhrady, FakturaTyp typ, int rok, int rada, Integer cislo, boolean dph, Long cisloObjednavka, double uhrazeno, boolean vyrizeno, float zakladSum, float danSum, float cenaSum, float sumSum, String cisloInvoice, String cisloProforma, String zpusobDopravy, String poznamka, Collection<PolozkaVO> polozky, Collection<RekapitulaceVO> rekapitulace, MenaVO mena, UzivatelInfoVO klient)
    {
        super(id, serial);
        this.datumVystaveni = datumVystaveni;
        this.datumUhrady = datumUhrady;
        this.typ = typ;
        this.rok = rok;
        this.rada = rada;
        this.cislo = cislo;
        this.dph = dph;
        this.cisloObjednavka = cisloObjednavka;
        this.uhrazeno = uhrazeno;
        this.vyrizeno = vyrizeno;
        this.zakladSum = zakladSum;
        this.danSum = danSum;
        this.cenaSum = cenaSum;
        this.sumSum = sumSum;
        this.cisloInvoice = cisloInvoice;
        this.cisloProforma = cisloProforma;
        this.zpusobDopravy = zpusobDopravy;
        this.poznamka = poznamka;
        this.polozky = polozky;
        this.rekapitulace = rekapitulace;
        this.mena = mena;
        this.klient = klient;
    }

    /**
     * Reads each value through the getters and hands them to the full constructor. A null argument
     * throws NullPointerException at the first getter, whereas copy() ignores null. Collections
     * are shared: adding an item through one instance's getPolozky() shows up in the other.
     */
    public FakturaVO(FakturaVO otherBean)
    {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getDatumVystaveni(), otherBean.getDatumUhrady(), otherBean.getTyp(), otherBean.getRok(), otherBean.getRada(), otherBean.getCislo(), otherBean.isDph(), otherBean.getCisloObjednavka(), otherBean.getUhrazeno(), otherBean.isVyrizeno(), otherBean.getZakladSum(), otherBean.getDanSum(), otherBean.getCenaSum(), otherBean.getSumSum(), otherBean.getCisloInvoice(), otherBean.getCisloProforma(), otherBean.getZpusobDopravy(), otherBean.getPoznamka(), otherBean.getPolozky(), otherBean.getRekapitulace(), otherBean.getMena(), otherBean.getKlient());
    }

    /**
     * Overwrites every field, id and serial included, so this instance takes the source's
     * identity. A null argument leaves this instance unchanged. Values go through the setters, so
     * a subclass that overrides a setter sees each assignment.
     */
    public void copy(FakturaVO otherBean)
    {
        if(otherBean != null)
        {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setDatumVystaveni(otherBean.getDatumVystaveni());
            this.setDatumUhrady(otherBean.getDatumUhrady());
            this.setTyp(otherBean.getTyp());
            this.setRok(otherBean.getRok());
            this.setRada(otherBean.getRada());
            this.setCislo(otherBean.getCislo());
            this.setDph(otherBean.isDph());
            this.setCisloObjednavka(otherBean.getCisloObjednavka());
            this.setUhrazeno(otherBean.getUhrazeno());
            this.setVyrizeno(otherBean.isVyrizeno());
            this.setZakladSum(otherBean.getZakladSum());
            this.setDanSum(otherBean.getDanSum());
            this.setCenaSum(otherBean.getCenaSum());
            this.setSumSum(otherBean.getSumSum());
            this.setCisloInvoice(otherBean.getCisloInvoice());
            this.setCisloProforma(otherBean.getCisloProforma());
            this.setZpusobDopravy(otherBean.getZpusobDopravy());
            this.setPoznamka(otherBean.getPoznamka());
            this.setPolozky(otherBean.getPolozky());
            this.setRekapitulace(otherBean.getRekapitulace());
            this.setMena(otherBean.getMena());
            this.setKlient(otherBean.getKlient());
        }
    }

    /**
     * The Date values are stored and returned by reference, so a caller that mutates one changes
     * this bean as well.
     */
    private Date datumVystaveni;
    private Date datumUhrady;
    private FakturaTyp typ;

    public Date getDatumVystaveni()
    {
        return datumVystaveni;
    }

    public void setDatumVystaveni(Date datumVystaveni)
    {
        this.datumVystaveni = datumVystaveni;
    }

    public Date getDatumUhrady()
    {
        return datumUhrady;
    }

    public void setDatumUhrady(Date datumUhrady)
    {
        this.datumUhrady = datumUhrady;
    }

    public FakturaTyp getTyp()
    {
        return typ;
    }

    public void setTyp(FakturaTyp typ)
    {
        this.typ = typ;
    }

    /**
     * rok and rada are primitives and read 0 until they are set. cislo below is a boxed Integer
     * and can stay null.
     */
    private int rok;
    private int rada;

    public int getRok()
    {
        return rok;
    }

    public void setRok(int rok)
    {
        this.rok = rok;
    }

    public int getRada()
    {
        return rada;
    }

    public void setRada(int rada)
    {
        this.rada = rada;
    }

    /**
     * An Integer rather than an int, so it stays null in the no-arg and partial constructors until
     * set explicitly.
     */
    private Integer cislo;

    public Integer getCislo()
    {
        return cislo;
    }

    public void setCislo(Integer cislo)
    {
        this.cislo = cislo;
    }

    /**
     * No constructor shown keeps this initializer's value: the no-arg constructor assigns false
     * and the others assign their argument.
     */
    private boolean dph = true;
    private Long cisloObjednavka;

    public boolean isDph()
    {
        return dph;
    }

    public void setDph(boolean dph)
    {
        this.dph = dph;
    }

    public Long getCisloObjednavka()
    {
        return cisloObjednavka;
    }

    public void setCisloObjednavka(Long cisloObjednavka)
    {
        this.cisloObjednavka = cisloObjednavka;
    }

    /**
     * uhrazeno is a double while the four totals are float. Comparing them widens the float, e.g.
     * 0.1f becomes 0.10000000149011612, so exact equality between a paid amount and a total can
     * fail.
     */
    private double uhrazeno = 0.;

    public double getUhrazeno()
    {
        return uhrazeno;
    }

    public void setUhrazeno(double uhrazeno)
    {
        this.uhrazeno = uhrazeno;
    }

    private boolean vyrizeno = false;
    /**
     * float keeps about seven significant digits, e.g. 12345.67f is stored as 12345.669921875.
     */
    private float zakladSum;
    private float danSum;
    private float cenaSum;
    private float sumSum;
    private String cisloInvoice;
    private String cisloProforma;
    private String zpusobDopravy;
    private String poznamka;
    /**
     * Collections are held as passed: the setters store the caller's reference and the getters
     * return it directly.
     */
    private Collection<PolozkaVO> polozky;
    private Collection<RekapitulaceVO> rekapitulace;
    private MenaVO mena;
    private UzivatelInfoVO klient;

    public boolean isVyrizeno()
    {
        return vyrizeno;
    }

    public void setVyrizeno(boolean vyrizeno)
    {
        this.vyrizeno = vyrizeno;
    }

    public float getZakladSum()
    {
        return zakladSum;
    }

    public void setZakladSum(float zakladSum)
    {
        this.zakladSum = zakladSum;
    }

    public float getDanSum()
    {
        return danSum;
    }

    public void setDanSum(float danSum)
    {
        this.danSum = danSum;
    }

    public float getCenaSum()
    {
        return cenaSum;
    }

    public void setCenaSum(float cenaSum)
    {
        this.cenaSum = cenaSum;
    }

    public float getSumSum()
    {
        return sumSum;
    }

    public void setSumSum(float sumSum)
    {
        this.sumSum = sumSum;
    }

    public String getCisloInvoice()
    {
        return cisloInvoice;
    }

    public void setCisloInvoice(String cisloInvoice)
    {
        this.cisloInvoice = cisloInvoice;
    }

    public String getCisloProforma()
    {
        return cisloProforma;
    }

    public void setCisloProforma(String cisloProforma)
    {
        this.cisloProforma = cisloProforma;
    }

    public String getZpusobDopravy()
    {
        return zpusobDopravy;
    }

    public void setZpusobDopravy(String zpusobDopravy)
    {
        this.zpusobDopravy = zpusobDopravy;
    }

    public String getPoznamka()
    {
        return poznamka;
    }

    public void setPoznamka(String poznamka)
    {
        this.poznamka = poznamka;
    }

    public Collection<PolozkaVO> getPolozky()
    {
        return polozky;
    }

    public void setPolozky(Collection<PolozkaVO> polozky)
    {
        this.polozky = polozky;
    }

    public Collection<RekapitulaceVO> getRekapitulace()
    {
        return rekapitulace;
    }

    public void setRekapitulace(Collection<RekapitulaceVO> rekapitulace)
    {
        this.rekapitulace = rekapitulace;
    }

    public MenaVO getMena()
    {
        return mena;
    }

    public void setMena(MenaVO mena)
    {
        this.mena = mena;
    }

    public UzivatelInfoVO getKlient()
    {
        return klient;
    }

    public void setKlient(UzivatelInfoVO klient)
    {
        this.klient = klient;
    }
}
