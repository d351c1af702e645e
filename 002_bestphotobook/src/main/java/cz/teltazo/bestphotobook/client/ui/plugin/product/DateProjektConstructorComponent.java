/*
 * Swing panel where the user picks the year and the locale for a new date project. The year list
 * covers the current year and the nine after it, and the locale combo is filled by Beans Binding
 * from getLocales. getRok and getLocale read the current selections back.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.LocaleListCellRenderer;
import cz.teltazo.utils.i18n.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.SwingBindings;

@SuppressWarnings("serial")
public class DateProjektConstructorComponent extends javax.swing.JPanel {
	
	public DateProjektConstructorComponent() {
		super();
		initComponents();
		// initComponents runs first because bind() fills the locale combo, and the current locale
		// can only be selected once the list holds it.
		try {
			String[] years = new String[10];
			java.util.GregorianCalendar gc = new java.util.GregorianCalendar();
			gc.setTime(new Date());
			for (int i = 0; i < years.length; i++)
				years[i] = String.valueOf(gc.get(java.util.GregorianCalendar.YEAR)+i);
			boxYear.setModel(new DefaultComboBoxModel(years));
			// MONTH counts from zero, so from July onward the following year is preselected, e.g.
			// in August index 1 picks next year; earlier months keep the current year.
			boxYear.setSelectedIndex(gc.get(java.util.GregorianCalendar.MONTH)>5?1:0);
			boxLocale.setRenderer(new LocaleListCellRenderer());
			boxLocale.setSelectedItem(Lokalizace.instance().getLocale());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public ArrayList<Locale> getLocales() {
		return I18nUtils.getDictionariesLocales();
	}
	
	public int getRok() {
		// The year items are decimal strings built in the constructor, so parsing gives the chosen
		// year.
		return Integer.parseInt((String) boxYear.getSelectedItem());
	}
	
	@Override
	public Locale getLocale() {
		Object item = boxLocale.getSelectedItem();
		// With no Locale selected, such as a null selection, English is returned.
		if (item instanceof Locale)
			return (Locale) item;
		return Locale.ENGLISH;
	}
	
	private JComboBox boxLocale;
	private JComboBox boxYear;
	private FieldLabel fieldLabel1;
	private FieldLabel fieldLabel2;
	private BindingGroup bindingGroup;
	
	private void initComponents() {
		bindingGroup = new BindingGroup();

		boxLocale = new JComboBox<Locale>();
		boxYear = new JComboBox();
		fieldLabel1 = new FieldLabel();
		fieldLabel2 = new FieldLabel();

		setOpaque(false);
		setLayout(new java.awt.GridBagLayout());

		// The "${locales}" expression resolves to getLocales on this panel, which supplies the
		// combo's items.
		ELProperty eLProperty = ELProperty.create("${locales}");
		JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, boxLocale);
		bindingGroup.addBinding(jComboBoxBinding);

		java.awt.GridBagConstraints gridBagConstraints;

		gridBagConstraints = new java.awt.GridBagConstraints();
		// The year row sits at gridy 0 and the locale row at gridy 1; labels take column 0 and the
		// combos column 1, stretching horizontally.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
		add(boxLocale, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
		add(boxYear, gridBagConstraints);

		fieldLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		fieldLabel1.setText(Lokalizace.get("common.locale"));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
		add(fieldLabel1, gridBagConstraints);

		fieldLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		fieldLabel2.setText(Lokalizace.get("constructor.date.year"));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
		add(fieldLabel2, gridBagConstraints);

		// Binding must happen after the bindings are added, or the locale combo stays empty.
		bindingGroup.bind();

	}
	
}
