package cz.teltazo.bestphotobook.client.ui.plugin.product.diary;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.components.ColorChooser;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.LocaleListCellRenderer;
import cz.teltazo.bestphotobook.client.ui.editor.AdvancedEditor;
import cz.teltazo.utils.i18n.I18nUtils;

import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Advanced editor for the diary settings of the global project: language, lines in the day boxes,
 * the four colours of the diary pages and the owner's details printed on the title page. The year
 * is not offered: the day and week pages were counted for the year chosen in the constructor.
 */
public class DiaryAdvancedEditor extends AdvancedEditor {

    private JComboBox comboLocale;
    private JCheckBox checkLinky;
    private ColorChooser colorChooserText;
    private ColorChooser colorChooserTextZvyraz;
    private ColorChooser colorChooserVypln;
    private ColorChooser colorChooserVyplnZvyraz;
    private BindingGroup bindingGroup = new BindingGroup();

    public DiaryAdvancedEditor() {
        setEditorNazev(Lokalizace.get("editor.diary.title"));
        setButtonCloseEnabled(true);

        CreatorFormFactory formFactory = new CreatorFormFactory(getContentContainer2(), "p,fill:p", "p");

        formFactory.addRowGap(new JComponent[]{new FieldLabel.Contrast(Lokalizace.get("editor.diary.title"))});

        comboLocale = new JComboBox();
        comboLocale.setRenderer(new LocaleListCellRenderer());
        formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("common.locale")), comboLocale});

        checkLinky = new JCheckBox(Lokalizace.get("show"));
        checkLinky.setOpaque(false);
        formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("editor.diary.lines")), checkLinky});

        colorChooserText = new ColorChooser();
        colorChooserTextZvyraz = new ColorChooser();
        colorChooserVypln = new ColorChooser();
        colorChooserVyplnZvyraz = new ColorChooser();

        formFactory.addRowGap(new JComponent[]{new FieldLabel.Contrast(Lokalizace.get("dateproject.section1"))});
        formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.text")), colorChooserText});
        formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.highlight")), colorChooserTextZvyraz});
        formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.fill")), colorChooserVypln});
        formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("dateproject.color.highfill")), colorChooserVyplnZvyraz});

        // The owner rows carry the same words as the title page, from the diary's dictionary.
        formFactory.addRowGap(new JComponent[]{new FieldLabel.Contrast(Lokalizace.get("editor.diary.owner"))});
        addPole(formFactory, "jmeno");
        addPole(formFactory, "prijmeni");
        addPole(formFactory, "adresa");
        addPole(formFactory, "telefon");
        addPole(formFactory, "email");

        // The item list is bound before the selection, so the locales are in the combo when
        // projekt.locale is selected.
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${locales}"), comboLocale));
        bind("${projekt.locale}", comboLocale, "selectedItem");
        bind("${projekt.showLines}", checkLinky, "selected");
        bind("${projekt.barvaNormalniText}", colorChooserText, "selectedColor");
        bind("${projekt.barvaZvyrazneniText}", colorChooserTextZvyraz, "selectedColor");
        bind("${projekt.barvaNormalniFill}", colorChooserVypln, "selectedColor");
        bind("${projekt.barvaZvyrazneniFill}", colorChooserVyplnZvyraz, "selectedColor");

        bindingGroup.bind();
    }

    /**
     * One owner row: the field is bound to the project property of the same name as the
     * dictionary key.
     */
    private void addPole(CreatorFormFactory formFactory, String klic) {
        JTextField pole = new JTextField(15);
        formFactory.addRowGap(new JComponent[]{new FieldLabel(getProjekt().getDictionary().get(klic)), pole});
        bind("${projekt." + klic + "}", pole, "text");
    }

    private void bind(String projektProperty, JComponent component, String componentProperty) {
        bindingGroup.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create(projektProperty), component, BeanProperty.create(componentProperty)));
    }

    public DiaryProjekt getProjekt() {
        return (DiaryProjekt) ProjektSelector.instance().getGlobal();
    }

    /**
     * Supplies the "${locales}" item list for the locale combo.
     */
    public ArrayList<Locale> getLocales() {
        return I18nUtils.getDictionariesLocales();
    }
}
