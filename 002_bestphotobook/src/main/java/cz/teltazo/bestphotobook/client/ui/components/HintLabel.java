/*
 * A BestLabel that starts with white text.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;

public class HintLabel extends BestLabel {

    public HintLabel() {
        setForeground(Color.WHITE);
    }
}
