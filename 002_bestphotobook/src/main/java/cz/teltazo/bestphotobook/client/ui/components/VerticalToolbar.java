/*
 * Toolbar laid out top to bottom with a vertical BoxLayout; its setup hook centres each
 * FlatToolButton vertically and aligns its content to the trailing edge, leaving other components
 * as they are.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.ui.editor.AbstractToolbar;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JButton;

public class VerticalToolbar extends AbstractToolbar {
    
    public VerticalToolbar() {
        super(BoxLayout.Y_AXIS);
    }    

    @Override
    protected void setup(Component comp) {
        if (comp instanceof FlatToolButton) {
            FlatToolButton btn = (FlatToolButton) comp;
            btn.setVerticalAlignment(JButton.CENTER);
            btn.setHorizontalAlignment(JButton.TRAILING);
        }
    }

}
