/*
 * Builds a form editor for the calendar settings of the global project, which it expects to be a
 * CalendarProjekt. The constructor chooses which rows to show from the product id, yet creates
 * every control regardless. It binds most controls two-way to ${projekt...} paths and fills the
 * locale and theme combos from getLocales and getTemata. The show-year checkbox and the alignment
 * radio buttons are not bound; their action listeners write to the project directly. A single
 * bind() call activates all the bindings before those listeners are attached.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendar;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.ColorChooser;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.bestphotobook.client.ui.components.LocaleListCellRenderer;
import cz.teltazo.bestphotobook.client.ui.editor.AdvancedEditor;
import cz.teltazo.bestphotobook.client.ui.plugin.NextYearsComboBoxModel;
import cz.teltazo.utils.i18n.I18nUtils;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JRadioButton;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.SwingBindings;

public class CalendarAdvancedEditor extends AdvancedEditor {

   // <editor-fold defaultstate="collapsed" desc="Variables declaration">
   private javax.swing.JComboBox comboLocale;
   private javax.swing.JComboBox comboTemata;
   private javax.swing.JComboBox comboYear;
   private ColorChooser colorChooserText;
   private ColorChooser colorChooserTextZvyraz;
   private ColorChooser colorChooserVypln;
   private ColorChooser colorChooserVyplnZvyraz;
   private ColorChooser colorChooserPozadi;
   private ColorChooser colorChooserTextTitulni;
   private javax.swing.JCheckBox checkZobrazitRok;
   private javax.swing.JRadioButton radioZarovnaniDoleva;
   private javax.swing.JRadioButton radioZarovnaniDoprava;
   private cz.teltazo.bestphotobook.client.ui.components.IntegerSlider sliderSloupcu;
 // </editor-fold>

   public CalendarAdvancedEditor() {
      setEditorNazev(Lokalizace.get("editor.calendar.title"));
      setButtonCloseEnabled(true);
      setHelpContext(new Integer(256));
      // The product id decides the layout. Ids 3 and 4 set nastenny, which shows the theme combo
      // and the year/alignment section; id 6 sets rodinny, which shows the columns slider. A null
      // id throws when longValue() is called.
      Long produktid = getProjekt().getProdukt().getVo().getId();
      // The non-short-circuit | gives the same result as || for these booleans; for example, id 4
      // yields false | true = true.
      final boolean nastenny = produktid.longValue() == 3l | produktid.longValue() == 4l;
      final boolean rodinny = produktid.longValue() == 6l;

      CreatorFormFactory formFactory = new CreatorFormFactory(getContentContainer2(), "p,p", "p");

      // Each addRowGap call passes either a single section heading or a label/control pair to the
      // form factory for the content container.
      formFactory.addRowGap(new JComponent[]{new FieldLabel.Contrast(Lokalizace.get("dateproject.section0"))});

      comboYear = new JComboBox(new NextYearsComboBoxModel());
      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("constructor.date.year")), comboYear});

      // These four items do not last: once bound, the JComboBoxBinding on ${locales} supplies the
      // combo's items, and LocaleListCellRenderer draws them.
      comboLocale = new JComboBox(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
      comboLocale.setRenderer(new LocaleListCellRenderer());
      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("common.locale")), comboLocale});

      // Created even when its row is hidden, because the bindings below always refer to it. The
      // same holds for the checkbox, the radio buttons and the slider.
      comboTemata = new JComboBox();
      if (nastenny) {
         formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.theme")), comboTemata});
      }

      colorChooserText = new ColorChooser();
      colorChooserTextZvyraz = new ColorChooser();
      colorChooserVypln = new ColorChooser();
      colorChooserVyplnZvyraz = new ColorChooser();
      colorChooserPozadi = new ColorChooser();
      colorChooserTextTitulni = new ColorChooser();

      formFactory.addRowGap(new JComponent[]{new FieldLabel.Contrast(Lokalizace.get("dateproject.section1"))});

      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.background")), colorChooserPozadi});
      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.text")), colorChooserText});
      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.highlight")), colorChooserTextZvyraz});
      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.fill")), colorChooserVypln});
      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.highfill")), colorChooserVyplnZvyraz});
      formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.title")), colorChooserTextTitulni});

      checkZobrazitRok = new JCheckBox(Lokalizace.get("show"));
      // The checkbox is not bound: its initial state is copied here, and changes go back to the
      // project through jCheckBox1ActionPerformed.
      checkZobrazitRok.setSelected(getProjekt().isShowYear());
      radioZarovnaniDoleva = new JRadioButton(Lokalizace.get("left"));
      radioZarovnaniDoprava = new JRadioButton(Lokalizace.get("right"));
      if (nastenny) {
         formFactory.addRowGap(new JComponent[]{new FieldLabel.Contrast(Lokalizace.get("dateproject.section2"))});
         formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("editor.calendar.showyear")), checkZobrazitRok});
         formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("editor.calendar.align")), radioZarovnaniDoleva});
         formFactory.addRowGap(new JComponent[]{null, radioZarovnaniDoprava});
      }

      // Range is 1 to 6. The starting value of 4 is replaced by the project's sloupcu value once
      // the READ_WRITE binding is bound.
      sliderSloupcu = new IntegerSlider();
      sliderSloupcu.setMinimum(1);
      sliderSloupcu.setMaximum(6);
      sliderSloupcu.setValue(4);

      if (rodinny) {
         formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("editor.calendar.columns")), sliderSloupcu});
      }

      // Create binding group
      BindingGroup bindingGroup = new BindingGroup();

      // Bind collection
      ELProperty eLProperty = ELProperty.create("${locales}");
      // The source is this editor, so binding calls getLocales() for the combo's items. It is
      // added before the selection binding so the items exist when the project's locale is pushed
      // into selectedItem.
      JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(UpdateStrategy.READ_WRITE, this, eLProperty, comboLocale);
      bindingGroup.addBinding(jComboBoxBinding);

      // Bind combo selection
      Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.locale}"), comboLocale, BeanProperty.create("selectedItem"));
      bindingGroup.addBinding(binding);

      // Bind color chooser value
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.barvaNormalniText}"), colorChooserText, BeanProperty.create("selectedColor"));
      bindingGroup.addBinding(binding);
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.barvaZvyrazneniText}"), colorChooserTextZvyraz, BeanProperty.create("selectedColor"));
      bindingGroup.addBinding(binding);
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.barvaNormalniFill}"), colorChooserVypln, BeanProperty.create("selectedColor"));
      bindingGroup.addBinding(binding);
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.barvaZvyrazneniFill}"), colorChooserVyplnZvyraz, BeanProperty.create("selectedColor"));
      bindingGroup.addBinding(binding);
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.barvaPozadi}"), colorChooserPozadi, BeanProperty.create("selectedColor"));
      bindingGroup.addBinding(binding);
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.barvaObalka}"), colorChooserTextTitulni, BeanProperty.create("selectedColor"));
      bindingGroup.addBinding(binding);

      // Bind collection
      eLProperty = ELProperty.create("${temata}");
      // Items come from getTemata(), so the combo lists "1" to "4", or just "1" and "2".
      jComboBoxBinding = SwingBindings.createJComboBoxBinding(UpdateStrategy.READ_WRITE, this, eLProperty, comboTemata);
      bindingGroup.addBinding(jComboBoxBinding);

      // Bind combo selection
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.tema}"), comboTemata, BeanProperty.create("selectedItem"));
      bindingGroup.addBinding(binding);

      // The year and column count are bound the same way. The slider binding is active even for
      // products that do not show the slider.
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.rok}"), comboYear, BeanProperty.create("selectedItem"));
      bindingGroup.addBinding(binding);
      binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${projekt.sloupcu}"), sliderSloupcu, BeanProperty.create("value"));
      bindingGroup.addBinding(binding);

      // From here on the controls reflect the project and user edits flow back into it. The
      // listeners below are attached only after this point.
      bindingGroup.bind();

      checkZobrazitRok.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(java.awt.event.ActionEvent evt) {
            jCheckBox1ActionPerformed(evt);
         }
      });

      // Makes the two alignment radio buttons mutually exclusive.
      ButtonGroup buttonGroup1 = new ButtonGroup();
      buttonGroup1.add(radioZarovnaniDoleva);
      buttonGroup1.add(radioZarovnaniDoprava);
      radioZarovnaniDoprava.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(java.awt.event.ActionEvent evt) {
            rightActionPerformed(evt);
         }
      });
      radioZarovnaniDoleva.addActionListener(new java.awt.event.ActionListener() {

         public void actionPerformed(java.awt.event.ActionEvent evt) {
            leftActionPerformed(evt);
         }
      });
      radioZarovnaniDoleva.setOpaque(false);
      radioZarovnaniDoprava.setOpaque(false);
      checkZobrazitRok.setOpaque(false);

      // Any alignment other than LEFT, including null, selects the right-hand button. setSelected
      // fires no ActionEvent, so this initialisation does not write back to the project.
      boolean b = Alignment.LEFT.equals(getProjekt().getAlignment());
      radioZarovnaniDoleva.setSelected(b);
      radioZarovnaniDoprava.setSelected(!b);

      // Prefixes each theme number with the localised theme label; for example, value "2" renders
      // as that label followed by " 2". The super call first applies the list's selection colours,
      // and then the text is replaced.
      comboTemata.setRenderer(new DefaultListCellRenderer() {

         @Override
         public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            setText(Lokalizace.get("dateproject.theme") + " " + value);
            return this;
         }
      });
   }

   /**
    * Returns two themes by default and four when the global project's vazba reports
    * isPaperPlain(); for example, false gives ["1", "2"]. The project is reached through
    * ProjektManager.getGlobal() rather than getProjekt().
    */
   public ArrayList<String> getTemata() {
      ArrayList<String> temata = new ArrayList<String>();
      boolean isNatureFull = ProjektManager.getGlobal().getVazba().isPaperPlain();
      for (int i = 1; i <= (isNatureFull ? 4 : 2); i++) {
         temata.add(String.valueOf(i));
      }
      return temata;
   }

   /**
    * Casts the global project on every call, so a global project of another type throws
    * ClassCastException. The constructor depends on this cast before it builds any control.
    */
   public CalendarProjekt getProjekt() {
      return (CalendarProjekt) ProjektSelector.instance().getGlobal();
   }

   /**
    * Item source for the locale combo, read through the ${locales} binding.
    */
   public ArrayList<java.util.Locale> getLocales() {
      return I18nUtils.getDictionariesLocales();
   }

   private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
      // Writes the checkbox state straight into the project on each click.
      getProjekt().setShowYear(checkZobrazitRok.isSelected());
   }

   private void leftActionPerformed(java.awt.event.ActionEvent evt) {
      // Each radio handler stores a fixed Alignment, and the ButtonGroup keeps the two buttons
      // consistent with each other.
      getProjekt().setAlignment(Alignment.LEFT);
   }

   private void rightActionPerformed(java.awt.event.ActionEvent evt) {
      getProjekt().setAlignment(Alignment.RIGHT);
   }
}
