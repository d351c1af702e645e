package cz.teltazo.utils.debug;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Lista ladicich tlacitek. Prvni je prepinac ladiciho chovani ({@link TeltazoDebug#isActive()}),
 * dalsi tlacitka pridavaji podtridy pres {@link #addButton(String, ActionListener)}.
 */
public class DebugPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public DebugPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 2, 2));
		final JCheckBox active = new JCheckBox("active", TeltazoDebug.instance().isActive());
		active.setOpaque(false);
		active.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TeltazoDebug.instance().setActive(active.isSelected());
			}
		});
		add(active);
	}

	/**
	 * Prida tlacitko do listy.
	 */
	public JButton addButton(String label, ActionListener listener) {
		JButton button = new JButton(label);
		button.addActionListener(listener);
		add(button);
		revalidate();
		return button;
	}
}
