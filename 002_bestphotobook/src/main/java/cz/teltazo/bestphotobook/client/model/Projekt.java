/*
 * Holds one project's strany and fotky in observable ActiveArrayLists, together with the current
 * strana and prvek selection, the hrbet, the unibind resource and the output dpi. Methods that
 * change data keep the derived numbers in step. moveFotka rewrites fotka indices and then re-sorts
 * the list. removeFotka detaches the fotka from template prvky and then saves through
 * ProjektBinder. fireStrukturaChanged renumbers strany and re-checks two-page backgrounds before
 * it notifies listeners. Change and selection listeners are held in two plain lists and called
 * synchronously in the order they were added.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.utils.ActiveArrayList;
import cz.teltazo.utils.PropertyObject;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Projekt extends PropertyObject {

	protected static Logger log = LoggerFactory.getLogger(Projekt.class);

	public BufferedImage temaDefault;

	private String nazev;
	private Long remoteId;

	private Produkt produkt;
	private Format format;
	private Vazba vazba;

	/**
	 * If reading the quality setting throws for any reason, dpi falls back to 300.
	 */
	public Projekt() {
		super();
		try {
			dpi = CreatorSettings.instance().getQuality();
		} catch (Exception ex) {
			dpi = 300;
		}
	}

	/**
	 * Ordered list of strany; getStrana expects each strana's stored index to match its position
	 * in this list and logs a warning when they differ.
	 */
	private final ActiveArrayList<AbstractStrana> strany = new ActiveArrayList<AbstractStrana>();
	private final ActiveArrayList<Fotka> fotky = new ActiveArrayList<Fotka>();

	// aktual selected items

	private AbstractStrana aktualniStrana;
	private Prvek aktualniPrvek;

	private Hrbet hrbet;

	private ResourceUnibind unibind;
	/**
	 * A value of 0 means the counter has not been seeded yet; the first call to newSerialFotky or
	 * newSerialStrany seeds it from the existing items.
	 */
	private int serialFotky = 0;
	private int serialStrany = 0;

	private int dpi;

	/**
	 * setHrbet attaches this listener to the current hrbet, so edits to the hrbet reach the change
	 * listeners as hrbetChanged.
	 */
	private EntitaChangeListener listenerHrbet = new EntitaChangeListener() {
		public void entitaChanged() {
			fireHrbetChanged();
		}
	};

	/**
	 * Only handed out through the deprecated getListenerStrana; nothing shown here registers it.
	 */
	private EntitaChangeListener listenerStrana = new EntitaChangeListener() {
		public void entitaChanged() {
			fireStranaChanged();
		}
	};

	private ArrayList<ProjektChangeListener> projektChangeListeners = new ArrayList<ProjektChangeListener>();
	private ArrayList<ProjektSelectionListener> projektSelectionListeners = new ArrayList<ProjektSelectionListener>();

	/**
	 * Moves fotka to cil's position by rotating the indices between them. Example: with indices
	 * 1..5, moving 2 onto 4 is the backward case, so 2 becomes 4, 3 becomes 2 and 4 becomes 3.
	 * Moving 4 onto 2 is the forward case, so 4 becomes 2, 2 becomes 3 and 3 becomes 4.
	 */
	public void moveFotka(Fotka fotka, Fotka cil) {
		if (fotka == null | cil == null) {
			return;
		}
		// Indices must first equal list positions (1-based), otherwise the range arithmetic below
		// would work on stale numbers.
		reindexFotky();

		int min = Math.min(fotka.getIndex(), cil.getIndex());
		int max = Math.max(fotka.getIndex(), cil.getIndex());
		boolean forward = min == cil.getIndex() ? true : false;
		for (int i = 0; i < fotky.size(); i++) {
			Fotka f = fotky.get(i);
			int index = f.getIndex();
			if (min <= index && index <= max) {
				if (forward) {
					f.setIndex(index == max ? min : index + 1);
				} else {
					f.setIndex(index == min ? max : index - 1);
				}
			}
		}
		// The new order only takes effect here; the sort also stores the comparator and notifies
		// collection listeners.
		sortFotky(ComparatorFacade.FotkaByIndex);
	}

	/**
	 * Returns one more than the highest existing serial the first time, then keeps counting.
	 * Example: with serials 3 and 7 it returns 8, then 9.
	 */
	public synchronized int newSerialFotky() {
		if (serialFotky == 0) {
			for (Fotka fotka : getFotky()) {
				if (fotka.getSerial() > serialFotky) {
					serialFotky = fotka.getSerial();
				}
			}
		}
		return ++serialFotky;
	}

	public synchronized int newSerialStrany() {
		if (serialStrany == 0) {
			for (AbstractStrana strana : getStrany()) {
				// The strany counter is seeded from getIndex, not from a serial.
				if (strana.getIndex() > serialStrany) {
					serialStrany = strana.getIndex();
				}
			}
		}
		return ++serialStrany;
	}

	public void addFotka(Fotka fotka) {
		synchronized (fotky) {
			fotky.add(fotka);
		}
		firePropertyChange("pocetFotek", null, getPocetFotek());
	}

	/**
	 * A string that is not a number yields null instead of throwing.
	 */
	public Fotka getFotka(String serial) {
		try {
			return getFotka(Integer.parseInt(serial));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	public Fotka getFotka(Integer serial) {
		for (Fotka fotka : fotky) {
			if (fotka.getSerial().equals(serial)) {
				return fotka;
			}
		}
		return null;
	}

	/**
	 * Clears every template prvek that points at this fotka before removing it, so no
	 * StranaPlusSablona keeps a reference to a deleted fotka. The lock on fotky is held during the
	 * whole scan.
	 */
	public void removeFotka(Fotka fotka) {
		synchronized (fotky) {
			for (AbstractStrana abstractStrana : strany) {
				if (abstractStrana instanceof StranaPlusSablona) {
					for (Prvek prvek : ((StranaPlusSablona) abstractStrana).getPrvky()) {
						if (fotka.equals(prvek.getFotka())) {
							prvek.setFotka(null);
						}
					}
				}
			}
			fotky.remove(fotka);
			fotka.delete();
		}
		ProjektBinder.saveProjekt(this);
	}

	/**
	 * Recomputes use counts from scratch: all counts are cleared, then each fotka used as a strana
	 * background and each prvek fotka is counted once per use. A fotka placed in two prvky ends up
	 * with 2.
	 */
	public void reindexPouziti() {
		synchronized (fotky) {
			for (Fotka fotka : fotky) {
				fotka.pouzitoClear();
			}
		}
		synchronized (strany) {
			for (AbstractStrana as : strany) {
				if (as instanceof StranaPlusPozadi) {
					AbstractPozadi po = ((StranaPlusPozadi) as).getPozadi();
					if ((po instanceof PozadiEntita)) {
						Entita en = ((PozadiEntita) po).getEntita();
						if (en instanceof Fotka) {
							((Fotka) en).pouzitoAdd();
						}
					}
				}
				if (as instanceof StranaPlusSablona) {
					List<Prvek> prvky = ((StranaPlusSablona) as).getPrvky();
					for (Prvek prvek : prvky) {
						if (prvek.getFotka() != null) {
							prvek.getFotka().pouzitoAdd();
						}
					}
				}

			}

		}
	}

	public void reindexFotky() {
		synchronized (fotky) {
			for (int i = 0; i < fotky.size(); i++) {
				fotky.get(i).setIndex(i + 1);
			}
		}
	}

	/**
	 * The lookup matches on the stored index; the positional check against the list only logs a
	 * warning and does not change the result.
	 */
	public AbstractStrana getStrana(Integer index) {
		synchronized (strany) {
			for (AbstractStrana strana : strany) {
				if (strana.getIndex().equals(index)) {
					if (!getStrany().get(index).equals(strana)) {
						log.warn("Index differs collection");
					}
					return strana;
				}
			}
			return null;
		}
	}

	/**
	 * A left strana is its own left side; otherwise the partner is the strana with index minus
	 * one, or null if there is none.
	 */
	public AbstractStrana getLevaStrana(AbstractStrana s) {
		if (s.isLeva()) {
			return s;
		}
		return getStrana(s.getIndex() - 1);
	}

	public AbstractStrana getPravaStrana(AbstractStrana s) {
		if (s.isLeva()) {
			return getStrana(s.getIndex() + 1);
		}
		return s;
	}

	public AbstractStrana getAktualniStrana() {
		return aktualniStrana;
	}

	public void setAktualniStrana(AbstractStrana aktualniStrana) {
		setAktualniStrana(aktualniStrana, true);
	}

	/**
	 * Clears the selected flag on the previous strana first, so this path leaves at most one
	 * strana flagged. Pass fireEvent false to change the selection without notifying selection
	 * listeners.
	 */
	public void setAktualniStrana(AbstractStrana aktualniStrana, boolean fireEvent) {
		if (this.aktualniStrana != null) {
			this.aktualniStrana.setSelected(false);
		}
		this.aktualniStrana = aktualniStrana;
		if (aktualniStrana != null) {
			aktualniStrana.setSelected(true);
		}
		if (fireEvent) {
			fireStranaSelected(aktualniStrana);
		}
	}

	public Prvek getAktualniPrvek() {
		return aktualniPrvek;
	}

	/**
	 * Listeners are notified even when the same prvek is set again.
	 */
	public void setAktualniPrvek(Prvek aktualniPrvek) {
		this.aktualniPrvek = aktualniPrvek;
		firePrvekSelected(aktualniPrvek);
	}

	/**
	 * Returns the live list, so changes made by callers alter the project directly.
	 */
	public List<AbstractStrana> getStrany() {
		return strany;
	}

	public List<AbstractStrana> getStranyVnitrni() {
		ArrayList<AbstractStrana> list = new ArrayList<AbstractStrana>();
		for (AbstractStrana abstractStrana : strany) {
			if (abstractStrana.isVnitrni()) {
				list.add(abstractStrana);
			}
		}
		return list;
	}

	public ActiveArrayList<Fotka> getFotky() {
		return fotky;
	}

	/**
	 * Uses the counts as they were last computed, for example by reindexPouziti.
	 */
	public ArrayList<Fotka> getFotkyNepouzite() {
		ArrayList<Fotka> list = new ArrayList<Fotka>();
		for (Fotka fotka : getFotky()) {
			if (fotka.getPouzito() == 0) {
				list.add(fotka);
			}
		}
		return list;
	}

	/**
	 * Sorts in place and returns the same list instance.
	 */
	public ActiveArrayList<Fotka> sortFotky(Comparator<Fotka> comparator) {
		Collections.sort(fotky, comparator);
		fotky.setComparator(comparator);
		fotky.fireCollectionChanged();
		return fotky;
	}

	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	public Vazba getVazba() {
		return vazba;
	}

	/**
	 * Unlike setFormat, this setter fires no property change.
	 */
	public void setVazba(Vazba newVazba) {
		Vazba oldVazba = vazba;
		vazba = newVazba;
	}

	public Format getFormat() {
		return format;
	}

	public void setFormat(Format newFormat) {
		Format oldFormat = format;
		format = newFormat;
		firePropertyChange("format", oldFormat, newFormat);
	}

	public Produkt getProdukt() {
		return produkt;
	}

	public void setProdukt(Produkt produkt) {
		this.produkt = produkt;
	}

	public Integer getPocetStran() {
		return strany.size();
	}

	/**
	 * Counts strany of type OBALKA and PRAZDNA.
	 */
	public Integer getPocetStranVnejsi() {
		int ret = 0;
		for (AbstractStrana abstractStrana : strany) {
			if (abstractStrana.getTypStrany().equals(TypStrany.OBALKA)
					|| abstractStrana.getTypStrany().equals(TypStrany.PRAZDNA)) {
				ret++;
			}
		}
		return ret;
	}

	public Integer getPocetStranVnitrni() {
		return getPocetStranVnitrni(strany);
	}

	/**
	 * Static so it can count NORMAL and SPECIAL strany in any list, not only this project's.
	 */
	public static Integer getPocetStranVnitrni(List<AbstractStrana> strany) {
		int ret = 0;
		for (AbstractStrana abstractStrana : strany) {
			if (abstractStrana.getTypStrany().equals(TypStrany.NORMAL)
					|| abstractStrana.getTypStrany().equals(TypStrany.SPECIAL)) {
				ret++;
			}
		}
		return ret;
	}

	/**
	 * Number of strany needed to round the inner count up to a multiple of 4. Example: 10 inner
	 * strany gives 4 - 10 % 4 = 2. Non-duplex projects always get 0.
	 */
	public Integer getDoplnekStranVnitrni4() {
		return isPocetStranPoCtyrech() ? 0 : (4 - ((getPocetStranVnitrni()) % 4));
	}

	public Integer getPocetStranVnitrni4() {
		return getPocetStranVnitrni() + getDoplnekStranVnitrni4();
	}

	public String getPocetStranVnitrni4String() {
		return String.valueOf(getPocetStranVnitrni4());
	}

	public double getCelkovaCena() {
		double cena = 0;

		return cena;
	}

	public Integer getPocetFotek() {
		return fotky.size();
	}

	public boolean isCalendar() {
		return getProdukt().getVo().getNazev().contains("Calendar");
	}

	public boolean isPhotobook() {
		return getProdukt().getVo().getNazev().equals("Photobook");
	}

	public boolean isDiary() {
		return getProdukt().getVo().getNazev().equals("Diary");
	}

	/**
	 * Every product whose name does not contain "Calendar" counts as duplex.
	 */
	public boolean isDuplex() {
		if (getProdukt().getVo().getNazev().contains("Calendar")) {
			return false;
		}
		return true;
	}

	private boolean isPocetStranPoCtyrech() {
		if (isDuplex()) {
			return (getPocetStranVnitrni() % 4) == 0;
		} else {
			return true;
		}
	}

	/**
	 * precisluje serialNumber strany (levych a pravych na spravnosti), obalka, otocka jsou zapornymi cisly
	 * 
	 * A1, B2 .. A13, B14 ..
	 */
	public void precislujStrany() {
		// Because & binds tighter than | and | tighter than &&, in duplex mode every OBALKA and
		// any NORMAL strana among the first two gets i - 2. Example: OBALKA, OBALKA, NORMAL,
		// NORMAL becomes -2, -1, 1, 2. PRAZDNA strany keep their old number, and all others are
		// counted from 1.
		int cislo = 1;
		for (int i = 0; i < strany.size(); i++) {
			AbstractStrana abstractStrana = strany.get(i);
			if (isDuplex() && abstractStrana.getTypStrany().equals(TypStrany.OBALKA)
					| abstractStrana.getTypStrany().equals(TypStrany.NORMAL) & i < 2) {
				abstractStrana.setCislo(i - 2);
			} else if (!abstractStrana.getTypStrany().equals(TypStrany.PRAZDNA)) {
				abstractStrana.setCislo(cislo);
				cislo++;
			}
		}
	}

	/**
	 * For duplex projects, turns off the two-page background flag on both strany of a pair whose
	 * background entities differ. The partner is only updated if it has a background.
	 */
	public void zkontrolujDvoustrany() {

		if (!isDuplex()) {
			return;
		}
		for (AbstractStrana as1 : getStranyVnitrni()) {

			AbstractStrana as2 = null;
			if (StranaUtils.isPozadiDvoustrana(as1)) {
				if (as1.isLeva()) {
					as2 = getPravaStrana(as1);
				} else {
					as2 = getLevaStrana(as1);
				}
				PozadiEntita pe1 = StranaUtils.getPozadiEntita(as1);
				PozadiEntita pe2 = StranaUtils.getPozadiEntita(as2);
				if (!pe1.equals(pe2)) {
					StranaUtils.getStranaPlusPozadi(as1).setPozadiDvoustrana(false);
					StranaPlusPozadi sp2 = StranaUtils.getStranaPlusPozadi(as2);
					if (sp2 != null) {
						sp2.setPozadiDvoustrana(false);
					}
				}
			}
		}
	}

	public Hrbet getHrbet() {
		return hrbet;
	}

	/**
	 * Moves listenerHrbet from the old hrbet to the new one, then always fires hrbetChanged,
	 * including when hrbet is set to null.
	 */
	public void setHrbet(Hrbet hrbet) {
		if (this.hrbet != null) {
			this.hrbet.removeEntitaChangeListener(listenerHrbet);
		}
		this.hrbet = hrbet;
		if (hrbet != null) {
			log.info("Hrbet " + hrbet.getDekoraceText().getText());
		}
		if (this.hrbet != null) {
			this.hrbet.addEntitaChangeListener(listenerHrbet);
		}
		fireHrbetChanged();
	}

	public ResourceUnibind getUnibind() {
		return unibind;
	}

	/**
	 * Makes the first two strany fire their change events, but only when the project has more than
	 * two strany.
	 */
	public void setUnibind(ResourceUnibind unibind) {
		this.unibind = unibind;
		if (getStrany().size() > 2) {
			getStrany().get(0).fireChanged();
			getStrany().get(1).fireChanged();
		}
	}

	public Long getRemoteId() {
		return remoteId;
	}

	public void setRemoteId(Long remoteId) {
		this.remoteId = remoteId;
	}

	public int getDpi() {
		return dpi;
	}

	public void setDpi(int dpi) {
		this.dpi = dpi;
	}

	public String getFilePath() {
		return getWorkSpace() + ".xml";
	}

	/**
	 * Replaces / \ : * ? " < > | with "_". For example, "a/b" becomes "<workspace>/a_b".
	 */
	public String getWorkSpace() {
		return getWorkSpace(getNazev());
	}

	/**
	 * Joins the cleaned name to the workspace's absolute path with "/"; getFilePath adds ".xml" to
	 * this result.
	 */
	public static String getWorkSpace(String base) {
		String regexp = "[/\\\\:*?\"<>|]";
		base = base.replaceAll(regexp, "_");
		return CreatorMain.getWorkspace().getAbsolutePath() + "/"
				+ base;
	}

	@Deprecated
	public EntitaChangeListener getListenerStrana() {
		return listenerStrana;
	}

	/**
	 * Listeners **
	 */

	public void addProjektChangeListener(ProjektChangeListener l) {
		// Plain list: the same listener can be added twice and is then called twice, and remove
		// drops only one occurrence.
		projektChangeListeners.add(l);
		log.debug("addProjektChangeListener: " + l.getClass().getSimpleName() + " total: "
				+ projektChangeListeners.size());
	}

	public void removeProjektChangeListener(ProjektChangeListener l) {
		projektChangeListeners.remove(l);
		log.debug("removeProjektChangeListener: " + l.getClass().getSimpleName() + " total: "
				+ projektChangeListeners.size());
	}

	public void addProjektSelectionListener(ProjektSelectionListener l) {
		projektSelectionListeners.add(l);
		log.debug("addProjektSelectionListener: " + l.getClass().getSimpleName() + " total: "
				+ projektSelectionListeners.size());
	}

	public void removeProjektSelectionListener(ProjektSelectionListener l) {
		projektSelectionListeners.remove(l);
		log.debug("removeProjektSelectionListener: " + l.getClass().getSimpleName() + " total: "
				+ projektSelectionListeners.size());
	}

	/**
	 * Clears the project's own listener lists and then the listeners of every strana, its
	 * background, its prvky and every fotka.
	 */
	public void removeAllListeners() {
		projektChangeListeners.clear();
		projektSelectionListeners.clear();
		for (AbstractStrana as : strany) {
			as.removeAllListeners();
			if (as instanceof StranaPlusPozadi) {
				StranaPlusPozadi spp = (StranaPlusPozadi) as;
				if (spp.getPozadi() != null) {
					spp.getPozadi().removeAllListeners();
				}
				if (as instanceof StranaPlusSablona) {
					StranaPlusSablona sps = (StranaPlusSablona) as;
					for (Prvek p : sps.getPrvky()) {
						p.removeAllListeners();
					}
					if (spp.getPozadi() != null) {
						spp.getPozadi().removeAllListeners();
					}
				}
			}
		}
		for (Fotka f : fotky) {
			f.removeAllListeners();
		}
	}

	public void fireStranaSelected(AbstractStrana s) {
		log.debug("fireStranaSelected: " + ((s == null) ? "null" : s.getNazev()));
		for (ProjektSelectionListener l : projektSelectionListeners) {
			l.stranaSelected(s);
		}
	}

	public void firePrvekSelected(Prvek p) {
		log.debug("fireStranaSelected: " + ((p == null) ? "null" : p.getNazev()));
		for (ProjektSelectionListener l : projektSelectionListeners) {
			l.prvekSelected(p);
		}
	}

	/**
	 * Renumbering and the two-page check run before notification, so listeners see current cislo
	 * values and flags.
	 */
	public void fireStrukturaChanged() {
		precislujStrany();
		zkontrolujDvoustrany();
		firePropertyChange("pocetStran", null, getPocetStran());
		log.debug("fireStrukturaChanged");
		for (ProjektChangeListener l : projektChangeListeners) {
			l.strukturaChanged();
		}
	}

	public void fireStranaChanged() {
		log.debug("fireStranaChanged");
		for (ProjektChangeListener l : projektChangeListeners) {
			l.stranaChanged();
		}
	}

	public void fireHrbetChanged() {
		log.debug("fireHrbetChanged");
		for (ProjektChangeListener l : projektChangeListeners) {
			l.hrbetChanged();
		}
	}

	/**
	 * Does nothing if no strana is selected; otherwise the strana's own change event carries the
	 * update.
	 */
	public void fireAktualniStranaContentChanged() {
		log.info("fireAktualniStranaContentChanged");
		if (getAktualniStrana() != null) {
			getAktualniStrana().fireChanged();
		}
	}

	/**
	 * Scales the size down by 100. Example: a 1200-point base becomes 12 points.
	 */
	public Font getFontRela(Font base) {
		return base.deriveFont(base.getSize2D() / 100);
	}

}
