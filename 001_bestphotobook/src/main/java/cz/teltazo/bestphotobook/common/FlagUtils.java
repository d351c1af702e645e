/*
 * Parses a comma-separated flag string into a set of tokens and answers membership queries. Tokens
 * are not trimmed, so "A, B" stores " B". A null string leaves the set empty.
 */
package cz.teltazo.bestphotobook.common;

import java.util.HashSet;
import java.util.StringTokenizer;

public class FlagUtils {
    
    public enum FlagsVazba {
        ObalkaSpojena,
        ObalkaHrbet,
        PoradiDuplex1,
        PoradiDuplex2,
        Multiplex2,
        Multiplex4,
        SpadLinearni,
    };
    
    public FlagUtils(String flags) {
        if (flags == null) {
            return;
        }

        StringTokenizer st = new StringTokenizer(flags, ",");
        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            tokens.add(s);
        }
    }

    HashSet<String> tokens = new HashSet<String>();

    public boolean hasFlag(String flag) {
        return (flag == null) ? false : tokens.contains(flag);
    }

    public boolean hasFlag(FlagsVazba flag) {
        // Looks up the enum constant's name(), so stored tokens must match the constant spelling
        // exactly.
        return (flag == null) ? false : hasFlag(flag.name());
    }
}
