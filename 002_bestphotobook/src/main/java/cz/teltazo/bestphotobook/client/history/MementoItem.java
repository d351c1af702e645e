package cz.teltazo.bestphotobook.client.history;

/**
 * Zaklad mementa: drzi ulozeny stav (kopii objektu), podtrida ho umi aplikovat zpet do projektu.
 *
 * @param <T> typ ulozeneho stavu
 */
public abstract class MementoItem<T> implements Historizable {

    private T item;

    public MementoItem() {
    }

    public MementoItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
