/*
 * Keeps the client's local copy of catalogue content. update pulls localization, help, tables,
 * products, backgrounds, frames, categories and template groups from the remote services, writes
 * them as files in the content directory, and returns the identifiers whose resource files are
 * missing locally. load reads those files back into the in-memory fields, and check confirms that
 * each listed resource file exists. The fields start empty, and the template groups start as null,
 * until load fills them, so load must run before check or the lookups. One lazily created instance
 * holds all this state, and the plain getters return the live lists rather than copies.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.lokalizace.NapovedaBinder;
import cz.teltazo.bestphotobook.client.model.Format;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.client.model.ResourceRamecek;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.dock.model.content.PozadiIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.VydaniStav;
import cz.teltazo.bestphotobook.dock.model.klient.MenaKod;
import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;
import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SkupinaSablonVO;
import cz.teltazo.bestphotobook.dock.model.produkty.TemaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.utils.Konfigurace;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentManager {
    protected Logger log = LoggerFactory.getLogger(getClass());

    private static ContentManager instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * constructor reads nothing, so the lists stay empty until load runs.
     */
    public static ContentManager instance() {
        if (instance == null)
            instance = new ContentManager();

        return instance;
    }

    /**
     * load clears and refills this list in place instead of replacing it, so a reference taken
     * earlier from getProdukty sees the newly loaded products; the same holds for ramecky and
     * pozadi.
     */
    private ArrayList<Produkt> produkty = new ArrayList<Produkt>();
    private ArrayList<ResourceRamecek> ramecky = new ArrayList<ResourceRamecek>();
    private ArrayList<ResourcePozadi> pozadi = new ArrayList<ResourcePozadi>();
    private ArrayList<JazykVO> jazyky = new ArrayList<JazykVO>();
    /**
     * Unlike the three lists above, load replaces staty, meny, jazyky, kategorie and skupinySablon
     * with new objects, so references taken before a load keep the old contents.
     */
    private List<StatVO> staty = new ArrayList<StatVO>();
    /**
     * Stays null until getPobocky first asks the client service; load never sets it.
     */
    private List<PobockaVO> pobocky;
    private HashMap<MenaKod, MenaVO> meny = new HashMap<MenaKod, MenaVO>();
    private List<KategorieVO> kategorie = new ArrayList<KategorieVO>();
    /**
     * No method in this class adds to either theme list; they are reached only through their
     * getters, and saveUzivatelskaTemata serializes the user list.
     */
    private ArrayList<Tema> temata = new ArrayList<Tema>();
    private ArrayList<Tema> uzivatelskaTemata = new ArrayList<Tema>();
    /**
     * Null until load or liveUpdate sets it, so getSkupinaSablon and getSablona need one of those
     * to have run first.
     */
    private List<SkupinaSablonVO> skupinySablon;

    /**
     * Writes every user theme to user_themes.xml in the content directory. Any failure is logged
     * and rethrown as an unchecked exception, so the caller learns that the save failed.
     */
    public void saveUzivatelskaTemata() {
        try {
            // The array is sized to the current list, so the XML holds exactly one entry per
            // theme, in list order.
            TemaVO[] t = new TemaVO[uzivatelskaTemata.size()];
            int i = 0;
            for (Tema tema : uzivatelskaTemata) {
                t[i++] = tema.toVO();
            }
            TemaBinder.writeToXML(t, CreatorMain.getContent().getAbsolutePath() + "/user_themes.xml");
        } catch (Exception ex) {
            log.error("saveUzivatelskaTemata", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Clears the selected flag on every loaded background; those already unselected are left
     * alone.
     */
    public void unselectPozadi() {
        for (ResourcePozadi p : pozadi)
            if (p.isSelected())
                p.setSelected(false);
    }

    /**
     * Each group of service calls is followed by writing its file, so if a later service call
     * throws, the files written before it have already been replaced. The returned list holds the
     * content identifier of each product, format, binding, frame and background whose two local
     * files are not both present, skipping items in state VYRAZENO; an empty list means nothing
     * needs transferring.
     */
    public ArrayList<ContentIdentifikatorVO> update() throws Exception {
        // Creates the content directory and any missing parents before the first write; an
        // existing directory is left as is.
        new File(CreatorMain.getContent().getAbsolutePath()).mkdirs();

        // content - help, table
        long t = new Date().getTime();

        // Whether debug mode is active is passed to getKlice together with the "creator" key set.
        boolean test = TeltazoDebug.instance().isActive();
        Collection klice = CreatorServices.getLokalizaceService().getKlice("creator", test);
        Collection napoveda = CreatorServices.getLokalizaceService().getNapoveda();
        // The keys are written through Lokalizace into the content directory and the help goes to
        // help.xml; load and HelpManager read these back.
        Lokalizace.writeToProperties(klice, CreatorMain.getContent().getAbsolutePath());
        NapovedaBinder.writeToXML(napoveda, CreatorMain.getContent().getAbsolutePath() + "/help.xml");

        Collection jazykyUpdate = CreatorServices.getLokalizaceService().getJazyky();
        StatVO[] statyUpdate = CreatorServices.getKlientService().getStaty();
        MenaVO[] menyUpdate = CreatorServices.getKlientService().getMeny();
        // Currencies, languages and states all go into one table.xml, which load later reads three
        // times, once per kind.
        TablesBinder.writeToXML(menyUpdate, jazykyUpdate, statyUpdate, CreatorMain.getContent().getAbsolutePath() + "/table.xml");

        // product
        List<ProduktVO> produktUpdate = Arrays.asList(CreatorServices.getProduktyService().getProdukty());
        ProduktyBinder.writeToXML(produktUpdate, CreatorMain.getContent().getAbsolutePath() + "/products.xml");

        // multimedia
        PozadiIdentVO[] pozadiUpdate = CreatorServices.getContentService().getPozadi();
        // Backgrounds, frames and template groups are fetched now, but their XML is written only
        // after the file checks below.
        RamecekIdentVO[] rameckyUpdate = CreatorServices.getContentService().getRamecky();

        SkupinaSablonVO[] skupinySablonUpdate = CreatorServices.getSkupinySablonService().getSkupinySablon();
        
        // Restarts the timer, so the logged timing covers only the file checks and the writing of
        // content.xml.
        t = new Date().getTime();
        ArrayList<ContentIdentifikatorVO> transfer = new ArrayList<ContentIdentifikatorVO>();
        // Each level is checked on its own: a product whose files exist still has each of its
        // formats and their bindings checked, and any missing item is added however deep it sits.
        for (ProduktVO produktVO : produktUpdate) {
            if (!checkFile(produktVO.getContent(), produktVO.getVydaniStav()))
                transfer.add(produktVO.getContent());

            List<FormatVO> formatUpdate = new ArrayList<FormatVO>(produktVO.getFormaty());
            for (FormatVO formatVO : formatUpdate) {
                if (!checkFile(formatVO.getContent(), formatVO.getVydaniStav()))
                    transfer.add(formatVO.getContent());

                List<VazbaVO> vazbaUpdate = new ArrayList<VazbaVO>(formatVO.getVazby());
                for (VazbaVO vazbaVO : vazbaUpdate) {
                    if (!checkFile(vazbaVO.getContent(), vazbaVO.getVydaniStav()))
                        transfer.add(vazbaVO.getContent());
                }
            }
        }

        for (RamecekIdentVO ramecekVO : rameckyUpdate) {
            if (!checkFile(ramecekVO.getContent(), ramecekVO.getVydaniStav()))
                transfer.add(ramecekVO.getContent());
        }

        for (PozadiIdentVO pozadiVO : pozadiUpdate) {
            if (!checkFile(pozadiVO.getContent(), pozadiVO.getVydaniStav()))
                transfer.add(pozadiVO.getContent());
        }

        // Categories are fetched from the content service only here and go into the same
        // content.xml as backgrounds, frames and template groups.
        ContentBinder.writeToXML(pozadiUpdate, rameckyUpdate,
                CreatorServices.getContentService().getKategorie(),
                skupinySablonUpdate,
                CreatorMain.getContent().getAbsolutePath() + "/content.xml");

        log.info("Timing update; " + (new Date().getTime() - t));
        return transfer;
    }

    /**
     * Order matters here. Currencies are read before states because readStatyFromXML takes the
     * currency map, and categories are read before backgrounds because each background is linked
     * to its category through getKategorie(long). Products, backgrounds and frames keep their
     * previous contents when their binder returns null.
     */
    public void load() throws ContentInvalidException {
        // content - load help, table
        Lokalizace.instance().loadFromProperties();

        meny = TablesBinder.readMenyFromXML(CreatorMain.getContent().getAbsolutePath() + "/table.xml");
        log.debug("Load meny: " + meny.size());

        staty = TablesBinder.readStatyFromXML(CreatorMain.getContent().getAbsolutePath() + "/table.xml", meny);
        log.debug("Load staty: " + staty.size());

        jazyky = TablesBinder.readJazykyFromXML(CreatorMain.getContent().getAbsolutePath() + "/table.xml");
        log.debug("Load jazyky: " + jazyky.size());

        kategorie = ContentBinder.readKategorieFromXML(CreatorMain.getContent().getAbsolutePath() + "/content.xml");
        skupinySablon = ContentBinder.readSkupinySablonFromXML(CreatorMain.getContent().getAbsolutePath() + "/content.xml");

        // produkty + formaty
        ArrayList<ProduktVO> produktyVOs = ProduktyBinder.readFromXML(CreatorMain.getContent().getAbsolutePath() + "/products.xml");
        if (produktyVOs != null) {
            produkty.clear();
            for (ProduktVO produktIdentVO : produktyVOs)
                produkty.add(new Produkt(produktIdentVO));

            log.debug("Load produkty: " + produkty.size());
        }

        ArrayList<PozadiIdentVO> pozadiIdent = ContentBinder.readPozadiFromXML(CreatorMain.getContent().getAbsolutePath() + "/content.xml");
        if (pozadiIdent != null) {
            pozadi.clear();
            for (PozadiIdentVO pozadiIdentVO : pozadiIdent)
                pozadi.add(new ResourcePozadi(pozadiIdentVO, getKategorie(pozadiIdentVO.getKategorie())));

            log.debug("Load pozadi: " + pozadi.size());
        }
        // Sorts by the natural order of ResourcePozadi; this also runs when the read returned
        // null, so it reorders whatever backgrounds were already loaded.
        Collections.sort(pozadi);

        ArrayList<RamecekIdentVO> rameckyIdent = ContentBinder.readRameckyFromXML(CreatorMain.getContent().getAbsolutePath() + "/content.xml");
        if (rameckyIdent != null) {
            ramecky.clear();
            for (RamecekIdentVO ramecekIdentVO : rameckyIdent)
                ramecky.add(new ResourceRamecek(ramecekIdentVO));

            log.debug("Load ramecky: " + ramecky.size());
        }
    }

    /**
     * Checks products with their formats and bindings, then backgrounds, then frames, and stops at
     * the first missing resource; the exception message carries that item's id appended to the
     * text.
     */
    public void check() throws ContentInvalidException {
        // check content
        if ((pozadi != null) & (ramecky != null) & (produkty != null)) {
            for (Produkt p : produkty) {
                if (!checkFile(p.getVo().getContent(), p.getVo().getVydaniStav()))
                    throw new ContentInvalidException("Missing product content" + p.getVo().getId());

                for (Format f : p.getFormaty()) {
                    if (!checkFile(f.getVo().getContent(), f.getVo().getVydaniStav()))
                        throw new ContentInvalidException("Missing format content" + f.getVo().getId());

                    for (Vazba v : f.getVazby()) {
                        if (!checkFile(v.getVo().getContent(), v.getVo().getVydaniStav()))
                            throw new ContentInvalidException("Missing binding content " + v.getVo().getId());
                    }
                }
            }

            for (ResourcePozadi p : pozadi)
                if (!checkFile(p.getVo().getContent(), p.getVo().getVydaniStav()))
                    throw new ContentInvalidException("Missing background content" + p.getVo().getId());

            for (ResourceRamecek r : ramecky)
                if (!checkFile(r.getVo().getContent(), r.getVo().getVydaniStav()))
                    throw new ContentInvalidException("Missing border content" + r.getVo().getId());
        } else
            throw new ContentInvalidException(Lokalizace.get("update.mandatory"));
    }

    /**
     * Content in state VYRAZENO, or with no identifier, counts as present. Otherwise both files
     * named from the id must exist: for id 42 these are "42-pracovni" and "42-nahled" in the
     * content directory, and if either one is missing the result is false.
     */
    private boolean checkFile(ContentIdentifikatorVO content, VydaniStav vydaniStav) {
        if (VydaniStav.VYRAZENO.equals(vydaniStav))
            return true;
        if (content != null) {
            File resource = new File(CreatorMain.getContent().getAbsolutePath() + "/" + content.getId() + "-pracovni");
            File nahled = new File(CreatorMain.getContent().getAbsolutePath() + "/" + content.getId() + "-nahled");
            return resource.exists() & nahled.exists();
        } else
            return true;
    }

    public ArrayList<ResourcePozadi> getPozadi() {
        return pozadi;
    }

    /**
     * A null category returns the live background list itself; any other value returns a new list
     * of the backgrounds whose category equals it, which is empty when none match.
     */
    public List<ResourcePozadi> getPozadiDleKateogrie(Long kategorie) {
        if (kategorie == null)
            return getPozadi();
        else {
            ArrayList<ResourcePozadi> r = new ArrayList<ResourcePozadi>();
            for (ResourcePozadi p : getPozadi())
                if (p.getVo().getKategorie().equals(kategorie))
                    r.add(p);
            return r;
        }
    }

    /**
     * A string that Long.parseLong rejects, null included, yields null rather than an exception,
     * just like an unknown id.
     */
    public ResourcePozadi getPozadi(String id) {
        try {
            return getPozadi(Long.parseLong(id));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Linear scan that returns the first background with a matching id, or null when none matches
     * or nothing is loaded.
     */
    public ResourcePozadi getPozadi(long id) {
        for (ResourcePozadi Pozadi : pozadi) {
            if (Pozadi.getVo().getId().equals(id))
                return Pozadi;
        }
        return null;
    }

    public ArrayList<Produkt> getProdukty() {
        return produkty;
    }

    /**
     * Linear scan over the loaded products; the first match wins, and null means no product has
     * that id.
     */
    public Produkt getProdukt(long id) {
        for (Produkt produkt : produkty) {
            if (produkt.getVo().getId().equals(id))
                return produkt;
        }
        return null;
    }

    public ArrayList<ResourceRamecek> getRamecky() {
        return ramecky;
    }

    /**
     * Same rule as getPozadiDleKateogrie: null gives the live frame list, and any other value
     * gives a new filtered list.
     */
    public List<ResourceRamecek> getRameckyDleKateogrie(Long kategorie) {
        if (kategorie == null)
            return getRamecky();
        else {
            ArrayList<ResourceRamecek> r = new ArrayList<ResourceRamecek>();
            for (ResourceRamecek ramecek : getRamecky())
                if (ramecek.getVo().getKategorie().equals(kategorie))
                    r.add(ramecek);
            return r;
        }
    }

    /**
     * Non-numeric or null ids give null, as in getPozadi(String).
     */
    public ResourceRamecek getRamecek(String id) {
        try {
            return getRamecek(Long.parseLong(id));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public ResourceRamecek getRamecek(long id) {
        for (ResourceRamecek Ramecek : ramecky) {
            if (Ramecek.getVo().getId().equals(id))
                return Ramecek;
        }
        return null;
    }

    /**
     * Loads the file named by the bare id in the content directory, not the "-pracovni" or
     * "-nahled" files that checkFile looks for.
     */
    public ImageIcon getIcon(long id) {
        return new ImageIcon(CreatorMain.getContent().getAbsolutePath() + "/" + id);
    }

    public ArrayList<JazykVO> getJazyky() {
        return jazyky;
    }

    /**
     * Needs an exact match on the language code; returns null when nothing matches or before load.
     */
    public JazykVO getJazyk(String kod) {
        for (JazykVO jazykVO : jazyky) {
            if (jazykVO.getKod().equals(kod))
                return jazykVO;
        }
        return null;
    }

    /**
     * Returns a new one-element list that holds only the default state, not the loaded staty; that
     * element is null when no default is found.
     */
    public List<StatVO> getStaty() {
        ArrayList<StatVO> list = new ArrayList<StatVO>();
        list.add(getDefaultStat());
        return list;
    }

    /**
     * Fetched from the service on the first call and then cached. getDefaultPobocka takes the
     * first branch from here.
     */
    public List<PobockaVO> getPobocky() {
        if (pobocky == null)
            pobocky = Arrays.asList(CreatorServices.getKlientService().getPobocky());

        return pobocky;
    }

    public StatVO getStat(String kod) {
        for (StatVO statVO : staty) {
            if (statVO.getKod().equals(kod))
                return statVO;
        }
        return null;
    }

    /**
     * The fallback to the first loaded state runs only when the lookup throws; a configured code
     * that matches no state returns null with no fallback. With no states loaded, next() throws
     * NoSuchElementException and the result is null.
     */
    public StatVO getDefaultStat() {
        try {
            return getStat(Konfigurace.instance().getProperty("defaultStat"));
        } catch (Exception ex) {
            log.warn("defaultStat error");
            try {
                return staty.iterator().next();
            } catch (Exception exx) {
                log.error("staty not defined");
                return null;
            }
        }
    }

    /**
     * An empty branch list makes next() throw NoSuchElementException, and any failure while
     * fetching the branches is caught as well; both cases return null.
     */
    public PobockaVO getDefaultPobocka() {
        try {
            return getPobocky().iterator().next();
        } catch (Exception ex) {
            log.warn("pobocky not defined");
            return null;
        }
    }

    /**
     * Tries the configured defaultMena code, then CZK, then EUR, taking the first one present in
     * the loaded map. A failure reading or parsing the configured value is logged and falls
     * through; the result is null only if none of the three is loaded.
     */
    public MenaVO getMena() {
        MenaVO mena = null;
        try {
            mena = meny.get(MenaKod.fromString(Konfigurace.instance().getProperty("defaultMena")));
        } catch (Exception ex) {
            log.error("defaultMena", ex);
        }

        if (mena == null)
            mena = meny.get(MenaKod.CZK);

        if (mena == null)
            mena = meny.get(MenaKod.EUR);

        return mena;
    }

    public List<KategorieVO> getKategorie() {
        return kategorie;
    }

    public KategorieVO getKategorie(long id) {
        for (KategorieVO kategorieVO : kategorie) {
            if (kategorieVO.getId().equals(id))
                return kategorieVO;
        }
        return null;
    }

    public List<Tema> getTemata() {
        return temata;
    }

    public List<Tema> getUzivatelskaTemata() {
        return uzivatelskaTemata;
    }

    /**
     * Themes without a category belong to every category: for kategorie 5 the result holds the
     * themes with category 5 plus all themes with none. A null argument returns the live list.
     */
    public List<Tema> getTemata(Long kategorie) {
        if (kategorie == null)
            return getTemata();
        else {
            ArrayList<Tema> result = new ArrayList<Tema>();
            for (Tema tema : getTemata())
                if ((tema.getKategorieId() == null) || (tema.getKategorieId().equals(kategorie)))
                    result.add(tema);

            return result;
        }
    }

    public List<SkupinaSablonVO> getSkupinySablon() {
        return skupinySablon;
    }

    /**
     * Linear search by id over the loaded groups; returns null when none matches.
     */
    public SkupinaSablonVO getSkupinaSablon(long id) {
        for (SkupinaSablonVO skupinaSablon : skupinySablon)
            if (skupinaSablon.getId() == id)
                return skupinaSablon;

        return null;
    }

    /**
     * Searches each group's templates in group order and returns the first match, so a template
     * with the same id in a later group is never returned.
     */
    public SablonaVO getSablona(long id) {
        for (SkupinaSablonVO skupinaSablon : skupinySablon)
            for (SablonaVO elem : skupinaSablon.getSablony())
                if (elem.getId().equals(id))
                    return elem;
        return null;
	}

	/**
	 * Replaces the template groups straight from the service without rewriting content.xml, so a
	 * later load restores the groups stored in that file.
	 */
	public void liveUpdate() {
		skupinySablon = Arrays.asList(CreatorServices.getSkupinySablonService().getSkupinySablon());
	}

}
