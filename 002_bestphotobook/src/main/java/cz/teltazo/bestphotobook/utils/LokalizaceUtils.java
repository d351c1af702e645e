/*
 * Resolves localized text from a single string of comma-separated code=text pairs, picking the
 * pair for the language reported by Lokalizace and falling back to the English pair. A lazily
 * created shared instance backs the static string helper.
 */
package cz.teltazo.bestphotobook.utils;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Nástroj jazykové mutace
 * 
 */
public class LokalizaceUtils {

    protected Logger log = LoggerFactory.getLogger(getClass());

    private static LokalizaceUtils instance;

    public static LokalizaceUtils instance() {

        if (instance == null) {

            instance = new LokalizaceUtils();
        }

        return instance;
    }

    public static String string(String tokeny) {

        return instance().getString(tokeny);
    }

    public String getString(String tokeny) {

        String ret = getString(tokeny, Lokalizace.instance().getJazyk());

        if (ret == null) {

            // The "en" pair is used only when the current language has none. The result is null if
            // neither exists, e.g. "cs=Ahoj" with language de.
            ret = getString(tokeny, "en");
        }

        return ret;
    }

    public String getString(String tokeny, String kod) {

        if (tokeny != null) {

            // Splitting on commas means a text cannot contain a comma. For "cs=Ahoj,en=Hello" with
            // kod "en", the second token matches and "Hello" is returned; the first matching pair
            // wins.
            StringTokenizer st = new StringTokenizer(tokeny, ",");

            while (st.hasMoreTokens()) {

                String s = st.nextToken();

                try {

                    String k = s.substring(0, s.indexOf('='));

                    if (k.equals(kod)) {

                        return s.substring(s.indexOf('=') + 1);
                    }

                } catch (Exception ex) {

                    // A token with no '=' makes indexOf return -1 and substring throw. The token
                    // is logged and the remaining tokens are still tried.
                    log.error("chyba v tokenu " + s, ex);
                }
            }
        }

        return null;
    }
}
