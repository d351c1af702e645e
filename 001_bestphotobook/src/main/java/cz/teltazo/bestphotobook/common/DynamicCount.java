/*
 * Names five kinds of dynamic count as string constants. The values array lists all five in
 * declaration order, so code can iterate over them.
 */
package cz.teltazo.bestphotobook.common;

public class DynamicCount {

    public static final String DAYS_IN_MONTH = "DaysInMonth";

    public static final String WEEKS_IN_YEAR = "WeeksInYear";

    public static final String WEEKS_IN_MONTH = "WeeksInMonth";

    public static final String WEEKSDOUBLE_IN_YEAR = "WeeksDoubleInYear";

    public static final String WEEKSDOUBLE_IN_MONTH = "WeeksDoubleInMonth";

    public static String[] values = new String[] { DAYS_IN_MONTH, WEEKS_IN_YEAR, WEEKS_IN_MONTH, WEEKSDOUBLE_IN_YEAR,
            WEEKSDOUBLE_IN_MONTH, };
}
