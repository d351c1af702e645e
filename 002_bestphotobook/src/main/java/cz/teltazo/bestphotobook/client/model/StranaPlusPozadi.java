/*
 * Adds a replaceable background and annotation to a page. Whenever either is swapped, the page
 * moves its change listener from the old object to the new one, so changes to whichever object is
 * attached reach the page. The page can also share one background across both sides of a spread,
 * or give the opposite side a fresh one.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

public class StranaPlusPozadi extends AbstractStrana {

	private AbstractPozadi pozadi;

	private Anotace anotace;

	public AbstractPozadi getPozadi() {
		return pozadi;
	}

	public void setPozadi(AbstractPozadi pozadiNew) {

		// Detaching from the old background first stops it from notifying this page after it has
		// been replaced.
		if (pozadi != null) {
			pozadi.removeEntitaChangeListener(this);
		}

		pozadi = pozadiNew;

		if (pozadi != null) {
			pozadi.setStrana(this);
			pozadi.addEntitaChangeListener(this);
		}
	}

	public Anotace getAnotace() {
		return anotace;
	}

	public boolean hasAnotace() {
		// An annotation that is present but empty counts as no annotation.
		return anotace != null && !anotace.empty();
	}

	public void setAnotace(Anotace anotaceNew) {

		if (anotace != null) {
			anotace.removeEntitaChangeListener(this);
		}

		anotace = anotaceNew;

		if (anotace != null) {
			anotace.addEntitaChangeListener(this);
		}
	}

	@Override
	protected boolean allowListener() {
		return true;
	}

	@Override
	public TypStrany getTypStrany() {
		return TypStrany.SPECIAL;
	}

	/**
	 * Finds the neighbouring pages through the global project. With true, the opposite side gets
	 * this very background object; with false, it gets a new PozadiEntita. Only this page's own
	 * background has its two-sided flag updated.
	 */
	public void setPozadiDvoustrana(boolean dvoustrana) {

		StranaPlusPozadi prava = (StranaPlusPozadi) ProjektSelector.instance().getGlobal().getPravaStrana(this);
		StranaPlusPozadi leva = (StranaPlusPozadi) ProjektSelector.instance().getGlobal().getLevaStrana(this);

		if (dvoustrana) {
			if (this.isLeva()) {
				prava.setPozadi(this.getPozadi());
			} else {
				leva.setPozadi(this.getPozadi());
			}
		} else {
			if (this.isLeva()) {
				prava.setPozadi(new PozadiEntita());
			} else {
				leva.setPozadi(new PozadiEntita());
			}
		}

		if (getPozadi() instanceof PozadiEntita) {
			PozadiEntita pozadiEntita = (PozadiEntita) this.getPozadi();
			pozadiEntita.setDvoustrana(dvoustrana);
		}
	}

	public void pouzijTema(Tema tema) {
	}

	@Override
	public AbstractStrana copyto(AbstractStrana copy) {

		super.copyto(copy);

		// Events stay suspended while the cloned background is set, so the copy fires no change
		// notification for it. A failure during cloning is only logged.
		copy.getMulticasterChange().setSuspended(true);

		try {

			StranaPlusPozadi stranaPlus = (StranaPlusPozadi) copy;
			stranaPlus.setPozadi(getPozadi().clone());

		} catch (Exception ex) {
			log.error("Error Copy StranaPlusPozadi", ex);
		}

		copy.getMulticasterChange().setSuspended(false);

		return copy;
	}
}
