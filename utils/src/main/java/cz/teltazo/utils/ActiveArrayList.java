/*
 * ArrayList whose overridden add, addAll, set, remove, removeAll and clear methods first change
 * the list through super and only then tell the listeners, so a listener always sees the list
 * already changed. Each such call fires at most one batch per kind of change, and an empty batch
 * fires nothing. The listener list is transient and is reached only through getListeners, which
 * recreates it when it is null after deserialization.
 */
package cz.teltazo.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ArrayList, ktery svym posluchacum hlasi pridane a odebrane prvky. Hromadne zmeny, ktere seznam
 * sam nepozna (napr. Collections.sort), hlasi volajici pres {@link #fireCollectionChanged()}.
 */
public class ActiveArrayList<E> extends ArrayList<E> {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so it is null after deserialization; read it only through getListeners.
	 */
	private transient List<CollectionListener<E>> listeners = new CopyOnWriteArrayList<CollectionListener<E>>();

	/**
	 * Transient as well, so getComparator gives null after deserialization until it is set again.
	 */
	private transient Comparator<E> comparator;

	public ActiveArrayList() {
		super();
	}

	/**
	 * @return true, pokud je kolekce ActiveArrayList (null dava false)
	 */
	public static boolean isImplementedBy(Collection<?> collection) {
		return collection instanceof ActiveArrayList;
	}

	public void addCollectionListener(CollectionListener<E> listener) {
		getListeners().add(listener);
	}

	public void removeCollectionListener(CollectionListener<E> listener) {
		getListeners().remove(listener);
	}

	/**
	 * Komparator, podle ktereho byl seznam naposledy serazen. Seznam podle nej sam neradi.
	 */
	public Comparator<E> getComparator() {
		return comparator;
	}

	public void setComparator(Comparator<E> comparator) {
		this.comparator = comparator;
	}

	public void fireCollectionChanged() {
		// CopyOnWriteArrayList iteruje nad kopii, posluchac se muze behem udalosti odhlasit i prihlasit
		for (CollectionListener<E> l : getListeners()) {
			l.collectionChanged(this);
		}
	}

	/**
	 * Skips empty batches, so for example addAll of an empty collection reaches no listener.
	 */
	protected void fireElementsAdded(Collection<E> elements) {
		if (elements.isEmpty()) {
			return;
		}
		for (CollectionListener<E> l : getListeners()) {
			l.elementsAdded(this, elements);
		}
	}

	protected void fireElementsRemoved(Collection<E> elements) {
		if (elements.isEmpty()) {
			return;
		}
		for (CollectionListener<E> l : getListeners()) {
			l.elementsRemoved(this, elements);
		}
	}

	private List<CollectionListener<E>> getListeners() {
		// po deserializaci
		if (listeners == null) {
			listeners = new CopyOnWriteArrayList<CollectionListener<E>>();
		}
		return listeners;
	}

	@Override
	public boolean add(E e) {
		boolean ret = super.add(e);
		fireElementsAdded(Collections.singletonList(e));
		return ret;
	}

	@Override
	public void add(int index, E element) {
		super.add(index, element);
		fireElementsAdded(Collections.singletonList(element));
	}

	@Override
	public boolean addAll(Collection<? extends E> c) {
		// The copy is both the list that is inserted and the batch that is reported, so both
		// always hold the same elements.
		List<E> added = new ArrayList<E>(c);
		boolean ret = super.addAll(added);
		fireElementsAdded(added);
		return ret;
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> c) {
		List<E> added = new ArrayList<E>(c);
		boolean ret = super.addAll(index, added);
		fireElementsAdded(added);
		return ret;
	}

	@Override
	public E set(int index, E element) {
		// Reports the replaced element as removed and then the new one as added, in that order,
		// even when both are equal.
		E old = super.set(index, element);
		fireElementsRemoved(Collections.singletonList(old));
		fireElementsAdded(Collections.singletonList(element));
		return old;
	}

	@Override
	public E remove(int index) {
		E old = super.remove(index);
		fireElementsRemoved(Collections.singletonList(old));
		return old;
	}

	@Override
	public boolean remove(Object o) {
		// Going through indexOf and remove(index) makes the event carry the stored instance, the
		// first element equal to o, not the argument itself.
		int index = indexOf(o);
		if (index < 0) {
			return false;
		}
		E old = super.remove(index);
		fireElementsRemoved(Collections.singletonList(old));
		return true;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		// The batch is collected before super.removeAll, because afterwards the elements are gone.
		// Every matching occurrence is reported: [a, b, a] with c = {a} fires [a, a].
		List<E> removed = new ArrayList<E>();
		for (E e : this) {
			if (c.contains(e)) {
				removed.add(e);
			}
		}
		boolean ret = super.removeAll(c);
		fireElementsRemoved(removed);
		return ret;
	}

	@Override
	public void clear() {
		// Snapshot taken before clearing; clearing an empty list fires nothing.
		List<E> removed = new ArrayList<E>(this);
		super.clear();
		fireElementsRemoved(removed);
	}
}
