/*
 * Computes a formatted amount for a Vazba and a page count: getCenaVazby plus getCenaStrany for
 * each page, optionally adjusted by the dealer settings, then multiplied by one plus getDph and
 * rounded to the currency's getZaokrPolozka. The currency is read from ContentManager once, in the
 * constructor, with a CZK fallback so getMena never returns null. Example: 100 + 2 × 20 pages =
 * 140.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.dock.model.klient.MenaKod;
import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.utils.castka.CastkaRound;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CenaCalculator {
	protected Logger log = LoggerFactory.getLogger(getClass());
	private Vazba vazba;
	private MenaVO mena;
	private int pocetStran;

	public CenaCalculator(Projekt projekt) {
		this(projekt.getVazba(), projekt.getPocetStranVnitrni4());
	}

	public CenaCalculator(Vazba vazba, int pocetStran) {
		this.vazba = vazba;
		this.pocetStran = pocetStran;
		this.mena = ContentManager.instance().getMena();
		if (mena == null)
			mena = new MenaVO(MenaKod.CZK, "", null, 0, 0, 0);
	}

	public MenaVO getMena() {
		return mena;
	}

	/**
	 * Any exception, for example a null vazba or getVo result, gives 0 instead of propagating to
	 * the caller.
	 */
	protected double calcCena() {
		try {
			double cena = vazba.getVo().getCenaVazby() + (vazba.getVo().getCenaStrany() * pocetStran);
			log.debug("calcCena: " + cena);
			return cena;
		} catch(Exception ex) {
			return 0;
		}
	}

	private double calcDph(double zaklad) {
		return zaklad * (vazba.getDph() + 1);
	}

	private double calcRabat(double zaklad) {
		if(CreatorSettings.instance().isDealer()) {
			int procenta = 0;
			int fix = 0;
			try {
				// If the first value fails to parse both stay 0; if only the second fails the
				// percentage still applies. The float division keeps 15 as 0.15, so base 140 with
				// multi 15 and fix 5 gives 140 × 1.15 + 5 = 166.
				procenta = Integer.valueOf(CreatorSettings.instance().get("price.dealer.multi"));
				fix = Integer.valueOf(CreatorSettings.instance().get("price.dealer.fix"));
			} catch(Exception ex) {} 
			return zaklad * (1 + ((float)procenta/100f)) + fix;
		} else {
			return zaklad;
		}
	}
	
	public double getCena(boolean rabat) {
		// Order is base, then the dealer step, then the getDph factor: 166 with getDph 0.2 gives
		// 199.2 before rounding.
		double raw = calcDph(rabat ? calcRabat(calcCena()) : calcCena());
		return CastkaRound.roundDouble(raw, getMena().getZaokrPolozka());
	}

	public String getCenaString(boolean rabat) {
		double cena = getCena(rabat);
		String defo = getMena().getZaokrPolozka() == 2 ? "0.00" : "0";
		return new DecimalFormat(defo).format(cena) + " " + getMena().getSymbol();
	}
}
