/*
 * Holds one currency: its MenaKod constant, a display symbol, a rate held as a nullable Double,
 * and three int settings named zaokrZaklad, zaokrPolozka and zaokrSuma. Besides the no-arg
 * constructor, there are two filling constructors, one without and one with the id and serial from
 * DefaultVO. The copy constructor and copy() carry over every value. Since MenaKod instances are
 * shared constants and Double is immutable, a copy shares nothing that can change.
 */
package cz.teltazo.bestphotobook.dock.model.klient;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class MenaVO extends DefaultVO implements Serializable {
    private static final long serialVersionUID = -8386268974503319724L;

    /**
     * Meant to hold one of the shared MenaKod constants; stays null until set.
     */
    private MenaKod kod = null;
    private String symbol = null;
    /**
     * A boxed Double, so null means no rate is set; code that unboxes it to double throws
     * NullPointerException in that case.
     */
    private Double kurz = null;
    /**
     * These three ints default to 0 when the no-arg constructor is used.
     */
    private int zaokrZaklad = 0;
    private int zaokrPolozka = 0;
    private int zaokrSuma = 0;

    public MenaVO() {
    }

    /**
     * Leaves id and serial at whatever DefaultVO's no-arg constructor sets, for a currency not yet
     * stored.
     */
    public MenaVO(final MenaKod kod,
                  final String symbol,
                  final Double kurz,
                  final int zaokrZaklad,
                  final int zaokrPolozka,
                  final int zaokrSuma) {

        this.kod = kod;
        this.symbol = symbol;
        this.kurz = kurz;
        this.zaokrZaklad = zaokrZaklad;
        this.zaokrPolozka = zaokrPolozka;
        this.zaokrSuma = zaokrSuma;
    }

    public MenaVO(final Long id,
                  final Long serial,
                  final MenaKod kod,
                  final String symbol,
                  final Double kurz,
                  final int zaokrZaklad,
                  final int zaokrPolozka,
                  final int zaokrSuma) {

        super (id, serial);

        this.kod = kod;
        this.symbol = symbol;
        this.kurz = kurz;
        this.zaokrZaklad = zaokrZaklad;
        this.zaokrPolozka = zaokrPolozka;
        this.zaokrSuma = zaokrSuma;
    }

    /**
     * Delegates to the full constructor through the source's getters, so a null source throws
     * NullPointerException.
     */
    public MenaVO(final MenaVO otherBean) {

        this(otherBean.getId(), otherBean.getSerial(),
             otherBean.getKod(), otherBean.getSymbol(),
             otherBean.getKurz(),
             otherBean.getZaokrZaklad(), otherBean.getZaokrPolozka(), otherBean.getZaokrSuma());
    }

    /**
     * Ignores null; otherwise overwrites every field, id and serial included, and a null kurz on
     * the source also clears this one.
     */
    public void copy(final MenaVO otherBean) {

        if (otherBean != null) {
            this.setId(otherBean.getId());
            this.setSerial(otherBean.getSerial());
            this.setKod(otherBean.getKod());
            this.setSymbol(otherBean.getSymbol());
            this.setKurz(otherBean.getKurz());
            this.setZaokrZaklad(otherBean.getZaokrZaklad());
            this.setZaokrPolozka(otherBean.getZaokrPolozka());
            this.setZaokrSuma(otherBean.getZaokrSuma());
        }
    }

    public MenaKod getKod() {
        return kod;
    }

    public void setKod(MenaKod kod) {
        this.kod = kod;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Double getKurz() {
        return kurz;
    }

    public void setKurz(Double kurz) {
        this.kurz = kurz;
    }

    public int getZaokrZaklad() {
        return zaokrZaklad;
    }

    public void setZaokrZaklad(int zaokrZaklad) {
        this.zaokrZaklad = zaokrZaklad;
    }

    public int getZaokrPolozka() {
        return zaokrPolozka;
    }

    public void setZaokrPolozka(int zaokrPolozka) {
        this.zaokrPolozka = zaokrPolozka;
    }

    public int getZaokrSuma() {
        return zaokrSuma;
    }

    public void setZaokrSuma(int zaokrSuma) {
        this.zaokrSuma = zaokrSuma;
    }
}
