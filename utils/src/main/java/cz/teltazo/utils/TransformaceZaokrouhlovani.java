package cz.teltazo.utils;

/**
 * Zpusob zaokrouhleni pri prepoctu rozmeru ({@link TransformacePomeru}).
 */
public enum TransformaceZaokrouhlovani {

	/** dolu (oriznuti desetinne casti) */
	DOLU {
		@Override
		public int zaokrouhli(double value) {
			// drobna tolerance, aby napr. 599.9999999 (chyba vypoctu pomeru) dalo 600
			return (int) Math.floor(value + EPSILON);
		}
	},

	/** aritmeticky (polovina nahoru) */
	ARITMETICKE {
		@Override
		public int zaokrouhli(double value) {
			return (int) Math.floor(value + 0.5 + EPSILON);
		}
	};

	private static final double EPSILON = 1e-9;

	public abstract int zaokrouhli(double value);
}
