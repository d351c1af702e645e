/*
 * Builds a page's elements from a template. Each field becomes a Prvek that the page listens to,
 * kept in a synchronized list that is locked for every multi-step access. initialize rebuilds the
 * elements without firing; setSablona swaps the template, keeps photos when possible and then
 * fires a change.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StranaPlusSablona extends StranaPlusPozadi implements Serializable {

	private Sablona sablona;

	private List<Prvek> prvky = Collections.synchronizedList(new ArrayList<Prvek>());

	private TypStrany typStrany;

	public void initialize(Sablona sablona, TypStrany typStrany) {

		// Old elements lose their photo and their listener before the list is cleared, so they
		// stop feeding changes to this page.
		synchronized (prvky) {

			for (Prvek prvek : prvky) {
				prvek.setFotka(null);
				prvek.removeEntitaChangeListener(this);
			}
			prvky.clear();

			this.sablona = sablona;
			this.typStrany = typStrany;

			if (sablona != null) {

				for (Pole p : sablona.getPole()) {
					addPole(p);
				}
			}
		}
	}

	@Override
	public TypStrany getTypStrany() {
		return typStrany;
	}

	public boolean isTypObalka() {
		return TypStrany.OBALKA.equals(typStrany);
	}

	public void setTypStrany(TypStrany typStrany) {
		this.typStrany = typStrany;
	}

	public List<Prvek> getPrvky() {
		return prvky;
	}

	/**
	 * Creates an element for the field, stores it and subscribes this page to it. Callers here
	 * already hold the list lock, and the lock is reentrant.
	 */
	private Prvek addPole(Pole pole) {

		Prvek prvek = null;

		synchronized (prvky) {

			prvek = new Prvek(pole);
			prvky.add(prvek);
			prvek.addEntitaChangeListener(this);
		}

		return prvek;
	}

	public void removePrvek(Prvek prvek) {

		synchronized (prvky) {

			prvky.remove(prvek);
			prvek.getMulticasterChange().setSuspended(true);
			prvek.setFotka(null);
		}

		prvek.removeEntitaChangeListener(this);
	}

	public Prvek getPrvek(Pole pole) {

		synchronized (prvky) {

			for (Prvek prvek : prvky) {
				if (prvek.getPole().equals(pole)) {
					return prvek;
				}
			}
		}

		return null;
	}

	/**
	 * Matches by field index. When several fields share an index, the first one in list order
	 * wins.
	 */
	public Prvek getPrvek(Integer pole) {

		synchronized (prvky) {

			for (Prvek prvek : prvky) {
				if (prvek.getPole().getIndex().equals(pole)) {
					return prvek;
				}
			}
		}

		return null;
	}

	public Sablona getSablona() {
		return sablona;
	}

	public void setSablona(Sablona sablona) {

		synchronized (prvky) {

			// vytvoreni seznamu fotek ktere na strance byly a mohou byt ponechany
			ArrayList<Fotka> fotky = new ArrayList<Fotka>();
			// Photos carry over only when the old and new templates have the same number of fields
			// and the same number of photo fields. For example, photo+text to photo+logo qualifies
			// (2 fields, 1 photo each), but photo to photo+text does not.
			if (sablona != null && sablona.getPole().size() == getPrvky().size()) {

				int pocetA = 0;
				int pocetB = 0;

				for (int i = 0; i < prvky.size(); i++) {

					Prvek prvek = prvky.get(i);
					Pole pole = sablona.getPole().get(i);

					if (prvek.getPole().getTyp().equals(PoleTyp.FOTKA)) {
						pocetA++;
					}

					if (pole.getTyp().equals(PoleTyp.FOTKA)) {
						pocetB++;
					}
				}

				if (pocetA == pocetB) {

					for (Prvek prvek : getPrvky()) {
						if (prvek.getFotka() != null) {
							fotky.add(prvek.getFotka());
						}
					}
				}
			}

			// remove current prvky
			for (Prvek prvek : new ArrayList<Prvek>(prvky)) {
				removePrvek(prvek);
			}

			this.sablona = sablona;

			// add new
			if (sablona != null) {

				for (Pole p : sablona.getPole()) {

					Prvek prvek = addPole(p);

					// Kept photos go, in their old order, to the new photo fields.
					if (fotky.size() > 0 && prvek.getPole().getTyp().equals(PoleTyp.FOTKA)) {
						prvek.setFotka(fotky.get(0));
						fotky.remove(0);
					}
				}
			}

			try {

				// Branding step: for a matching product build and a template name with the given
				// prefix, the first element gets fixed text styling. Any exception here, such as
				// having no element with index 0, is swallowed.
				if (ProjektManager.isSkoda() && sablona.getNazev().startsWith("skoda")) {
					getPrvek(0).getDekoraceText().setBarva(Color.BLACK);
					getPrvek(0).getDekoraceText().setEfekt(null);
					getPrvek(0).getDekoraceText().setFont(new Font("SkodaSans", Font.PLAIN, 16));
					getPrvek(0).getDekoraceText().setText("SIMPLY CLEVER");
				}

			} catch (Throwable e) {
				// NoOp
			}
		}

		fireChanged();
	}

	@Override
	public void pouzijTema(Tema tema) {
	}

	/**
	 * Requires a photo in every element, text fields included. A page with no elements counts as
	 * filled.
	 */
	public boolean isZaplnena() {

		boolean ret = true;

		synchronized (prvky) {

			for (Prvek prvek : prvky) {
				if (prvek.getFotka() == null) {
					ret = false;
				}
			}
		}

		return ret;
	}

	public boolean isSablonaPovolena() {
		boolean povolena = true;

		try {
			String r = getBlockVO().getSablonaRestrikce();

			// Only the restriction value "-" forbids templates. An exception while reading it
			// leaves templates allowed.
			if ("-".equals(r)) {
				povolena = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return povolena;
	}

	public boolean isSablonaRestrikce() {

		String sablonaRestrikce = getBlockVO().getSablonaRestrikce();

		return sablonaRestrikce != null && !sablonaRestrikce.isEmpty();
	}

	@Override
	protected boolean allowListener() {
		return true;
	}

	@Override
	public AbstractStrana copyto(AbstractStrana copy) {

		super.copyto(copy);

		copy.getMulticasterChange().setSuspended(true);

		try {

			StranaPlusSablona copyPlus = (StranaPlusSablona) copy;
			// The copy first gets fresh elements from the same template. Each source element is
			// then matched to one by equal field and copies its state into it; fields the copy
			// lacks are skipped.
			copyPlus.initialize(getSablona(), getTypStrany());

			if (sablona != null) {

				synchronized (prvky) {
					for (Prvek sourcePrvek : getPrvky()) {

						Prvek copyPrvek = copyPlus.getPrvek(sourcePrvek.getPole());

						if (copyPrvek == null) {
							continue;
						}

						sourcePrvek.copyto(copyPrvek);
					}
				}
			}

		} catch (Exception ex) {
			log.error("Error Copy StranaPlusSablona", ex);
		}

		copy.getMulticasterChange().setSuspended(false);

		return copy;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
