/*
 * Serializable value object holding a fixed amount, a percentage, two boolean switches and
 * optional min and max piece counts. It also stores a vazbaId and a VazbaFormatProduktVO. Nothing
 * here computes a discount or checks the values: either amount may be nonzero, and kusuMin may
 * exceed kusuMax. The copy constructor and copy share the vazba reference.
 */
package cz.teltazo.bestphotobook.dock.model;

import cz.teltazo.bestphotobook.dock.model.produkty.VazbaFormatProduktVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class KuponSlevaVO extends DefaultVO implements Serializable {
    /**
     * Zeroes the amounts, clears both flags and leaves both counts, vazbaId and vazba null.
     */
    public KuponSlevaVO() {
        this.slevaCastka = 0;
        this.slevaProcenta = 0;
        this.slevaZaklad = false;
        this.slevaDoprava = false;
        this.kusuMax = null;
        this.kusuMin = null;
    }

    /**
     * Note the argument order: kusuMax comes before kusuMin, so swapping them compiles silently.
     * Does not call super(id, serial) and leaves vazbaId and vazba null.
     */
    public KuponSlevaVO(double slevaCastka, double slevaProcenta, boolean slevaZaklad, boolean slevaDoprava,
            Integer kusuMax, Integer kusuMin) {
        this.slevaCastka = slevaCastka;
        this.slevaProcenta = slevaProcenta;
        this.slevaZaklad = slevaZaklad;
        this.slevaDoprava = slevaDoprava;
        this.kusuMax = kusuMax;
        this.kusuMin = kusuMin;
    }

    /**
     * vazbaId and vazba are stored independently; nothing keeps vazbaId equal to the id of vazba.
     */
    public KuponSlevaVO(Long id, Long serial, double slevaCastka, double slevaProcenta, boolean slevaZaklad,
            boolean slevaDoprava, Integer kusuMax, Integer kusuMin, Long vazbaId, VazbaFormatProduktVO vazba) {
        super(id, serial);
        this.slevaCastka = slevaCastka;
        this.slevaProcenta = slevaProcenta;
        this.slevaZaklad = slevaZaklad;
        this.slevaDoprava = slevaDoprava;
        this.kusuMax = kusuMax;
        this.kusuMin = kusuMin;
        this.vazbaId = vazbaId;
        this.vazba = vazba;
    }

    /**
     * Throws NullPointerException when otherBean is null; the copy shares the same
     * VazbaFormatProduktVO instance.
     */
    public KuponSlevaVO(KuponSlevaVO otherBean) {
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getSlevaCastka(), otherBean.getSlevaProcenta(),
            otherBean.isSlevaZaklad(), otherBean.isSlevaDoprava(), otherBean.getKusuMax(), otherBean.getKusuMin(),
            otherBean.getVazbaId(), otherBean.getVazba());
    }

    /**
     * A null argument is ignored; otherwise all ten fields are overwritten, with vazba taken by
     * reference.
     */
    public void copy(KuponSlevaVO otherBean) {
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setSlevaCastka(otherBean.getSlevaCastka());
            setSlevaProcenta(otherBean.getSlevaProcenta());
            setSlevaZaklad(otherBean.isSlevaZaklad());
            setSlevaDoprava(otherBean.isSlevaDoprava());
            setKusuMax(otherBean.getKusuMax());
            setKusuMin(otherBean.getKusuMin());
            setVazbaId(otherBean.getVazbaId());
            setVazba(otherBean.getVazba());
        }
    }

    /**
     * Primitive double, so an unset amount reads as 0.0, never null. The initializer runs before
     * any constructor body, which may then overwrite it.
     */
    private double slevaCastka = 0.0;

    /**
     * Sleva pevnou částkou
     * 
     */
    public double getSlevaCastka() {
        return this.slevaCastka;
    }

    public void setSlevaCastka(double slevaCastka) {
        this.slevaCastka = slevaCastka;
    }

    private double slevaProcenta = 0.0;

    /**
     * sleva v procentech
     * 
     */
    public double getSlevaProcenta() {
        return this.slevaProcenta;
    }

    public void setSlevaProcenta(double slevaProcenta) {
        this.slevaProcenta = slevaProcenta;
    }

    /**
     * Primitive flag that defaults to false; no Javadoc and no logic here give it further meaning.
     */
    private boolean slevaZaklad;

    public boolean isSlevaZaklad() {
        return this.slevaZaklad;
    }

    public void setSlevaZaklad(boolean slevaZaklad) {
        this.slevaZaklad = slevaZaklad;
    }

    private boolean slevaDoprava;

    /**
     * Sleva za dopravu
     * 
     */
    public boolean isSlevaDoprava() {
        return this.slevaDoprava;
    }

    public void setSlevaDoprava(boolean slevaDoprava) {
        this.slevaDoprava = slevaDoprava;
    }

    /**
     * Nullable wrapper, so null is distinct from 0 and reads as no limit being set here; callers
     * must check for null before unboxing.
     */
    private Integer kusuMax;

    /**
     * Maximální počet kusů
     * 
     */
    public Integer getKusuMax() {
        return this.kusuMax;
    }

    public void setKusuMax(Integer kusuMax) {
        this.kusuMax = kusuMax;
    }

    private Integer kusuMin;

    /**
     * Minimální počet kusů
     * 
     */
    public Integer getKusuMin() {
        return this.kusuMin;
    }

    public void setKusuMin(Integer kusuMin) {
        this.kusuMin = kusuMin;
    }

    private Long vazbaId;

    /**
     * Id vazby, na kterou se sleva váže
     * 
     */
    public Long getVazbaId() {
        return this.vazbaId;
    }

    public void setVazbaId(Long vazbaId) {
        this.vazbaId = vazbaId;
    }

    private VazbaFormatProduktVO vazba;

    public VazbaFormatProduktVO getVazba() {
        return this.vazba;
    }

    public void setVazba(VazbaFormatProduktVO vazba) {
        this.vazba = vazba;
    }

    /**
     * Keep this fixed so instances serialized earlier can still be read.
     */
    private static final long serialVersionUID = 1409534209379680344L;
}
