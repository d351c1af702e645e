package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.validator.Validator;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.utils.swing.BeansBindingGroupFactory;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Formular zakladnich udaju uzivatele pri registraci: e-mail, heslo, jmeno, prijmeni a telefon.
 * The e-mail becomes the login in the next registration step.
 */
public class UzivatelPanelZakladEditor extends JPanel {

    /** validator */
    private Validator validator = new Validator();

    /** uzivatel */
    private UzivatelDetailVO uzivatel;

    /** e-mail */
    private JTextField fieldMail;

    /** heslo */
    private JPasswordField fieldHeslo;

    /** jmeno */
    private JTextField fieldJmeno;

    /** prijmeni */
    private JTextField fieldPrijmeni;

    /** telefon */
    private JTextField fieldTelefon;

	/**
	 * Konstruktor
	 */
	public UzivatelPanelZakladEditor() {

	    // Two columns of at least 200px each share any extra width, as in UzivatelPanelAdresa.
	    CreatorFormFactory formFactory = new CreatorFormFactory(this, "200px:grow,200px:grow", "p");
	    fieldMail = new JTextField();
	    fieldHeslo = new JPasswordField();
	    fieldJmeno = new JTextField();
	    fieldPrijmeni = new JTextField();
	    fieldTelefon = new JTextField();

	    formFactory.addRowGap(new JComponent[]{new FieldLabel("E-mail"), new FieldLabel(Lokalizace.get("login.password"))});
	    formFactory.addRowExt(new JComponent[]{fieldMail, fieldHeslo});
	    formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("register.name")),
                new FieldLabel(Lokalizace.get("register.surname"))});
	    formFactory.addRowExt(new JComponent[]{fieldJmeno, fieldPrijmeni});
	    formFactory.addRowGap(new JComponent[]{new FieldLabel(Lokalizace.get("register.phone"))});
	    formFactory.addRowExt(new JComponent[]{fieldTelefon});

        BeansBindingGroupFactory bindingFactory = new BeansBindingGroupFactory(this);
        bindingFactory.text("uzivatel.mail", fieldMail);
        bindingFactory.text("uzivatel.heslo", fieldHeslo);
        bindingFactory.text("uzivatel.jmeno", fieldJmeno);
        bindingFactory.text("uzivatel.prijmeni", fieldPrijmeni);
        bindingFactory.text("uzivatel.telefon", fieldTelefon);
        bindingFactory.bind();

	    // All five fields must be filled in before UzivatelRegistrace1 goes on.
	    validator.add(fieldMail);
	    validator.add(fieldHeslo);
	    validator.add(fieldJmeno);
	    validator.add(fieldPrijmeni);
	    validator.add(fieldTelefon);
	}

	public UzivatelDetailVO getUzivatel() {
	    return uzivatel;
	}

	public void setUzivatel(UzivatelDetailVO uzivatel) {
	    this.uzivatel = uzivatel;
	    // The old value is passed as null, so the event always fires and the "uzivatel.*"
	    // bindings reread every field, even when the same user object is set again.
	    firePropertyChange("uzivatel", null, uzivatel);
	}

	public Validator getValidator() {
	    return validator;
	}
}
