package cz.teltazo.bestphotobook.dock.model.objednavka;

import cz.teltazo.bestphotobook.dock.model.fakturace.PolozkaVO;

import java.io.Serializable;

/**
 * A calculation line item. It declares no fields of its own, so its whole state is the PolozkaVO
 * state.
 */
public class KalkulacePolozkaVO extends PolozkaVO implements Serializable {

    private static final long serialVersionUID = -8244741442127585633L;

    /**
     * Default constructor.
     */
    public KalkulacePolozkaVO() {
        super();
    }

    /**
     * Constructor with required properties.
     *
     * @param cenaSum Konečná cena položky s jednotkami
     * @param zakladSum Základ položky s jednotkami
     * @param jednotek Počet jednotek
     * @param zaklad Základ položky bez jednotek
     */
    public KalkulacePolozkaVO(float cenaSum, float zakladSum, int jednotek, float zaklad) {
        // All four values are passed on unchanged. cenaSum and zakladSum are not derived here from
        // zaklad and jednotek.
        super(cenaSum, zakladSum, jednotek, zaklad);
    }

    /**
     * Constructor with all properties.
     *
     * @param id Identifikátor
     * @param serial Verze záznamu
     * @param index Pořadové číslo
     * @param cenaSum Konečná cena položky s jednotkami
     * @param zakladSum Základ položky s jednotkami
     * @param dph Procentní nastavení daně
     * @param danSum Konečné zdanění s jednotkami
     * @param nazev Textový popisek položky
     * @param adresat Naposledy známý adresát
     * @param jednotek Počet jednotek
     * @param zaklad Základ položky bez jednotek
     */
    public KalkulacePolozkaVO(Long id, Long serial, Integer index, float cenaSum, float zakladSum, Float dph, Float danSum, String nazev, String adresat, int jednotek, float zaklad) {
        super(id, serial, index, cenaSum, zakladSum, dph, danSum, nazev, adresat, jednotek, zaklad);
    }

    /**
     * Clone constructor.
     *
     * @param otherBean Instance of bean to clone.
     */
    public KalkulacePolozkaVO(KalkulacePolozkaVO otherBean) {
        // All eleven values are read from the source before anything is checked, so a null source
        // throws NullPointerException.
        this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(), otherBean.getCenaSum(), otherBean.getZakladSum(), otherBean.getDph(), otherBean.getDanSum(), otherBean.getNazev(), otherBean.getAdresat(), otherBean.getJednotek(), otherBean.getZaklad());
    }

    /**
     * Coping method.
     *
     * @param otherBean Instance of bean to copy.
     */
    public void copy(KalkulacePolozkaVO otherBean) {
        // Accepts only a KalkulacePolozkaVO. A null source is ignored; otherwise all eleven values
        // are replaced.
        if (otherBean != null) {
            setId(otherBean.getId());
            setSerial(otherBean.getSerial());
            setIndex(otherBean.getIndex());
            setCenaSum(otherBean.getCenaSum());
            setZakladSum(otherBean.getZakladSum());
            setDph(otherBean.getDph());
            setDanSum(otherBean.getDanSum());
            setNazev(otherBean.getNazev());
            setAdresat(otherBean.getAdresat());
            setJednotek(otherBean.getJednotek());
            setZaklad(otherBean.getZaklad());
        }
    }

}
