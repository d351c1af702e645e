package cz.teltazo.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Seznam posluchacu pro rozesilani udalosti. Podtridy rozesilaji udalosti pres
 * {@link #getListeners()} a behem pozastaveni ({@link #isSuspended()}) je zahazuji.
 */
public class Multicaster<L> {

	private final List<L> listeners = new CopyOnWriteArrayList<L>();

	private volatile boolean suspended = false;

	public void addListener(L listener) {
		((CopyOnWriteArrayList<L>) listeners).addIfAbsent(listener);
	}

	public void removeListener(L listener) {
		listeners.remove(listener);
	}

	public void clear() {
		listeners.clear();
	}

	/**
	 * @return kopie seznamu posluchacu, posluchac se muze behem udalosti odhlasit
	 */
	public List<L> getListeners() {
		return new ArrayList<L>(listeners);
	}

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}
}
