/*
 * Keeps SourceImage entries in a list and can set the selected flag on every entry at once.
 */
package cz.teltazo.bestphotobook.client.ui.importer;

import cz.teltazo.utils.ActiveArrayList;

public class ImporterSourceImageArray extends ActiveArrayList<SourceImage> {
    public void setSelected(boolean selected) {
        for (int i = 0; i < size(); i++) {
            get(i).setSelected(selected);
        }
    }
}
