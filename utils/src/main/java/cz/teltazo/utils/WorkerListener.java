package cz.teltazo.utils;

/**
 * Posluchac prubehu {@link WorkerTask}. Volani prichazeji ve vlakne Swingu (EDT).
 */
public interface WorkerListener {

	/**
	 * Dokoncen krok ulohy.
	 * 
	 * @param operation cislo kroku (od 1)
	 */
	void operation(int operation);

	/**
	 * Uloha skoncila (uspesne i neuspesne).
	 */
	void done();
}
