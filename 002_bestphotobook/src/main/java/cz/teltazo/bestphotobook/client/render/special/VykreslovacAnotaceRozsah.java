/*
 * Lists annotation ranges, each giving its field names as numbered strings; fieldNames builds them
 * once and caches them.
 */
package cz.teltazo.bestphotobook.client.render.special;

public enum VykreslovacAnotaceRozsah {

    TYDEN() {

        @Override
        String[] getFieldNames() {
            return sequence(7, null, null);
        }
    },
    TYDEN2() {

        @Override
        String[] getFieldNames() {
            // TYDEN2 gives fourteen names, "0" to "13".
            return sequence(14, null, null);
        }
    },
    MESIC() {

        @Override
        String[] getFieldNames() {
            // MESIC and MESIC4 both give 31 names, "0" to "30".
            return sequence(31, null, null);
        }
    },
    MESIC4() {

        @Override
        String[] getFieldNames() {
            return sequence(31, null, null);
        }
    };
    /**
     * Filled lazily by fieldNames. A null from getFieldNames becomes an empty array, so fieldNames
     * never returns null.
     */
    String[] fieldNames;

    public String[] fieldNames() {
        if (fieldNames == null) {
            fieldNames = getFieldNames();
            if (fieldNames == null) {
                fieldNames = new String[0];
            }
        }
        return fieldNames;
    }

    abstract String[] getFieldNames();

    /**
     * Builds cnt strings, each the index set between an optional prefix and suffix; sequence(3,
     * null, null) gives "0", "1", "2".
     */
    private static String[] sequence(int cnt, String pre, String suf) {
        String[] array = new String[cnt];
        for (int i = 0; i < cnt; i++) {
            StringBuilder sb = new StringBuilder();
            if (pre != null) {
                sb.append(pre);
            }
            sb.append(i);
            if (suf != null) {
                sb.append(suf);
            }
            array[i] = sb.toString();
        }
        return array;
    }
}
