package cz.teltazo.utils.swing;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Property;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Skladani skupiny vazeb (beansbinding) mezi vlastnostmi drzitele a komponentami. Cesty vlastnosti
 * drzitele mohou byt vnorene (napr. "objednavka.doruceni.jmeno"). Vazby zacnou platit po
 * {@link #bind()}.
 */
public class BeansBindingGroupFactory {

	private final BindingGroup bindingGroup = new BindingGroup();

	private final Object holder;

	/**
	 * Drzitelem vlastnosti je tento objekt (podtrida).
	 */
	public BeansBindingGroupFactory() {
		this.holder = this;
	}

	/**
	 * @param holder bean, vuci kteremu se cesty vlastnosti vyhodnocuji
	 */
	public BeansBindingGroupFactory(Object holder) {
		this.holder = holder;
	}

	/**
	 * Obousmerna vazba vlastnosti drzitele na text pole.
	 */
	public BeansBindingGroupFactory text(String path, JTextField field) {
		return auto(path, field, "text");
	}

	/**
	 * Polozky comboboxu z vlastnosti items drzitele (jen cteni) a obousmerna vazba vlastnosti
	 * drzitele na vybranou polozku.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public BeansBindingGroupFactory combo(String path, JComboBox combo, Property items) {
		bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(UpdateStrategy.READ, holder, items, combo));
		return auto(path, combo, "selectedItem");
	}

	/**
	 * Obousmerna vazba vlastnosti drzitele na vlastnost cile.
	 */
	public BeansBindingGroupFactory auto(String path, Object target, String targetProperty) {
		bindingGroup.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, holder, BeanProperty.create(path), target,
				BeanProperty.create(targetProperty)));
		return this;
	}

	/**
	 * Aktivuje vsechny vazby.
	 */
	public BindingGroup bind() {
		bindingGroup.bind();
		return bindingGroup;
	}
}
