/*
 * Adapts the shared form builder for this client. Panels passed in become transparent, and JPanel
 * children of a DarkPanel lose their opacity too. Two helpers append a button bar after a column
 * gap and a row gap, spanning all layout columns.
 */
package cz.teltazo.bestphotobook.client;

import com.jgoodies.forms.builder.ButtonBarBuilder2;

import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.utils.swing.FormFactory;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Definice layoutu pro grafické aplikace.
 */
public class CreatorFormFactory extends FormFactory {

	public CreatorFormFactory(JPanel panel, String specCol, String specRow) {
		super(panel, specCol, specRow);
		panel.setOpaque(false);
	}

	public CreatorFormFactory(String specCol, String specRow) {
		super(specCol, specRow);
	}

	public CreatorFormFactory(JPanel panel) {
		super(panel);
		panel.setOpaque(false);
	}

	public CreatorFormFactory() {
		super();
	}

	protected JComponent configure(JComponent component) {
		// The non-short-circuit & evaluates both checks; only a JPanel placed on a DarkPanel is
		// changed before the inherited configuration runs.
		if (getPanel() instanceof DarkPanel & component instanceof JPanel) {
			component.setOpaque(false);
		}
		return super.configure(component);
	}
	
	public void addButtons(JButton ... bs) {
		addGap();
		addRowGap();
		ButtonBarBuilder2 builder = new ButtonBarBuilder2();
		for (JButton b : bs) {
			builder.addButton(b);
			// A related gap follows every button, including the last one.
			builder.addRelatedGap();
		}
		this.getPanel().add(
				builder.getPanel(),
				this.getConstraints().span1(
						this.getLayout().getColumnCount(), 1));
	}
	
	public void addButton1(JButton a) {
		// With null in the first slot, the glue pushes the single button to the right end of the
		// bar.
		addButton2(null, a);
	}
	
	public void addButton2(JButton a, JButton b) {
		addGap();
		addRowGap();
		ButtonBarBuilder2 builder = new ButtonBarBuilder2();
		if (a!=null) builder.addButton(a);
		// Glue between the two slots keeps a on the left and b on the right; either may be null.
		builder.addGlue();
		if (b!=null) builder.addButton(b);
		this.getPanel().add(
				builder.getPanel(),
				this.getConstraints().span1(
						this.getLayout().getColumnCount(), 1));
	}
	
	

}
