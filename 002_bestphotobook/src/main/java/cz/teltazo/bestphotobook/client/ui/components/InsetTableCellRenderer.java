/*
 * Table cell renderer that pads every cell with an empty border and marks certain text cells with
 * an icon. The default constructor pads 10 pixels on each side.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class InsetTableCellRenderer	extends DefaultTableCellRenderer {
    private final int horizontal;
    private final int vertical;

    public InsetTableCellRenderer() {
        horizontal = 10;
        vertical = 10;
    }

    public InsetTableCellRenderer(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

	@Override
	public Component getTableCellRendererComponent(JTable table,
               Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
        // One renderer instance serves every cell, so the else branch must reset icon and
        // alignment. Values containing this word get the gift icon and are aligned to the trailing
        // edge.
        if (value instanceof String && ((String) value).contains("Vánoční")) {
            setIcon(CreatorResources.getIcon("gift"));
            setHorizontalAlignment(SwingConstants.TRAILING);
        } else {
            setIcon(null);
            setHorizontalAlignment(SwingConstants.LEADING);
        }
            

		super.getTableCellRendererComponent(table,
			value, isSelected, hasFocus, row, column);

		// Set after the superclass call because that call sets its own focus border, which this
		// replaces; vertical pads the top and bottom, horizontal pads the left and right.
		setBorder(new EmptyBorder(vertical, horizontal, vertical, horizontal));

		return this;
	}
}
