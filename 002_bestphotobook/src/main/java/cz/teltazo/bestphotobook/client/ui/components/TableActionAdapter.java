package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXTable;

/**
 * Akce tabulky: dvojklik na radek nebo Enter na vybranem radku spusti actionPerformed. Tataz
 * instance muze byt zaroven posluchacem tlacitka.
 */
public abstract class TableActionAdapter implements ActionListener {

	private static final String ACTION_KEY = "tableAction";

	public abstract void actionPerformed(ActionEvent e);

	/**
	 * Napoji akci na tabulku. Enter nahrazuje vychozi posun na dalsi radek.
	 */
	public void install(final JXTable table) {
		table.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2
						&& table.rowAtPoint(e.getPoint()) >= 0) {
					actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, ACTION_KEY,
							e.getWhen(), e.getModifiers()));
				}
			}
		});
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), ACTION_KEY);
		table.getActionMap().put(ACTION_KEY, new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				if (table.getSelectedRow() >= 0) {
					TableActionAdapter.this.actionPerformed(e);
				}
			}
		});
	}
}
