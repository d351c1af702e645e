/*
 * Callback that KategorieFiltr calls with the newly chosen category, or null for all.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;

public interface KategorieFiltrListener {
    public void kategorieChanged(KategorieVO kategorie);
}
