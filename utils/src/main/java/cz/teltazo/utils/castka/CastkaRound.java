package cz.teltazo.utils.castka;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Zaokrouhlovani castek.
 */
public class CastkaRound {

	private CastkaRound() {
	}

	/**
	 * Zaokrouhli castku na dany pocet desetinnych mist, polovina nahoru (od nuly). Pocita se z
	 * desetinneho zapisu cisla, takze napr. 1.005 na 2 mista da 1.01.
	 * 
	 * @param value castka
	 * @param decimals pocet desetinnych mist (muze byt i zaporny, napr. -1 na desitky)
	 */
	public static double roundDouble(double value, int decimals) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return value;
		}
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}
}
