/*
 * Creates new value objects of the photo book model: users, addresses, deliveries, projects,
 * pages, photos and elements. Each object is stamped with a number from one static counter shared
 * by all of them. Users and deliveries get a freshly created address of their own, and projects
 * and pages start with empty lists instead of null. When TeltazoDebug reports active, new users
 * and addresses are prefilled with sample data.
 */
package cz.teltazo.bestphotobook.utils;

import cz.teltazo.bestphotobook.dock.model.autentikace.UcetTyp;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.DoruceniVO;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekVO;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaVO;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.util.ArrayList;

/**
 * Fasáda
 * 
 */
public class ObjectLoader {

    /**
     * Next number to hand out. It starts at 1 and each getSerial call advances it by one.
     */
    private static long serial = 1;

    public static long getSerial() {

        // Post-increment returns the current value and then advances: the first call returns 1 and
        // leaves 2.
        return serial++;
    }

    /**
     * Uživatel
     */
    public static UzivatelDetailVO createUzivatel() {

        UzivatelDetailVO u = new UzivatelDetailVO();
        // The user takes its serial before createAdresa runs, so with a fresh counter the user
        // gets 1 and its address gets 2.
        u.setSerial(getSerial());
        u.setTyp(UcetTyp.OSOBNI);
        // The phone starts with a country prefix; debug mode below replaces it with a full sample
        // number.
        u.setTelefon("+420 ");
        u.setAdresa(createAdresa());

        if (TeltazoDebug.instance().isActive()) {

            u.setJmeno("Testik");
            u.setPrijmeni("Zkusebni");
            u.setTelefon("555000111");
            u.setMail("tester@mail.example");
            u.setHeslo("PASSWORD_PLACEHOLDER");
        }

        return u;
    }

    /**
     * Adresa
     */
    public static AdresaVO createAdresa() {

        AdresaVO a = new AdresaVO();
        a.setSerial(getSerial());

        if (TeltazoDebug.instance().isActive()) {

            a.setUlice("Ukazkova");
            a.setCp("1");
            a.setMesto("Mesto");
            a.setPsc("12345");
        }

        return a;
    }

    /**
     * Projekt
     */
    public static ProjektDetailVO createProjekt() {

        ProjektDetailVO p = new ProjektDetailVO();
        p.setSerial(getSerial());

        // The lists start empty so callers can add photos and pages without null checks.
        p.setFotky(new ArrayList<FotkaVO>());
        p.setStrany(new ArrayList<StranaVO>());

        return p;
    }

    /**
     * Doručení
     * 
     * @return doručení s adresou
     */
    public static DoruceniVO createDoruceni() {

        DoruceniVO d = new DoruceniVO();
        d.setSerial(getSerial());
        d.setAdresa(createAdresa());

        return d;
    }

    /**
     * Doručení
     * 
     * @return doručení s adresou
     */
    public static DoruceniVO createDoruceni(UzivatelInfoVO u) {

        DoruceniVO d = new DoruceniVO();
        d.setSerial(getSerial());
        // Only first name, surname and address fields are copied. Both u and its address must be
        // non-null, or a NullPointerException is thrown.
        d.setJmeno(u.getJmeno());
        d.setPrijmeni(u.getPrijmeni());

        // A new address with its own serial is filled field by field instead of reusing u's
        // address object, so setters on the delivery address leave the user's address unchanged.
        d.setAdresa(createAdresa());
        d.getAdresa().setUlice(u.getAdresa().getUlice());
        d.getAdresa().setCp(u.getAdresa().getCp());
        d.getAdresa().setMesto(u.getAdresa().getMesto());
        d.getAdresa().setPsc(u.getAdresa().getPsc());
        d.getAdresa().setStat(u.getAdresa().getStat());

        return d;
    }

    /**
     * Doručení
     */
    public static DoruceniVO createDoruceni(String nazev, String ulice, String cp, String mesto, StatVO stat) {

        DoruceniVO d = new DoruceniVO();
        d.setSerial(getSerial());
        // The given name goes into the surname field and the first name stays unset. The postal
        // code is not set here, so it keeps whatever createAdresa gave it.
        d.setPrijmeni(nazev);

        AdresaVO a = createAdresa();
        a.setUlice(ulice);
        a.setCp(cp);
        a.setMesto(mesto);
        a.setStat(stat);

        d.setAdresa(a);

        return d;
    }

    /**
     * Strana
     */
    public static StranaVO createStrana() {

        StranaVO s = new StranaVO();
        s.setSerial(getSerial());
        // The elements list starts empty rather than null.
        s.setPrvky(new ArrayList<PrvekVO>());

        return s;
    }

    /**
     * Fotka
     */
    public static FotkaVO createFotka() {

        FotkaVO f = new FotkaVO();
        f.setSerial(getSerial());

        return f;
    }

    /**
     * Prvek
     */
    public static PrvekVO createPrvek() {

        PrvekVO prvek = new PrvekVO();
        prvek.setSerial(getSerial());

        return prvek;
    }

    /**
     * Naklonuje adresu
     */
    public static AdresaVO clone(AdresaVO adresa) {

        // The clone gets a new serial from createAdresa instead of the original's. In debug mode,
        // all the sample values are overwritten by the copied fields.
        AdresaVO clone = createAdresa();
        clone.setUlice(adresa.getUlice());
        clone.setCp(adresa.getCp());
        clone.setMesto(adresa.getMesto());
        clone.setPsc(adresa.getPsc());
        clone.setStat(adresa.getStat());

        return clone;
    }
}
