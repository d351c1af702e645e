package cz.teltazo.utils.swing;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JPanel;

/**
 * Panel voleb (prepinacu) s jednou vybranou volbou. Vyber volby uzivatelem spusti jeji akci.
 */
public class RadioPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final ButtonGroup group = new ButtonGroup();

	private final Map<String, JRadioButton> buttons = new LinkedHashMap<String, JRadioButton>();

	public RadioPanel() {
		super(new FlowLayout(FlowLayout.LEFT, 5, 0));
	}

	/**
	 * Prida volbu.
	 * 
	 * @param label popis volby (zaroven jeji hodnota pro {@link #setValue(String)})
	 * @param action akce spustena pri vyberu volby uzivatelem
	 */
	public void addOption(String label, ActionListener action) {
		JRadioButton button = new JRadioButton(label);
		button.setOpaque(isOpaque());
		button.setForeground(getForeground());
		button.addActionListener(action);
		group.add(button);
		buttons.put(label, button);
		add(button);
	}

	/**
	 * Vybere volbu podle popisu, bez spusteni jeji akce. Neznamy popis zrusi vyber.
	 */
	public void setValue(String label) {
		JRadioButton button = buttons.get(label);
		if (button != null) {
			button.setSelected(true);
		} else {
			group.clearSelection();
		}
	}

	@Override
	public void setOpaque(boolean opaque) {
		super.setOpaque(opaque);
		if (buttons != null) {
			for (JRadioButton b : buttons.values()) {
				b.setOpaque(opaque);
			}
		}
	}

	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		if (buttons != null) {
			for (JRadioButton b : buttons.values()) {
				b.setForeground(fg);
			}
		}
	}
}
