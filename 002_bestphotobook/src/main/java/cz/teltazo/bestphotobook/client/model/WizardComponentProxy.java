/*
 * Holds up to two Swing components for one row of a two-column GridBagLayout, with their insets,
 * and builds matching constraints. The setters return this, so calls can be chained. The first
 * component sits in column 0. When there is no second component, it spans both columns with weight
 * 1; the second goes to column 1 with width 1 and weight 0. Both fill horizontally.
 */
package cz.teltazo.bestphotobook.client.model;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;

public class WizardComponentProxy {

	private JComponent component1;
	private JComponent component2;
	private Insets insets1;
	private Insets insets2;

	public WizardComponentProxy setComponent1(JComponent component1, int top1, int left1, int bottom1, int right1) {
		this.component1 = component1;
		insets1 = new Insets(top1, left1, bottom1, right1);
		return this;
	}
	
	public WizardComponentProxy setComponent2(JComponent component2, int top2, int left2, int bottom2, int right2) {
		this.component2 = component2;
		insets2 = new Insets(top2, left2, bottom2, right2);
		return this;
	}

	private GridBagConstraints getConstraints(int gridx, int gridy, Insets insets, boolean span) {
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.gridx = gridx;
		gbc.gridy = gridy;

		gbc.weightx = span ? 1.0 : 0.0;
		gbc.gridwidth = span ? 2 : 1;

		gbc.insets = insets;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		return gbc;
	}

	public JComponent getComponent1() {
		return component1;
	}

	public JComponent getComponent2() {
		return component2;
	}

	/**
	 * The span is decided by component2 at call time, so setComponent2 must come before this call
	 * or the first component is laid out across both columns.
	 */
	public GridBagConstraints getConstraints1(int line) {
		return getConstraints(0, line, insets1, component2 == null);
	}

	public GridBagConstraints getConstraints2(int line) {
		return getConstraints(1, line, insets2, false);
	}
}
