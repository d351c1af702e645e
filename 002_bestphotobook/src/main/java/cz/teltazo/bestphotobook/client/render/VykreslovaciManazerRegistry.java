package cz.teltazo.bestphotobook.client.render;

import java.util.HashMap;
import java.util.Map;

/**
 * Sdilene vykreslovaci manazery podle klice (napr. "ProjektFotky", "ProjektStrany",
 * "ImportFotky"), aby vsechny filmy jednoho druhu vykreslovaly ve stejnem poolu vlaken.
 */
public class VykreslovaciManazerRegistry {

	private static VykreslovaciManazerRegistry instance;

	private final Map<String, VykreslovaciManazer> manazery = new HashMap<String, VykreslovaciManazer>();

	public static synchronized VykreslovaciManazerRegistry instance() {
		if (instance == null) {
			instance = new VykreslovaciManazerRegistry();
		}
		return instance;
	}

	/**
	 * The first request for a key creates its manager (one thread per processor); later requests
	 * return the same one.
	 */
	public synchronized VykreslovaciManazer get(String key) {
		VykreslovaciManazer manazer = manazery.get(key);
		if (manazer == null) {
			manazer = new VykreslovaciManazer(null);
			manazery.put(key, manazer);
		}
		return manazer;
	}

}
