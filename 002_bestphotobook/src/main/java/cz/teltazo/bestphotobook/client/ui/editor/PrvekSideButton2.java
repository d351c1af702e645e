/*
 * ToolButton with icon size 48 whose constructor enlarges the inherited font by 4 points; for
 * example, a 12-point font becomes 16.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.ui.components.ToolButton;

public class PrvekSideButton2 extends ToolButton{

    @Override
    public int getIconSize() {
        return 48;
    }

    public PrvekSideButton2() {
        super();
        this.setFont(super.getFont().deriveFont(super.getFont().getSize() + 4f));
    }
    
}
