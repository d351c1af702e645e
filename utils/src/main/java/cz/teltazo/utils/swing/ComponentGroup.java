package cz.teltazo.utils.swing;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

/**
 * Skupina komponent (napr. radky formulare), ktere se skryvaji a zobrazuji spolecne.
 */
public class ComponentGroup implements Iterable<JComponent> {

	private final List<JComponent> components = new ArrayList<JComponent>();

	/**
	 * Prida komponenty do skupiny; null se vynechaji.
	 */
	public void add(JComponent[] components) {
		for (JComponent c : components) {
			if (c != null) {
				this.components.add(c);
			}
		}
	}

	/**
	 * Zobrazi nebo skryje vsechny komponenty skupiny a prepocita jejich kontejnery.
	 */
	public void setVisible(boolean visible) {
		Set<Container> parents = new LinkedHashSet<Container>();
		for (JComponent c : components) {
			c.setVisible(visible);
			if (c.getParent() != null) {
				parents.add(c.getParent());
			}
		}
		for (Container p : parents) {
			p.validate();
			p.repaint();
		}
	}

	@Override
	public Iterator<JComponent> iterator() {
		return components.iterator();
	}
}
