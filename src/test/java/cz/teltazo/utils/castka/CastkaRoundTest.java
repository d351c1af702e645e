package cz.teltazo.utils.castka;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Rounding of prices to the currency's decimals.
 */
public class CastkaRoundTest {

	@Test
	public void roundsHalfUpOnTheDecimalValue() {
		// 1.005 is 1.00499999... as a double; amounts must still round as written
		assertEquals(1.01, CastkaRound.roundDouble(1.005, 2), 0);
		assertEquals(0.3, CastkaRound.roundDouble(0.1 + 0.2, 2), 0);
		assertEquals(146, CastkaRound.roundDouble(145.5, 0), 0);
		assertEquals(145, CastkaRound.roundDouble(145.49, 0), 0);
		assertEquals(-2.35, CastkaRound.roundDouble(-2.345, 2), 0);
	}
}
