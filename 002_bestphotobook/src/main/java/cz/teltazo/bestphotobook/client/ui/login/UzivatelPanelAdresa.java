/*
 * Address entry form with street, number, city, postal code and country fields, laid out as label
 * rows above field rows. The fields are bound through beans binding to the nested "adresa"
 * property and registered with a Validator that callers get from getValidator. setAdresa fires a
 * property change so the bindings re-read the new address. The country combo's items come from
 * getStaty, which reads ContentManager's list.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.StatRenderer;
import cz.teltazo.bestphotobook.client.validator.Validator;
import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.utils.swing.BeansBindingGroupFactory;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.ELProperty;

/**
 * Formular pro zadani do adresy
 */
public class UzivatelPanelAdresa extends JPanel {

    /** validator */
    private Validator validator = new Validator();

    /** adresa */
    private AdresaVO adresa;

    /** ulice */
    private JTextField fieldUlice;
    
    /** cislo popisne */
    private JTextField fieldCp;
    
    /** mesto */
    private JTextField fieldMesto;
    
    /** PSC */
    private JTextField fieldPsc;
    
    /** stat */
    private JComboBox fieldStat;

	/**
	 * Konstruktor
	 */
	public UzivatelPanelAdresa() {

	    // Two growable columns of 200px each let street and number, and city and postal code,
	    // share a row; the country field takes the first column alone.
	    CreatorFormFactory formFactory = new CreatorFormFactory(this, "200px:grow,200px:grow", "p");
	    fieldUlice = new JTextField();
	    fieldMesto = new JTextField();
	    fieldPsc = new JTextField();
	    fieldCp = new JTextField();
	    fieldStat = new JComboBox();
	    fieldStat.setRenderer(new StatRenderer());

	    // Each addRowGap adds a row of labels, and the matching addRowExt below it adds the
	    // fields, so labels and fields line up by column.
	    formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("register.street")),
                new FieldLabel(Lokalizace.get("register.num"))});
	    formFactory.addRowExt(new JComponent[]{fieldUlice, fieldCp});
	    formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("register.city")), new FieldLabel(Lokalizace.get("register.zip"))});
	    formFactory.addRowExt(new JComponent[]{fieldMesto, fieldPsc});
	    formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("register.state"))});
	    formFactory.addRowExt(new JComponent[]{fieldStat});

        // Paths are resolved against this panel, so "adresa.ulice" reads getAdresa().getUlice().
        // The combo's items come from the "staty" property, meaning getStaty().
        BeansBindingGroupFactory bindingFactory = new BeansBindingGroupFactory(this);
        bindingFactory.text("adresa.ulice", fieldUlice);
        bindingFactory.text("adresa.cp", fieldCp);
        bindingFactory.text("adresa.mesto", fieldMesto);
        bindingFactory.text("adresa.psc", fieldPsc);
        bindingFactory.combo("adresa.stat", fieldStat, ELProperty.create("${staty}"));
        bindingFactory.bind();

	    // All five inputs go to the one validator, so a check through getValidator covers the
	    // whole address.
	    validator.add(fieldUlice);
	    validator.add(fieldCp);
	    validator.add(fieldMesto);
	    validator.add(fieldPsc);
	    validator.add(fieldStat);
	}

    /**
     * Zamknuti a odemknuti panelu
     * @param enabled  zda je aktivni
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Children are disabled one by one, since disabling the panel alone leaves its fields
        // active.
        super.setEnabled(enabled);
        fieldUlice.setEnabled(enabled);
        fieldCp.setEnabled(enabled);
        fieldMesto.setEnabled(enabled);
        fieldPsc.setEnabled(enabled);
        fieldStat.setEnabled(enabled);
    }

    /**
     * Povoleni a zakazani editace poli
     * @param enabled  zda lze editovat
     */
    public void setEditable(boolean enabled) {
        fieldUlice.setEditable(enabled);
        fieldCp.setEditable(enabled);
        fieldMesto.setEditable(enabled);
        fieldPsc.setEditable(enabled);
        // For a JComboBox, setEditable only toggles free-text entry; picking from the list stays
        // possible unless setEnabled(false) is also called.
        fieldStat.setEditable(enabled);
    }

	public AdresaVO getAdresa() {
	    return adresa;
	}
	
	public void setAdresa(AdresaVO adresa) {
	    this.adresa = adresa;
	    // Passing null as the old value makes the event fire even when the same object is set
	    // again, since Swing skips the event only when both values are non-null and equal. This
	    // lets the bindings refresh.
	    firePropertyChange("adresa", null, adresa);
	}
	
	public List<StatVO> getStaty() {
	    // Reads ContentManager on each call; the panel keeps no copy of the country list.
	    return ContentManager.instance().getStaty();
	}

	public Validator getValidator() {
	    // Returns the validator holding the five fields registered in the constructor.
	    return validator;
	}
}
