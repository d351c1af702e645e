/*
 * Base for a book page tied to a Vazba, whose VO supplies the page size and the spad margins. The
 * page index decides whether it is a left or right page. That side, together with whether the type
 * is OBALKA, picks which VO spad value lands on each edge, and getRozmerySpady and
 * getRectangleObsah combine them into the full canvas and the content area inside it. The number
 * cislo only feeds the localized display name. initialize or setVazba must run before any size or
 * spad method, since those dereference vazba.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractStrana extends Entita implements Comparable<AbstractStrana> {

	/**
	 * Types that isVnitrni accepts; OBALKA is not among them.
	 */
	private static final List<TypStrany> typyVnitrni = Arrays.asList(new TypStrany[]{TypStrany.NORMAL, TypStrany.SPECIAL});
	/**
	 * Types that isEditable accepts; any other TypStrany value is not editable.
	 */
	private static final List<TypStrany> typyEditable = Arrays.asList(new TypStrany[]{TypStrany.NORMAL, TypStrany.OBALKA, TypStrany.SPECIAL});

	private Vazba vazba;

	private Integer index;

	/**
	 * Cislo strany slouzi jen pro zobrazeni nazvu.
	 */
	private Integer cislo;

	private SimpleBlockVO simpleBlockVO;

	/**
	 * Null gives an empty string, and any positive number gives the page label. Zero and negative
	 * numbers, such as -1 and -2, give the cover label.
	 */
	public static String getNazev1(Integer cislo) {

		if (cislo == null) {
			return "";
		}
		if (cislo.intValue() > 0) {
			return Lokalizace.get("page");
		}
		return Lokalizace.get("cover");
	}

	/**
	 * Only -1 and -2 map to the front and back cover labels; every other number, including 0, is
	 * printed as digits, so 5 gives "5".
	 */
	public static String getNazev2(Integer cislo) {

		if (cislo == null) {
			return "";
		}
		if (cislo.equals(-1)) {
			return Lokalizace.get("cover.front");
		} else if (cislo.equals(-2)) {
			return Lokalizace.get("cover.back");
		} else {
			return String.valueOf(cislo);
		}
	}

	public abstract TypStrany getTypStrany();

	public void initialize(final Vazba vazba, final Integer index, final SimpleBlockVO simpleBlockVO) {

		this.vazba = vazba;
		this.index = index;
		this.simpleBlockVO = simpleBlockVO;
	}

	public Integer getIndex() {

		return this.index;
	}

	public void setIndex(Integer index) {

		this.index = index;
	}

	public Integer getCislo() {

		return this.cislo;
	}

	public void setCislo(Integer cislo) {

		this.cislo = cislo;
	}

	public Vazba getVazba() {

		return vazba;
	}

	public void setVazba(Vazba vazba) {

		this.vazba = vazba;
	}

	public SimpleBlockVO getBlockVO() {

		return this.simpleBlockVO;
	}

	public void setBlockVO(SimpleBlockVO block) {

		this.simpleBlockVO = block;
	}

	public Dimension getRozmery() {

		return vazba.getRozmery();
	}

	/**
	 * Adds the left and right spad to the width and the top and bottom spad to the height; for a
	 * 1000x800 binding with 10 on every edge it returns 1020x820.
	 */
	public Dimension getRozmerySpady() {

		return new Dimension(vazba.getRozmery().width + getSpadVlevo() + getSpadVpravo(), vazba.getRozmery().height + getSpadNahore() + getSpadDole());
	}

	/**
	 * The content area sits inside the spad: it is offset by the left and top spad and keeps the
	 * binding size, so in the 1000x800 example it starts at (10,10) within the 1020x820 canvas.
	 */
	public Rectangle getRectangleObsah() {

		return new Rectangle(getSpadVlevo(), getSpadNahore(), vazba.getRozmery().width, vazba.getRozmery().height);
	}

	/*
	 * IMPLEMENTED METHODs
	 */

	@Override
	public int compareTo(final AbstractStrana o) {

		// Throws NullPointerException when either page's index is null, because the other index is
		// unboxed inside Integer.compareTo.
		return getIndex().compareTo(o.getIndex());
	}

	@Override
	public String getToolTip() {

		return getNazev();
	}

	@Override
	public String getNazev() {

		return getNazev1(cislo) + " " + getNazev2(cislo);
	}

	public String getNazev1() {

		return getNazev1(cislo);
	}

	public String getNazev2() {

		return getNazev2(this.cislo);
	}

	/**
	 * Even indices are left pages, for example 0 and 2, while 1 is a right page; a page with no
	 * index counts as not left.
	 */
	public boolean isLeva() {

		if (getIndex() == null) {
			return false;
		} else {
			return getIndex() % 2 == 0;
		}
	}

	/**
	 * Vraci, jestli je strana vnitrni (typ NORMAL nebo SPECIAL).
	 */
	public boolean isVnitrni() {

		return typyVnitrni.contains(getTypStrany());
	}

	public boolean isEditable() {

		return typyEditable.contains(getTypStrany());
	}

	/**
	 * On a left page the Vnejsi spad sits on the left edge, and on a right page the Vnitrni one
	 * does.
	 */
	public int getSpadVlevo() {

		if (getTypStrany().equals(TypStrany.OBALKA)) {
			return isLeva() ? this.vazba.getVo().getObalkaSpadVnejsi() : this.vazba.getVo().getObalkaSpadVnitrni();
		} else {
			return isLeva() ? this.vazba.getVo().getStranaSpadVnejsi() : this.vazba.getVo().getStranaSpadVnitrni();
		}
	}

	public int getSpadVnitrni() {

		if (getTypStrany().equals(TypStrany.OBALKA)) {
			return this.vazba.getVo().getObalkaSpadVnitrni();
		} else {
			return this.vazba.getVo().getStranaSpadVnitrni();
		}
	}

	public int getSpadVnejsi() {

		if (getTypStrany().equals(TypStrany.OBALKA)) {
			return this.vazba.getVo().getObalkaSpadVnejsi();
		} else {
			return this.vazba.getVo().getStranaSpadVnejsi();
		}
	}

	/**
	 * Mirror of getSpadVlevo, so a page always gets one Vnejsi and one Vnitrni value horizontally,
	 * on opposite edges depending on its side.
	 */
	public int getSpadVpravo() {

		if (getTypStrany().equals(TypStrany.OBALKA)) {
			return isLeva() ? this.vazba.getVo().getObalkaSpadVnitrni() : this.vazba.getVo().getObalkaSpadVnejsi();
		} else {
			return isLeva() ? this.vazba.getVo().getStranaSpadVnitrni() : this.vazba.getVo().getStranaSpadVnejsi();
		}
	}

	public int getSpadNahore() {

		if (getTypStrany().equals(TypStrany.OBALKA)) {
			return this.vazba.getVo().getObalkaSpadNahore();
		} else {
			return this.vazba.getVo().getStranaSpadNahore();
		}
	}

	public int getSpadDole() {

		if (getTypStrany().equals(TypStrany.OBALKA)) {
			return this.vazba.getVo().getObalkaSpadDole();
		} else {
			return this.vazba.getVo().getStranaSpadDole();
		}
	}

	/**
	 * Copies only the block, binding, number and index, and shares the same objects rather than
	 * duplicating them. The copy's change multicaster is resumed on return.
	 */
	public AbstractStrana copyto(AbstractStrana copy) {

		// Suspends the copy's change multicaster around the four setters and resumes it afterwards
		// regardless of its earlier state. A copy of a type whose allowListener is false therefore
		// ends with change events enabled.
		copy.getMulticasterChange().setSuspended(true);

		copy.setBlockVO(this.getBlockVO());
		copy.setVazba(this.getVazba());
		copy.setCislo(this.getCislo());
		copy.setIndex(this.getIndex());

		copy.getMulticasterChange().setSuspended(false);
		return copy;
	}

	@Override
	public AbstractStrana clone() throws CloneNotSupportedException {

		try {
			// newInstance needs an accessible no-argument constructor on the concrete class; any
			// failure there or in copyto is rethrown as an unchecked RuntimeException.
			AbstractStrana clone = this.getClass().newInstance();
			clone.getMulticasterChange().setSuspended(true);
			copyto(clone);
			return clone;
		} catch (Exception ex) {
			throw new RuntimeException("Error cloning " + this.getClass().getSimpleName(), ex);
		}
	}

	@Override
	public String toString() {

		return "typ=" + getTypStrany().toString() + " ix=" + getIndex() + " ci=" + getCislo();
	}
}
