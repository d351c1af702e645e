/*
 * Base model for date-driven products: it holds a year, a column count, a theme, colour settings,
 * a locale dictionary and fonts loaded from bundled TrueType files. Each setter stores its value
 * and calls fireStrukturaChanged so listeners can redraw. setLocale must run before getLocale or
 * getCalendarUtils, since both read state it sets. The calendar helpers turn a year and a page
 * index into the first day shown on that page for day, week and month layouts.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.render.special.calendar.CalendarUtils;
import cz.teltazo.utils.i18n.Dictionary;
import cz.teltazo.utils.i18n.I18nUtils;

import java.awt.Color;
import java.awt.Font;
import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

public abstract class AbstractDateProjekt extends Projekt {
  protected Color barvaNormalniText = Color.BLACK;
  protected Color barvaNormalniFill = new Color(204, 204, 255);
  protected Color barvaZvyrazneniText = Color.RED;
  protected Color barvaZvyrazneniFill = new Color(255, 204, 204);
  protected Color barvaPozadi = Color.WHITE;
  protected Color barvaObalka = Color.BLACK;
  /**
   * Set only by setLocale; getLocale and saving the locale read through it.
   */
  protected Dictionary dictionary;
  protected int rok;
  protected int sloupcu;
  protected String tema = "1";
  private CalendarUtils calendarUtils;

  /**
   * Keys are the logical names "text", "textBold", "title" and "titleBold" set in the constructor.
   */
  HashMap<String, Font> fonts = new HashMap();

  public AbstractDateProjekt() {
    registerFont("text", "PTSans-Regular");
    registerFont("textBold", "PTSans-RegularBold");
    registerFont("title", "PTSans-Caption");
    registerFont("titleBold", "PTSans-CaptionBold");
  }

  /**
   * Loads "/<fileName>.ttf" from the classpath. If the file is missing or unreadable the exception
   * is printed and the key stays unmapped, so getFont returns null for it; the stream is closed in
   * every case.
   */
  private void registerFont(String fontName, String fileName) {
    InputStream fontStream = null;
    try {
      fontStream =
          AbstractDateProjekt.class.getResourceAsStream("/" + fileName + ".ttf");
      Font font = Font.createFont(Font.TRUETYPE_FONT, fontStream);
      fonts.put(fontName, font);
    } catch (Exception ex) {
      ex.printStackTrace();
      return;
    } finally {
      IOUtils.closeQuietly(fontStream);
    }
  }

  public CalendarUtils getCalendarUtils() {
    // Built lazily from the dictionary's locale; setLocale replaces it directly, so it always
    // follows the latest locale.
    if (calendarUtils == null) {
      calendarUtils = new CalendarUtils(this.getLocale());
    }
    return calendarUtils;
  }

  public void setLocale(Locale locale) {
    dictionary = I18nUtils.getDictionary(locale);
    calendarUtils = new CalendarUtils(locale);
    fireStrukturaChanged();
  }

  public String getTema() {
    return tema;
  }

  public void setTema(String tema) {
    this.tema = tema;
    fireStrukturaChanged();
  }

  public Color getBarvaNormalniText() {
    return barvaNormalniText;
  }

  public Color getBarvaNormalniFill() {
    return barvaNormalniFill;
  }

  public Color getBarvaZvyrazneniText() {
    return barvaZvyrazneniText;
  }

  public Color getBarvaZvyrazneniFill() {
    return barvaZvyrazneniFill;
  }

  public Font getFont(String fontName) {
    return fonts.get(fontName);
  }

  /**
   * Each getFont* method passes a base font from the map and getVazba() to FontSizer and returns
   * its getRelative result for the given size.
   */
  public Font getFontText(float relativeSize) {
    return new FontSizer(getFont("text"), getVazba()).getRelative(
        relativeSize);
  }

  public Font getFontText(int style, float relativeSize) {
    return new FontSizer(getFont("textBold"), getVazba())
        .getRelative(relativeSize);
  }

  public Font getFontTitle(float relativeSize) {
    return new FontSizer(getFont("title"), getVazba()).getRelative(
        relativeSize);
  }

  public Font getFontTitle(int style, float relativeSize) {
    return new FontSizer(getFont("titleBold"), getVazba()).getRelative(
        relativeSize);
  }

  public Font getFontNumber(float relativeSize) {
    return new FontSizer(getFont("text"), getVazba()).getRelative(
        relativeSize);
  }

  public Font getFontNumber(int style, float relativeSize) {
    return new FontSizer(getFont("textBold"), getVazba())
        .getRelative(relativeSize);
  }

  public Dictionary getDictionary() {
    return dictionary;
  }

  public Locale getLocale() {
    return dictionary.getLocale();
  }

  public int getRok() {
    return rok;
  }

  public void setBarvaNormalniText(Color barvaNormalniText) {
    this.barvaNormalniText = barvaNormalniText;
    fireStrukturaChanged();
  }

  public void setBarvaNormalniFill(Color barvaNormalniFill) {
    // A null colour is ignored and no change event fires.
    if (barvaNormalniFill == null)
      return;
    this.barvaNormalniFill = barvaNormalniFill;
    fireStrukturaChanged();
  }

  public void setBarvaZvyrazneniText(Color barvaZvyrazneniText) {
    if (barvaZvyrazneniText == null)
      return;
    this.barvaZvyrazneniText = barvaZvyrazneniText;
    fireStrukturaChanged();
  }

  public void setBarvaZvyrazneniFill(Color barvaZvyrazneniFill) {
    if (barvaZvyrazneniFill == null)
      return;
    this.barvaZvyrazneniFill = barvaZvyrazneniFill;
    fireStrukturaChanged();
  }

  public Color getBarvaPozadi() {
    return barvaPozadi;
  }

  public void setBarvaPozadi(Color barvaPozadi) {
    if (barvaPozadi == null)
      return;
    this.barvaPozadi = barvaPozadi;
    fireStrukturaChanged();
  }

  public Color getBarvaObalka() {
    return barvaObalka;
  }

  public void setBarvaObalka(Color barvaObalka) {
    if (barvaObalka == null)
      return;
    this.barvaObalka = barvaObalka;
    fireStrukturaChanged();
  }

  public void setRok(int rok) {
    this.rok = rok;
    fireStrukturaChanged();
  }

  public int getSloupcu() {
    return sloupcu;
  }

  public void setSloupcu(int sloupcu) {
    this.sloupcu = sloupcu;
    fireStrukturaChanged();
  }

  /**
   * Steps back only while needed, so the result is the last Monday on or before 1 January. If 1
   * January is a Monday, it returns 1 January itself.
   */
  public GregorianCalendar get1stMonday(int rok) {
    GregorianCalendar gc = new GregorianCalendar(new Locale("cs", "CZ"));
    gc.set(rok, Calendar.JANUARY, 1);
    // DAY_OF_WEEK is checked against MONDAY regardless of the calendar's locale. Example: when 1
    // January is a Wednesday, two steps back reach 30 December of the previous year.
    while (gc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
      gc.add(Calendar.DAY_OF_WEEK, -1);
    }
    return gc;
  }

  /**
   * Page is a zero-based day offset: page 0 gives 1 January and page 31 gives 1 February; larger
   * pages roll into the next year.
   */
  public GregorianCalendar getDayCalendar(int rok, int page) {
    GregorianCalendar gc = new GregorianCalendar(rok, Calendar.JANUARY, 1);
    gc.add(Calendar.DAY_OF_YEAR, page);
    return gc;
  }

  /**
   * Adding one WEEK_OF_YEAR moves seven days, so page n starts n weeks after the Monday from
   * get1stMonday, and page 0 is that Monday.
   */
  public GregorianCalendar getWeekCalendar(int rok, int page) {
    GregorianCalendar gc = get1stMonday(rok);
    gc.add(Calendar.WEEK_OF_YEAR, page);
    return gc;
  }

  public GregorianCalendar getMonthCalendar(int rok, int page) {
    // Page is passed as the month, which Calendar counts from zero, so page 0 is 1 January and
    // page 11 is 1 December.
    GregorianCalendar gc = new GregorianCalendar(rok, page, 1);
    return gc;
  }
}
