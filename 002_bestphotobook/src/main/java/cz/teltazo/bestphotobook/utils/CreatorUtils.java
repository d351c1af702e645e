package cz.teltazo.bestphotobook.utils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Calendar texts in the project's language and escaping of texts for properties files.
 */
public final class CreatorUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private CreatorUtils() {
    }

    /**
     * Name of the day in the locale. The day uses the Calendar constants SUNDAY (1) to
     * SATURDAY (7); 8 is Sunday again, so a week counted from MONDAY (2) ends with 8.
     */
    public static String getDayName(int dayOfWeek, Locale locale, boolean upperFirst) {
        int day = (dayOfWeek - 1) % 7 + 1;
        String name = new DateFormatSymbols(locale).getWeekdays()[day];
        return upperFirst ? upperFirst(name, locale) : name;
    }

    /**
     * Names of the months January to December in the locale, in the form that stands alone as a title
     * ("leden" in Czech), not the form inside a date ("5. ledna") that DateFormatSymbols.getMonths gives
     * since JDK 8 for such languages.
     */
    public static String[] getMonthNames(Locale locale) {
        String[] names = new String[12];
        Calendar calendar = Calendar.getInstance(locale);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int month = 0; month < names.length; month++) {
            calendar.set(Calendar.MONTH, month);
            names[month] = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG_STANDALONE, locale);
        }
        return names;
    }

    /**
     * Formats the date with a SimpleDateFormat pattern, e.g. "MMMMM" for the month name or "d. M.".
     */
    public static String formatCalendar(Calendar calendar, String pattern, boolean upperFirst, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(calendar.getTimeZone());
        String text = format.format(calendar.getTime());
        return upperFirst ? upperFirst(text, locale) : text;
    }

    private static String upperFirst(String s, Locale locale) {
        if (s.isEmpty()) {
            return s;
        }
        return s.substring(0, 1).toUpperCase(locale) + s.substring(1);
    }

    /**
     * Escapes a key or value the way Properties.store writes it: backslash, tab, newline, carriage
     * return, form feed and the characters = : # ! get a backslash; a space only when escapeSpace
     * is set (keys) or at the start; with escapeUnicode every character outside printable ASCII
     * becomes a backslash-u sequence with four hex digits.
     */
    public static String escapeAscii(String text, boolean escapeSpace, boolean escapeUnicode) {
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case ' ':
                    if (i == 0 || escapeSpace) {
                        sb.append('\\');
                    }
                    sb.append(' ');
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '=':
                case ':':
                case '#':
                case '!':
                    sb.append('\\').append(c);
                    break;
                default:
                    if ((c < 0x0020 || c > 0x007e) && escapeUnicode) {
                        sb.append("\\u");
                        sb.append(HEX[(c >> 12) & 0xF]);
                        sb.append(HEX[(c >> 8) & 0xF]);
                        sb.append(HEX[(c >> 4) & 0xF]);
                        sb.append(HEX[c & 0xF]);
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
