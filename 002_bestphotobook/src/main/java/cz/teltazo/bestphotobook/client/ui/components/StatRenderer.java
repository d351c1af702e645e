/*
 * Renders StatVO list entries by their getNazev text; any other value keeps the default rendering.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.dock.model.klient.StatVO;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a country by its name.
 */
public class StatRenderer extends DefaultListCellRenderer
{
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// The default call sets the selection colours and border first; for a StatVO only its text
		// is overwritten.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		if(value instanceof StatVO)
		{
			this.setText(((StatVO)value).getNazev());
		}
		
		return this;
	}
}
