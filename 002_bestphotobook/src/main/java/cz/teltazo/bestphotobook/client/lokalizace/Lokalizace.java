/*
 * Holds the localized texts as one Properties table per language code, read from
 * i18n_<code>.properties files in the content directory, and answers lookups in the current
 * language. instance() creates the single object and loads it on first use. Loading ends by
 * choosing a language, so static lookups made before then get a placeholder. Every key that is
 * loaded or looked up is reported to a GetHook that counts usage. writeToProperties goes the other
 * way and writes keys and values into one properties file per language.
 */
package cz.teltazo.bestphotobook.client.lokalizace;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.LokalizacniHodnotaVO;
import cz.teltazo.bestphotobook.dock.model.lokalizace.LokalizacniKlicVO;
import cz.teltazo.bestphotobook.utils.CreatorUtils;
import cz.teltazo.utils.i18n.I18nUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class Lokalizace
{
    protected static Logger log = LoggerFactory.getLogger(Lokalizace.class);
    static final FileFilter i18nFilter = new FileFilter() {
        public boolean accept(File pathname)
        {
            // Only names that start with i18n_ and end with .properties are accepted, so a plain
            // i18n.properties is not loaded as a language.
            return pathname.getName().startsWith("i18n_") & pathname.getName().endsWith(".properties");
        }
    };
    private static String getKod(File file)
    {
        // The code is the text between the last underscore and the last dot; for example,
        // i18n_cs.properties gives cs.
        return file.getName().substring(file.getName().lastIndexOf('_')+1,file.getName().lastIndexOf('.'));
    }
    private static Lokalizace instance;
    public static Lokalizace instance()
    {
        if (instance == null)
        {
            instance = new Lokalizace();
            instance.loadFromProperties();
        }
        return instance;
    }
    /**
     * This method never triggers loading. Before instance() has run it returns <localized>, and
     * any exception from the lookup becomes <error> instead of propagating.
     */
    public static String get(String key)
    {
        if (instance == null)
            return "<localized>";
        else
            try {
                return instance.getString(key);
            } catch (Exception ex) {
                return "<error>";
            }

    }

    // Hook for statistics and debug
    public static interface GetHook
    {
        public void setString(String key);
        public void getString(String key);
    }
    private GetHook hook = new LokalizaceStatistika();


    private String jazyk;
    private ArrayList<Locale> locales = new ArrayList<Locale>();

    // this data contains localized texts + lokalizacni klice
    private HashMap<String, Properties> properties = new HashMap<String, Properties>();

    public void loadFromProperties()
    {
        properties.clear();
        for (File file : CreatorMain.getContent().listFiles(i18nFilter))
        {
            String kod = getKod(file);
            Properties p = new Properties();
            // The table is registered before it is read, so a file that fails to load still leaves
            // an entry for its code.
            properties.put(kod, p);
            log.debug("Loaded laguage "+kod+" from "+file.getAbsolutePath());
            try (FileInputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (Exception ex)
            {
                log.error("Error loading language "+kod+" from "+file.getAbsolutePath(),ex);
            }
            // Registering every loaded key lets the statistics list keys that are defined but
            // never looked up.
            for (Object klic : p.keySet())
            {
                hook.setString(klic.toString());
            }
        }
        if (CreatorSettings.instance().getJazyk() == null)
        {
            // With no language in settings, the system language code is looked up, "cs" is used
            // if none matches, and the choice is stored back to settings.
            JazykVO sys = ContentManager.instance().getJazyk(Locale.getDefault().getLanguage().toLowerCase());

            String jaz = sys==null ? "cs" : sys.getKod(); // fallback
            CreatorSettings.instance().setJazyk(jaz);
            setJazyk(jaz);
        } else
            setJazyk(CreatorSettings.instance().getJazyk());
    }

    /**
     * Zapise predane klice lokalizace do properties
     * @param collection
     * @param path
     */
    public static void writeToProperties(Collection collection, String path)
    {
        if (collection == null)
            return;
        // One writer is opened per language on first use. FileWriter replaces any existing file,
        // so each file ends up holding only the keys from this collection.
        try {
            HashMap<String, BufferedWriter> writers = new HashMap<String, BufferedWriter>();
            for (Object object : collection)
            {
                LokalizacniKlicVO klic = (LokalizacniKlicVO)object;
                for (LokalizacniHodnotaVO hodnota : klic.getHodnoty())
                {
                    if (hodnota.getJazyk() == null)
                        continue;
                    String jazyk = hodnota.getJazyk().getKod();
                    if (!writers.containsKey(jazyk))
                    {
                        String x = path+"/i18n_"+jazyk+".properties";
                        log.debug("Opening writer "+x);
                        writers.put(jazyk, new BufferedWriter(new FileWriter(x)));
                    }
                    BufferedWriter writer = writers.get(jazyk);
                    // A null value still opens its language's file but writes no line, so lookups
                    // of that key fall back to English or to the key itself.
                    if (hodnota.getHodnota() != null)
                    {
                        String radek = klic.getNazev()+"="+CreatorUtils.escapeAscii(hodnota.getHodnota(), false, true);
                        writer.write(radek, 0, radek.length());
                        writer.newLine();
                    }
                }
            }
            for (BufferedWriter bufferedWriter : writers.values())
            {
                bufferedWriter.close();
            }
        } catch (IOException ex)
        {
            log.error("Error writing i18n",ex);
        }
    }

    public String getJazyk() {
        return jazyk;
    }

    /**
     * V tomto se nastavuje local a zaroven se musi zmenit lokalizace ve swingu
     * @param jazyk
     */
    public void setJazyk(String jazyk) {
        this.jazyk = jazyk;
        locales.clear();
        // The list is rebuilt on each change. It keeps only locales without a country, sorted by
        // language name as shown in the default locale.
        for (Locale locale : Locale.getAvailableLocales())
        {
            if (locale.getCountry().isEmpty())
                locales.add(locale);
        }
        Collections.sort(locales, new Comparator<Locale>()
        {
            public int compare(Locale o1, Locale o2)
            {
                return o1.getDisplayLanguage().compareTo(o2.getDisplayLanguage());
            }
        });
        I18nUtils.setLocale(getLocale());
    }

    public String getStringJazyk(String key, String jazyk)
    {
        // jazyk must be a code with a loaded table; otherwise get returns null and getProperty
        // throws NullPointerException.
        return properties.get(jazyk).getProperty(key);
    }

    public String getString(String key, String def)
    {
        // def is returned only when the current language has no table. A key missing from a loaded
        // table still goes through getString's English and key fallbacks.
        if (properties.get(jazyk) == null)
            return def;
        else
            return getString(key);
    }
    public String getString(String key)
    {
        // Without a table for the current language, the key itself is the text, and the key is
        // registered as known rather than counted as a use.
        if (properties.get(jazyk) == null)
        {
            hook.setString(key);
            return key;
        }
        else
        {
            hook.getString(key);
            String ret = getStringJazyk(key, jazyk);
            // A missing key is looked up in English when an en table is loaded, and otherwise
            // replaced by the key, so a non-null key never yields null.
            if (ret == null && properties.get("en") != null)
                ret = getStringJazyk(key, "en"); // zaloha v anglictine
            if (ret == null)
                ret = key;
            // Multi-line text becomes HTML, which Swing components render with the breaks; for
            // example, A\nB becomes <html><body>A<br>B</body></html>.
            if (ret.contains("\n"))
                ret = "<html><body>"+ret.replaceAll("\n", "<br>")+"</body></html>";
            return ret;
        }
    }
    
    public Locale getLocale()
    {
        return new Locale(getJazyk());
    }

    public ArrayList<Locale> getLocales() {
        return locales;
    }

    public GregorianCalendar getCalendar(int y, int m, int d)
    {
        // The calendar starts at the current time, and set changes only the year, month and day,
        // so the time of day is kept. m is zero-based as in Calendar, so 0 means January.
        GregorianCalendar gc = new GregorianCalendar(getLocale());
        gc.set(y,m,d);
        return gc;
    }
    
    public static void main(String[] args)
    {
    }

    /**
     * Recall properties from services, put into properties dir
     */
    private static void devUpdate() {
        CreatorServices.createInstance("http://dev.example/bestphotobook-dock-eu");
        String out = "/home/user/projects/bestphotobook/creator/src/main/resources";
        // Writes the keys of the unsorted group into the resources directory, then renames the
        // English file to i18n.properties, a name i18nFilter does not match.
        Collection klice = CreatorServices.getLokalizaceService().getKlice("unsorted", true);
        Assert.notNull(klice, "Klice must not be null");
        writeToProperties(klice, out);
        new File(out+"/i18n_en.properties").renameTo(new File(out+"/i18n.properties"));
    }
}
