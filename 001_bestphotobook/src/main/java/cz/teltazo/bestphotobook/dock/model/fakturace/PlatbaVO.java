/*
 * Carries one payment record: datum, the amounts castka and dispozice, the strings vs, ks, ss,
 * ucet, info and poznamka, and a MenaVO. id and serial go to DefaultVO. The constructors mirror
 * FakturaVO: a partial set, the full set, and a copy built on the full one. copy() overwrites an
 * existing instance field by field. Both copy paths share the Date and MenaVO references rather
 * than duplicating them.
 */
package cz.teltazo.bestphotobook.dock.model.fakturace;

import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.util.Date;

public class PlatbaVO extends DefaultVO implements Serializable
{

    private static final long serialVersionUID = 5817721074980485000L;

    /**
     * Zeroes both amounts and nulls datum and mena. The six strings stay null, and id and serial
     * come from DefaultVO's no-arg constructor.
     */
    public PlatbaVO()
    {
        this.datum = null;
        this.castka = 0;
        this.dispozice = 0;
        this.mena = null;
    }

    /**
     * Leaves vs, ks, ss, ucet, info and poznamka null, and id and serial at DefaultVO's defaults.
     */
    public PlatbaVO(Date datum, double castka, double dispozice, MenaVO mena)
    {
        this.datum = datum;
        this.castka = castka;
        this.dispozice = dispozice;
        this.mena = mena;
    }

    public PlatbaVO(Long id, Long serial, Date datum, double castka, double dispozice, String vs, String ks, String ss, String ucet, String info, String poznamka, MenaVO mena)
    {
        super(id, serial);
        this.datum = datum;
        this.castka = castka;
        this.dispozice = dispozice;
        this.vs = vs;
        this.ks = ks;
        this.ss = ss;
        this.ucet = ucet;
        this.info = info;
        this.poznamka = poznamka;
        this.mena = mena;
    }

    /**
     * A null argument throws NullPointerException at the first getter; copy() ignores null
     * instead.
     */
    public PlatbaVO(PlatbaVO otherBean)
    {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getDatum(), otherBean.getCastka(), otherBean.getDispozice(), otherBean.getVs(), otherBean.getKs(), otherBean.getSs(), otherBean.getUcet(), otherBean.getInfo(), otherBean.getPoznamka(), otherBean.getMena());
    }

    /**
     * Replaces id and serial as well, so afterwards this instance carries the source's identity.
     * Nothing changes when the argument is null.
     */
    public void copy(PlatbaVO otherBean)
    {
        if(otherBean != null)
        {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setDatum(otherBean.getDatum());
            this.setCastka(otherBean.getCastka());
            this.setDispozice(otherBean.getDispozice());
            this.setVs(otherBean.getVs());
            this.setKs(otherBean.getKs());
            this.setSs(otherBean.getSs());
            this.setUcet(otherBean.getUcet());
            this.setInfo(otherBean.getInfo());
            this.setPoznamka(otherBean.getPoznamka());
            this.setMena(otherBean.getMena());
        }
    }

    /**
     * datum is held by reference, so mutating the Date returned by getDatum changes this bean.
     */
    private Date datum;
    /**
     * castka and dispozice are independent doubles. Nothing here ties one to the other or keeps
     * either non-negative.
     */
    private double castka;
    private double dispozice;

    public Date getDatum()
    {
        return datum;
    }

    public void setDatum(Date datum)
    {
        this.datum = datum;
    }

    public double getCastka()
    {
        return castka;
    }

    public void setCastka(double castka)
    {
        this.castka = castka;
    }

    public double getDispozice()
    {
        return dispozice;
    }

    public void setDispozice(double dispozice)
    {
        this.dispozice = dispozice;
    }

    /**
     * The strings are stored as given, with no trimming, length or format checks.
     */
    private String vs;
    private String ks;
    private String ss;
    private String ucet;
    private String info;
    private String poznamka;
    private MenaVO mena;

    public String getVs()
    {
        return vs;
    }

    public void setVs(String vs)
    {
        this.vs = vs;
    }

    public String getKs()
    {
        return ks;
    }

    public void setKs(String ks)
    {
        this.ks = ks;
    }

    public String getSs()
    {
        return ss;
    }

    public void setSs(String ss)
    {
        this.ss = ss;
    }

    public String getUcet()
    {
        return ucet;
    }

    public void setUcet(String ucet)
    {
        this.ucet = ucet;
    }

    public String getInfo()
    {
        return info;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    public String getPoznamka()
    {
        return poznamka;
    }

    public void setPoznamka(String poznamka)
    {
        this.poznamka = poznamka;
    }

    public MenaVO getMena()
    {
        return mena;
    }

    public void setMena(MenaVO mena)
    {
        this.mena = mena;
    }
}
