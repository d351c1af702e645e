package cz.teltazo.bestphotobook.client.history;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Obecna trida pro zpozdeni notifikace. Kdy se najednou meni spoustu vecu se nemusi kazdym pohnutim notifikovat. Tahle trida to umi zpozdit.
 */
public abstract class DelayedNotifier<T> extends Thread {

    protected Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Jestli je zapnuta notifikace
     */
    private boolean enabled = true;

    /**
     * Defaultni zpozdeni v poctu cyklu po 100 ms
     */
    private int updateDelay;

    /**
     * Aktualni zpozdeni
     */
    private int updateTime;

    /**
     * Aktualni objekt
     */
    private T updateObject;

    /**
     * Delay counts 100 ms ticks; the callback fires about (updateDelay + 1) × 100 ms after the
     * last notifyDelayed, so 5 gives about 600 ms.
     */
    public DelayedNotifier(int updateDelay) {
        super("HistoryNotifier");
        this.updateDelay = updateDelay;
    }

    /**
     * Konstruktor s defaultnim zpozdenim
     */
    public DelayedNotifier() {
        this(5);
    }

    /**
     * Delayed updates call this on the notifier thread while it holds this object's monitor;
     * notifyNow calls it on the caller's thread.
     */
    protected abstract void handleUpdate(T x);

    /**
     * Provede notifikaci okamzite
     */
    public void notifyNow(T x) {
        if (enabled) {
            resetDelay();
            handleUpdate(x);
        }
    }

    /**
     * Zaloguje notifikaci a vlakno provede po zpozdeni
     */
    public void notifyDelayed(T x) {
        if (enabled) {
            synchronized (this) {
                // A newer object replaces a pending one and restarts the countdown, so a burst of
                // changes gives one callback with the last object.
                updateObject = x;
                resetDelay();
            }
        }
    }

    /**
     * Zpozdi
     */
    private void resetDelay() {
        synchronized (this) {
            updateTime = updateDelay;
        }
    }

    /**
     * Vrati, jestli se ma jeste cekat
     */
    private boolean hasDelay() {
        synchronized (this) {
            // With nothing pending the thread keeps sleeping without counting down.
            if (updateObject == null) {
                return true;
            }
            if (updateTime == 0) {
                // Rearmed before the callback runs, ready for the next object.
                resetDelay();
                return false;
            }
            updateTime--;
            return true;
        }
    }

    /**
     * Smycka vlakna
     */
    @Override
    public void run() {
        try {
            while (!interrupted()) {
                do {
                    sleep(100);
                } while (hasDelay());
                synchronized (this) {
                    log.info("Update-Callback " + updateObject);
                    try {
                        handleUpdate(updateObject);
                        updateObject = null;
                    } catch (Exception ex) {
                        log.error("Update-Callback Failed", ex);
                        updateObject = null;
                    } finally {
                        resetDelay();
                    }
                }
            }
        } catch (InterruptedException ex) {
            // An interrupt during sleep ends the thread.
            ex.printStackTrace();
        }
    }

    /**
     * Nastaveni notifikace
     */
    public void setEnabled(boolean enabled) {
        // When disabled, new notifications are ignored, but an object already pending is still
        // delivered.
        this.enabled = enabled;
    }

    /**
     * Je povolena?
     */
    public boolean isEnabled() {
        return enabled;
    }
}
