/*
 * Keeps a bounded undo and redo history in three parts: the actual state, a past deque and a
 * future deque, each holding at most 80 states with the newest at the head. Pushing shifts the
 * actual state into the past and drops the future; stepping back or forward moves the actual state
 * onto the opposite deque and takes the head of the requested one.
 */
package cz.teltazo.bestphotobook.client.history;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Fronta historie
 */
public class HistoryQueque<T extends Historizable> {

    /**
     * Chybova hlaska pro vsude
     */
    public static class HistoryEmptyException extends Exception {
        public HistoryEmptyException() {
            super("No more history elements");
        }
    }

    /**
     * Kolik uchovavam zapamatovanych zmen
     */
    private static final int DEPTH = 80;

    /**
     * Aktualni model
     */
    protected T actual;

    /**
     * Minule modely
     */
    protected LinkedBlockingDeque<T> past = new LinkedBlockingDeque(DEPTH);

    /**
     * Budouci modely
     */
    protected LinkedBlockingDeque<T> futu = new LinkedBlockingDeque(DEPTH);

    /**
     * Null is skipped, so the first push, while no actual state exists, adds nothing to the past.
     */
    private void addFirst(LinkedBlockingDeque<T> queque, T object) {
        if (object == null) {
            return;
        }
        // At full depth the oldest entry at the tail is dropped first, so the capped deque never
        // rejects the add.
        if (queque.size() == DEPTH) {
            queque.pollLast();
        }
        queque.addFirst(object);
    }

    /**
     * Prida stav do historie
     */
    public void doPush(T object) {
        addFirst(past, actual);
        actual = object;
        futu.clear();
    }

    /**
     * Checking the head is enough because addFirst never stores null.
     */
    public boolean isEmpatyPast() {
        return past.peekFirst() == null;
    }

    public boolean isEmpatyFutu() {
        return futu.peekFirst() == null;
    }


    /**
     * Vycisti minulou i budouci historii
     */
    public void doClear() {
        // The actual state goes too, so the next project's history starts with its own state.
        actual = null;
        past.clear();
        futu.clear();
    }

    /**
     * Ziska minuly stav
     */
    public T doPrev() throws HistoryEmptyException {
        if (isEmpatyPast()) {
            throw new HistoryEmptyException();
        }
        addFirst(futu, actual);
        // For example past [B, A] with actual C gives future [C], actual B and past [A].
        actual = past.pollFirst();
        return actual;
    }

    /**
     * Ziska budouci stav
     */
    public T doNext() throws HistoryEmptyException {
        if (isEmpatyFutu()) {
            throw new HistoryEmptyException();
        }
        addFirst(past, actual);
        actual = futu.pollFirst();
        return actual;
    }

    /**
     * Ziska aktualni stav
     */
    public T getActual() {
        return actual;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Past: ");
        // States are listed newest first, matching the head-first order of the deques.
        for (Iterator it = past.iterator(); it.hasNext(); ) {
            Object o = it.next();
            sb.append(o.toString()).append(" ");
        }
        sb.append("\nActual: ").append(actual);
        sb.append("\nFuture: ");
        for (Iterator it = futu.iterator(); it.hasNext(); ) {
            Object o = it.next();
            sb.append(o.toString()).append(" ");
        }
        sb.append('\n');
        return sb.toString();
    }

}
