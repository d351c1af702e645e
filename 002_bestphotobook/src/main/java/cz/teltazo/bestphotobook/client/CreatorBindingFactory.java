/*
 * Adds to the inherited binding factory a chainable helper that binds a named property to an
 * IntegerSlider, passing each holder constructor to the superclass.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.utils.PropertyObject;
import cz.teltazo.utils.swing.BeansBindingGroupFactory;

import javax.swing.JComponent;

public class CreatorBindingFactory extends BeansBindingGroupFactory {

	public CreatorBindingFactory(PropertyObject holder) {
		super(holder);
	}

	public CreatorBindingFactory(JComponent holder) {
		super(holder);
	}

	public CreatorBindingFactory() {
		super();
	}

	/**
	 * Delegates to the inherited auto binding with target property "value" and returns this
	 * factory so calls can be chained.
	 */
	public CreatorBindingFactory integer(String property, IntegerSlider target) {
		auto(property, target, "value");
		return CreatorBindingFactory.this;
	}

}
