/*
 * Base class for calendar renderers that build layout boxes from a CalendarProjekt and an indexed
 * list of GregorianCalendar entries. The caller must set the project and fill the list before
 * calling either init method, because the helpers read projekt and index the list directly.
 * Subclasses supply initBoxVnitrni; initBoxTitulni gives a shared title page. The year and month
 * helpers format list entries. The root-box helpers differ only in height and widen slightly when
 * the project format is landscape.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.TextBox;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;
import cz.teltazo.bestphotobook.utils.CreatorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractVykreslovacCalendar {

	protected Logger log = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * This is set only through the int constructor and stays 0 with the no-argument constructor.
	 */
	private int multiplier;
	/** projekt mozno pouzit gettery */
	private CalendarProjekt projekt;
	private String title;
	/**
	 * Entry 0 is the first date. getRokRange reads the first and last entries, so it throws
	 * IndexOutOfBoundsException on an empty list.
	 */
	private ArrayList<GregorianCalendar> gregorianCalendar = new ArrayList<>();

	public AbstractVykreslovacCalendar() {
	}

	public AbstractVykreslovacCalendar(int multiplier) {
		this();
		this.multiplier = multiplier;
	}

	public AbstractBox initBoxTitulni() {
		FontSizer font = getFont1();
		AbstractBox root = getRoot1();
		// The title uses the large relative size 40f and the envelope colour.
		root.add(new TextBox(Alignment.CENTER, getTitle(), font.getRelative(1, 40f), getProjekt().getBarvaObalka(), false));
		return root;
	}
	
	public abstract AbstractBox initBoxVnitrni();
	
	public boolean isLandscape() {
		// The page is landscape exactly when the global project's format id equals 7; every other
		// id is treated as portrait.
		return ProjektManager.getGlobal().getFormat().getVo().getId() == 7;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	protected String getRokString() {
		return String.valueOf(getProjekt().getRok());
	}

	protected String getRokString(int index) {
		return String.valueOf(getGregorianCalendar(index).get(Calendar.YEAR));
	}

	/**
	 * The result compares the years of the first and last entries, not the smallest and largest.
	 * Equal years give a single number; otherwise it gives "first - last".
	 */
	protected String getRokRange() {
		int min = getGregorianCalendar(0).get(Calendar.YEAR);
		int max = getGregorianCalendar(getGregorianCalendar().size()-1).get(Calendar.YEAR);
		if (min == max) {
			return String.valueOf(min);
		} else {
			return min+" - "+max;
		}
	}

	@Deprecated
	protected int getRokInt() {
		return getGregorianCalendar(0).get(Calendar.YEAR);
	}

	protected int getRokInt(int index) {
		return getGregorianCalendar(index).get(Calendar.YEAR);
	}

	@Deprecated
	protected int getMesicInt() {
		return getGregorianCalendar(0).get(Calendar.MONTH);
	}

	protected int getMesicInt(int index) {
		return getGregorianCalendar(index).get(Calendar.MONTH);
	}

	@Deprecated
	protected String getMesicString() {
		// The month is formatted with the pattern "MMMMM" in the project's locale, which is read
		// through the field, so setProjekt must have been called.
		return CreatorUtils.formatCalendar(getGregorianCalendar(0),"MMMMM", true, projekt.getLocale());
	}

	protected String getMesicString(int index) {
		return CreatorUtils.formatCalendar(getGregorianCalendar(index),"MMMMM", true, projekt.getLocale());
	}
	
	protected String getMesicString(GregorianCalendar gc) {
		return CreatorUtils.formatCalendar(gc,"MMMMM", true, projekt.getLocale());
	}
	
	/**
	 * getRoot0, getRoot1 and getRoot2 differ only in height (17, 20, 30). Each is 86 wide in
	 * portrait and 90 in landscape, bottom-aligned, with 0.2 vertical padding.
	 */
	protected AbstractBox getRoot0() {
		AlignedBox root = new AlignedBox(Alignment.BOTTOM, 86, 17);
		if (isLandscape()) {
			root =  new AlignedBox(Alignment.BOTTOM, 90, 17);
		}
		root.setPaddingVertical(0.2f);
		return root;
	}

	protected AbstractBox getRoot1() {
		AlignedBox root = new AlignedBox(Alignment.BOTTOM, 86, 20);
		if (isLandscape()) {
			root =  new AlignedBox(Alignment.BOTTOM, 90, 20);
		}
		root.setPaddingVertical(0.2f);
		return root;
	}
	
	protected AbstractBox getRoot2() {
		AlignedBox root = new AlignedBox(Alignment.BOTTOM, 86, 30);
		if (isLandscape()) {
			root =  new AlignedBox(Alignment.BOTTOM, 90, 30);
		}
		root.setPaddingVertical(0.2f);
		return root;
	}

	
	/**
	 * The three font helpers differ only in font family; each is sized from the project's vazba.
	 */
	protected FontSizer getFont1() {
		return new FontSizer("Trebuchet MS",getProjekt().getVazba());
	}
	
	protected FontSizer getFont2() {
		return new FontSizer("Arial",getProjekt().getVazba());
	}

	protected FontSizer getFont3() {
		return new FontSizer("Courier New",getProjekt().getVazba());
	}

	public CalendarProjekt getProjekt() {
		return projekt;
	}

	public void setProjekt(CalendarProjekt projekt) {
		this.projekt = projekt;
	}

	public GregorianCalendar getGregorianCalendar(int index) {
		return gregorianCalendar.get(index);
	}

	/**
	 * An index below the size replaces that entry; otherwise add(index, ...) inserts. ArrayList
	 * accepts an insert only at index == size, so with 2 entries index 2 appends, while index 3
	 * throws IndexOutOfBoundsException.
	 */
	public void setGregorianCalendar(int index, GregorianCalendar gregorianCalendar) {
		if (this.gregorianCalendar.size()>index) {
			this.gregorianCalendar.set(index, gregorianCalendar);
		} else {
			this.gregorianCalendar.add(index, gregorianCalendar);
		}
	}

	/**
	 * This returns the live list, so changes made by the caller change what the helpers read.
	 */
	public ArrayList<GregorianCalendar> getGregorianCalendar() {
		return gregorianCalendar;
	}
	
}
