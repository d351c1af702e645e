package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.ui.components.FlatToolButton;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JToolBar;

/**
 * Toolbar s horizontálně řazenými velkými ikonami
 */
public class HorizontalIconToolbar extends AbstractToolbar {

    /**
     * Zavolá konstruktor super na horizontální sestavu
     */
    public HorizontalIconToolbar() {
        super(JToolBar.HORIZONTAL);
    }

    /**
     * Upraví ikonu zobrazovanou v buttonu
     * @param comp Komponenta k nastylování
     */
    @Override
    protected void setup(Component comp) {
        // Components other than FlatToolButton keep their own styling.
        if (comp instanceof FlatToolButton) {
            FlatToolButton btn = (FlatToolButton) comp;
            // 3 is SwingConstants.BOTTOM and 0 is CENTER, so the icon sits centred at the bottom
            // of a fixed 40×50 button.
            btn.setVerticalAlignment(3);
            btn.setHorizontalAlignment(0);
            btn.setPreferredSize(new Dimension(40, 50));
        }
    }
}
