/*
 * Single-method callback notified through bufferPainted.
 */
package cz.teltazo.bestphotobook.client.render;

public interface VykreslovacListener {
    public void bufferPainted();
}
