package cz.teltazo.utils;

import java.util.Collection;

/**
 * Posluchac zmen kolekce ({@link ActiveArrayList}).
 */
public interface CollectionListener<E> {

	/**
	 * Do kolekce byly pridany prvky.
	 * 
	 * @param collection zmenena kolekce
	 * @param elements pridane prvky
	 */
	void elementsAdded(Collection<E> collection, Collection<E> elements);

	/**
	 * Z kolekce byly odebrany prvky.
	 * 
	 * @param collection zmenena kolekce
	 * @param elements odebrane prvky
	 */
	void elementsRemoved(Collection<E> collection, Collection<E> elements);

	/**
	 * Kolekce se zmenila jako celek (napr. razeni).
	 */
	void collectionChanged(Collection<E> collection);
}
