/*
 * Casts that return null instead of failing, so callers can probe a page for a background. A page
 * without a PozadiEntita background reads as not two-sided.
 */
package cz.teltazo.bestphotobook.client.model;

public class StranaUtils {

	public static StranaPlusPozadi getStranaPlusPozadi(AbstractStrana as) {
		if (as instanceof StranaPlusPozadi) {
			return (StranaPlusPozadi) as;
		} else {
			return null;
		}
	}

	public static PozadiEntita getPozadiEntita(AbstractStrana as) {

		if (as instanceof StranaPlusPozadi) {

			StranaPlusPozadi spp = (StranaPlusPozadi) as;

			if (spp.getPozadi() instanceof PozadiEntita) {
				return (PozadiEntita) spp.getPozadi();
			}
		}

		return null;
	}

	public static boolean isPozadiDvoustrana(AbstractStrana as) {

		PozadiEntita pe = getPozadiEntita(as);

		return pe == null ? false : pe.isDvoustrana();
	}
}
