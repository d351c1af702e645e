/*
 * Button variant that asks for 22-pixel icons; everything else is inherited from AbstractButton.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.ui.components.AbstractButton;

/**
 * Komanda
 *
 */
public class CommandButton extends AbstractButton {

    public CommandButton() {
    }

    @Override
    public int getIconSize() {
        return 22;
    }

}
