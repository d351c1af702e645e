/*
 * Builds the first order screen for the global project. It creates a new order holding one item
 * for that project and pre-fills the delivery contact and address from the logged-in user. It then
 * shows a form whose bindings write straight into those objects. The choice between carrier
 * delivery and personal pickup shows either the address rows or the pickup-branch rows. The Next
 * action stores the chosen branch, or none, in the delivery and hands the same order object to
 * ObjednavkaPriprava2, so every value entered here travels with it.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorBindingFactory;
import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.commands.ContainerAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.bestphotobook.client.ui.components.PobockaRenderer;
import cz.teltazo.bestphotobook.client.ui.components.RadioButton;
import cz.teltazo.bestphotobook.client.ui.components.StatRenderer;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.klient.AdresaVO;
import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.DoruceniVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaPolozkaVO;
import cz.teltazo.utils.swing.ComponentGroup;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.ELProperty;
import org.springframework.util.Assert;

public class ObjednavkaPriprava extends CreatorContainer {

	Projekt projekt;
	/**
	 * The order being assembled. The form bindings fill its delivery details, and the Next action
	 * passes this exact instance to the next screen.
	 */
	ObjednavkaDetailVO objednavka;
	/**
	 * The single order item. Its count is bound to the quantity slider.
	 */
	ObjednavkaPolozkaVO polozka;
	/**
	 * Branch for personal pickup. It starts as the content's default and the branch combo binding
	 * replaces it. It is copied into the order only when Next is pressed with pickup selected.
	 */
	PobockaVO pobocka;
	
	RadioButton radioDoprava;
	RadioButton radioPobocka;
	
	/**
	 * Rows shown only for carrier delivery: the address heading, street, number, city, postcode
	 * and country.
	 */
	ComponentGroup groupA = new ComponentGroup();
	/**
	 * Rows shown only for personal pickup: the pickup heading and the branch combo.
	 */
	ComponentGroup groupB = new ComponentGroup();
	
	FieldLabel upozorneni1;

	public ObjednavkaPriprava() {

		// Projekt ---------------------------------------------------------------------------------
		
		this.projekt = ProjektManager.getGlobal();
		// The screen can only be built for a project that already has a remote id. Otherwise
		// Spring's Assert throws IllegalArgumentException and construction stops.
		Assert.notNull(projekt.getRemoteId());

		// The count starts at 1, matching the slider's initial value and its minimum.
		this.polozka = new ObjednavkaPolozkaVO();
		this.polozka.setPocet(1);
		this.polozka.setProjektId(projekt.getRemoteId());
		
		// Pobocka ---------------------------------------------------------------------------------
		
		pobocka = ContentManager.instance().getDefaultPobocka();
		
		// Adresa ----------------------------------------------------------------------------------
		
		UzivatelDetailVO uzivatel = CreatorLogin.instance().getUzivatel();
		
		// The user's delivery address is preferred. The main address is used only when no delivery
		// address is set.
		AdresaVO adresaSource = uzivatel.getAdresaDorucovaci() == null
				? uzivatel.getAdresa()
				: uzivatel.getAdresaDorucovaci();
		// The fields are copied into a fresh address because the bindings write into this copy.
		// Edits in the form therefore never change the user's own address objects.
		AdresaVO adresaTarget = new AdresaVO();
		adresaTarget.setUlice(adresaSource.getUlice());
		adresaTarget.setCp(adresaSource.getCp());
		adresaTarget.setMesto(adresaSource.getMesto());
		adresaTarget.setPsc(adresaSource.getPsc());
		adresaTarget.setStat(adresaSource.getStat());
		
		// Doruceni --------------------------------------------------------------------------------
		
		DoruceniVO doruceni = new DoruceniVO();
		doruceni.setJmeno(uzivatel.getJmeno());
		doruceni.setPrijmeni(uzivatel.getPrijmeni());
		doruceni.setTelefon(uzivatel.getTelefon());
		doruceni.setAdresa(adresaTarget);
		
		// Objednavka ------------------------------------------------------------------------------
		
		objednavka = new ObjednavkaDetailVO();
		// Marks where the order came from. The Next action sets it again before leaving the
		// screen.
		objednavka.setZdroj("Creator");
		objednavka.setPolozky(new ArrayList<ObjednavkaPolozkaVO>());
		// The item is the list's only element, so changing the slider changes the count in the
		// order itself.
		objednavka.getPolozky().add(polozka);
		objednavka.setDoruceni(doruceni);
		
		upozorneni1 = new FieldLabel("<html><b>Objednáky uhrazené po 16. prosinci budou expedovány s nejvyšší pravděpodobností<br>"
				+ "po uplynutí Vánočních svátků. Důvodem je nemožnost garance doručení dopravcem!<br>"
				+ "Osobní odběr v Praze bude možný nejpozději do 23. 12. do 12:00!<br>"
				+ "Děkujeme za pochopení.>",new Color(191,3,97));
		
		// UI --------------------------------------------------------------------------------------
		
		// Components
		radioDoprava = new RadioButton(Lokalizace.get("order.delivery.type.transport"), true);
		radioPobocka = new RadioButton(Lokalizace.get("order.delivery.type.personal"));

		// Each radio gets its own instance of the same listener, so a click on either one
		// re-evaluates which row group is visible.
		radioDoprava.addActionListener(new ObjednavkaDoruceniTypAction());
		radioPobocka.addActionListener(new ObjednavkaDoruceniTypAction());
		// The ButtonGroup makes the two radios mutually exclusive, which the listener relies on
		// when it reads only radioDoprava.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(radioDoprava);
		buttonGroup.add(radioPobocka);
		
		JTextField fieldJmeno = new JTextField();
		JTextField fieldPrijmeni = new JTextField();
		JTextField fieldTelefon = new JTextField();
		JTextField fieldUlice = new JTextField();
		JTextField fieldCp = new JTextField();
		JTextField fieldMesto = new JTextField();
		JTextField fieldPsc = new JTextField();
		IntegerSlider fieldPocet = new IntegerSlider();
		// Limits the quantity to the range 1 to 20.
		fieldPocet.setMinimum(1);
		fieldPocet.setMaximum(20);
		fieldPocet.setValue(1);
		JComboBox fieldStat = new JComboBox();
		fieldStat.setRenderer(new StatRenderer());
		JComboBox fieldPobocka = new JComboBox();
		fieldPobocka.setRenderer(new PobockaRenderer());
		
		// Application command
		CreatorAction commandZpet = new ContainerAction(ProjektUploadHotovo.class, "back", "gtk-go-left");
		CreatorAction commandDalsi = new CreatorAction("next", "gtk-go-right") {
			@Override
			public void actionPerformed(ActionEvent e) {
				objednavka.setZdroj("Creator");
				// With carrier delivery the branch is cleared, so a branch picked while pickup was
				// selected does not remain in the order.
				if (radioDoprava.isSelected()) {
					objednavka.getDoruceni().setPobocka(null);
				} else {
					objednavka.getDoruceni().setPobocka(pobocka);
				}

				// Hands over the same order object, so the next screen adds coupons to the data
				// entered here.
				CreatorFrame.instance().setContainer(new ObjednavkaPriprava2(objednavka));
			}
		};
		
		// Form creation
		HeaderPanel headerPanel = new HeaderPanel("order.prepare", "package");
		CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel, "200px:grow,200px:grow", "p");
		
		formFactory.addRowGap(new JComponent[] {
				new FieldLabel.Contrast(Lokalizace.get("order.prepare.info1"))
		});
		formFactory.addRowGap(new JComponent[] {
				new FieldLabel(Lokalizace.get("register.name")),
				new FieldLabel(Lokalizace.get("register.surname")),
		});
		formFactory.addRowExt(new JComponent[] { 
				fieldJmeno,
				fieldPrijmeni,
		});
		formFactory.addRowGap(new JComponent[] { 
				new FieldLabel(Lokalizace.get("register.phone"))
		});
		formFactory.addRowExtColapse(new JComponent[] { 
				fieldTelefon
		});
		formFactory.addRowGap(new JComponent[] { 
				new FieldLabel.Contrast(Lokalizace.get("order.delivery.type"))
		});
		// Shows the delivery price from the first country in the list. For example, with transport
		// 100, packing 20 and a tax rate of 0.21, (100 + 20) × 1.21 = 145.2, which rounds to 145
		// and is followed by the currency symbol.
		String cenaDopravy = ""; 
		try {
			StatVO stat = getStaty().iterator().next();
			cenaDopravy = Math.round((stat.getDoprava() + stat.getBalne()) * (1 +stat.getDph())) + " " + stat.getMena().getSymbol();
		} catch (Exception ex) {
			log.error("",ex);
		}
		formFactory.addRowExt(new JComponent[] { 
				radioDoprava,
				new FieldLabel(cenaDopravy)
		});
		formFactory.addRowExt(new JComponent[] { 
				radioPobocka
		});
		formFactory.addRowGap(new JComponent[] { 
				new FieldLabel.Contrast(Lokalizace.get("order.delivery.count"))
		});
		formFactory.addRowExt(new JComponent[] { 
				fieldPocet
		});
		// Each row's components returned by the factory are collected, so the whole address block
		// can be hidden or shown in one call.
		groupA.add(formFactory.addRowGap(new JComponent[] { 
				new FieldLabel.Contrast(Lokalizace.get("order.prepare.info2"))
		}));
		groupA.add(formFactory.addRowGap(new JComponent[] { 
				new FieldLabel(Lokalizace.get("register.street")),
				new FieldLabel(Lokalizace.get("register.num")),
		}));
		groupA.add(formFactory.addRowExt(new JComponent[] { 
				fieldUlice,
				fieldCp,
		}));
		groupA.add(formFactory.addRowGap(new JComponent[] { 
				new FieldLabel(Lokalizace.get("register.city")),
				new FieldLabel(Lokalizace.get("register.zip")),
		}));
		groupA.add(formFactory.addRowExt(new JComponent[] { 
				fieldMesto,
				fieldPsc,
		}));
		groupA.add(formFactory.addRowGap(new JComponent[] { 
				new FieldLabel(Lokalizace.get("register.state"))
		}));
		groupA.add(formFactory.addRowExt(new JComponent[] { 
				fieldStat
		}));
		
		groupB.add(formFactory.addRowGap(new JComponent[] {
				new FieldLabel.Contrast(Lokalizace.get("order.prepare.info3"))
		}));
		groupB.add(formFactory.addRowGap(new JComponent[] { 
				new FieldLabel(Lokalizace.get("pobocka"))
		}));
		groupB.add(formFactory.addRowExt(new JComponent[] { 
				fieldPobocka
		}));
		
		// Pickup rows start hidden to match the preselected carrier delivery, because the radio
		// listener runs only on clicks.
		for (JComponent c : groupB) {
			c.setVisible(false);
		}

		// Binding creation
		CreatorBindingFactory bindingFactory = new CreatorBindingFactory(this);
		// These paths name this container's bean properties. They resolve through getObjednavka,
		// getPolozka and getPobocka, so those getters must keep their names.
		bindingFactory.text("objednavka.doruceni.jmeno", fieldJmeno);
		bindingFactory.text("objednavka.doruceni.prijmeni", fieldPrijmeni);
		bindingFactory.text("objednavka.doruceni.telefon", fieldTelefon);
		bindingFactory.text("objednavka.doruceni.adresa.ulice", fieldUlice);
		bindingFactory.text("objednavka.doruceni.adresa.cp", fieldCp);
		bindingFactory.text("objednavka.doruceni.adresa.mesto", fieldMesto);
		bindingFactory.text("objednavka.doruceni.adresa.psc", fieldPsc);
		bindingFactory.integer("polozka.pocet", fieldPocet);
		
		// The country list comes from getStaty through the EL expression. The chosen country is
		// written into the copied delivery address.
		bindingFactory.combo("objednavka.doruceni.adresa.stat", fieldStat, ELProperty.create("${staty}"));
		// The branch list comes from getPobocky. The selection is written into the pobocka field
		// through setPobocka.
		bindingFactory.combo("pobocka", fieldPobocka, ELProperty.create("${pobocky}"));

		// Binding execution
		bindingFactory.bind();

		// Button adding
		formFactory.addButton2(
				commandZpet.createBigButton(), 
				commandDalsi.createBigButton());

		// Final
		add(headerPanel.getContainer());
	}

	public ObjednavkaDetailVO getObjednavka() {
		return objednavka;
	}

	public ObjednavkaPolozkaVO getPolozka() {
		return polozka;
	}

	public void setObjednavka(ObjednavkaDetailVO objednavka) {
		this.objednavka = objednavka;
	}

	public PobockaVO getPobocka() {
		return pobocka;
	}

	public void setPobocka(PobockaVO pobocka) {
		this.pobocka = pobocka;
	}

	/**
	 * Supplies the country combo. Its first entry also drives the price shown next to the delivery
	 * radio.
	 */
	public List<StatVO> getStaty() {
		return ContentManager.instance().getStaty();
	}

	public List<PobockaVO> getPobocky() {
		return ContentManager.instance().getPobocky();
	}

	/**
	 * Switches between the address block and the branch block according to the selected delivery
	 * type.
	 */
	class ObjednavkaDoruceniTypAction implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// True means carrier delivery. The ButtonGroup guarantees that false means pickup is
			// selected.
			boolean b = radioDoprava.isSelected();
			groupA.setVisible(b);
			groupB.setVisible(!b);
		}

	}

}
