/*
 * List renderer that shows a branch as its name, followed by street, house number and city.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class PobockaRenderer extends DefaultListCellRenderer
{
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		// Other values keep the text set by the default renderer. A branch named Centrum at Hlavni
		// 12 in Brno renders as "Centrum, Hlavni 12, Brno".
		if(value instanceof PobockaVO)
		{
			PobockaVO pobocka = (PobockaVO)value;
			StringBuilder sb = new StringBuilder();
			sb.append(pobocka.getNazev());
			sb.append(", ");
			sb.append(pobocka.getAdresa().getUlice());
			sb.append(" ");
			sb.append(pobocka.getAdresa().getCp());
			sb.append(", ");
			sb.append(pobocka.getAdresa().getMesto());
			
			this.setText(sb.toString());
		}
		
		return this;
	}
}
