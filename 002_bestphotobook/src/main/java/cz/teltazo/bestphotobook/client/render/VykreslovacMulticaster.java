/*
 * Fans one bufferPainted call out to every registered non-null listener, unless the multicaster is
 * suspended.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.utils.Multicaster;

public class VykreslovacMulticaster extends Multicaster<VykreslovacListener> implements VykreslovacListener {

    public void bufferPainted() {
        // While suspended, the notification is dropped rather than queued.
        if (isSuspended()) {
            return;
        }

        for (VykreslovacListener l : getListeners()) {
            if (l != null) {
                l.bufferPainted();
            }
        }
    }

}
