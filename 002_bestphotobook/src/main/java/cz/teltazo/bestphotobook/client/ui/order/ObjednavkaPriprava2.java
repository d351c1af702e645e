/*
 * Second order screen. It takes the order prepared on the first screen, lets the user choose a
 * payment type and enter discount codes, and submits. On submit each code is looked up through the
 * coupon service and its coupon is added to the order, and the order is then handed to the frame
 * as an ObjednaniWorkerTask. A failed lookup stops before the task is created, and any exception
 * in that block shows one invalid-code dialog.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.commands.ContainerAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.RadioButton;
import cz.teltazo.bestphotobook.dock.model.klient.PobockaVO;
import cz.teltazo.bestphotobook.dock.model.klient.StatVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.KuponVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;
import cz.teltazo.utils.swing.BeansBindingGroupFactory;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.springframework.util.Assert;

public class ObjednavkaPriprava2 extends CreatorContainer {

	/**
	 * Holds the discount codes. Several codes can be entered, separated by spaces.
	 */
	JTextField fieldKod;

	/**
	 * The same order instance built by ObjednavkaPriprava. Coupons are added to it in place.
	 */
	ObjednavkaDetailVO objednavka;

	RadioButton radioPlatbaPrevod;
	RadioButton radioPlatbaKredit;
	
	public ObjednavkaPriprava2(ObjednavkaDetailVO objednavka) {

		// Objednavka
		this.objednavka = objednavka;

		// Components
		radioPlatbaPrevod = new RadioButton("Bankovním převodem", true);
		radioPlatbaKredit = new RadioButton("Kreditem");
		// Credit payment is shown but cannot be chosen, so bank transfer, which starts selected,
		// remains the only option.
		radioPlatbaKredit.setEnabled(false);
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(radioPlatbaPrevod);
		buttonGroup.add(radioPlatbaKredit);
		
		fieldKod = new JTextField();

		// Application command
		ContainerAction commandZpet = new ContainerAction(ProjektUploadHotovo.class, "back", "gtk-go-left");
		CreatorAction commandObjendat = new CreatorAction("order.submit", "gtk-ok") {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				try {
					// Codes are separated by single spaces. Empty tokens produced by repeated
					// spaces are skipped, but tabs are not treated as separators. The list is emptied
					// first, so the order carries only the coupons of the codes in the field.
					getObjednavkaKupony().clear();
					// A blank field submits the order with an empty coupon list.
					if (!fieldKod.getText().trim().isEmpty()) {
						String[] split = fieldKod.getText().trim().split(" ");
						for (String string : split) {
							if (!string.trim().isEmpty()) {								
								KuponVO kupon = CreatorServices.getKuponService().get(string.trim());
								// An unknown code, or any lookup failure, ends up in the catch
								// below, so the order is not submitted.
								Assert.notNull(kupon);
								getObjednavkaKupony().add(kupon);
							}
						}
					}
					
					// The order is submitted only after every code has resolved to a coupon.
					CreatorFrame.instance().excuteTask(
							new ObjednaniWorkerTask(getObjednavka()));
				} catch (Exception ex) {
					DialogFactory.error("Slevový kód není platný!");
				}
			}
		};

		// Form creation
		HeaderPanel headerPanel = new HeaderPanel("order.prepare", "package");
		CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel, "200px:grow,200px:grow", "p");
		formFactory.addRowGap(new JComponent[] { 
				new FieldLabel.Contrast(Lokalizace.get("Platba"))
		});
		formFactory.addRowExt(new JComponent[] { 
				radioPlatbaPrevod,
				radioPlatbaKredit
		});
		formFactory.addRowGap(new JComponent[] { 
				new FieldLabel.Contrast(Lokalizace.get("Sleva"))
		});
		formFactory.addRowGap(new JComponent[] { 
				new FieldLabel(Lokalizace.get("Slevový kód"))
		});
		formFactory.addRowExt(new JComponent[] { 
				fieldKod
		});

		// Binding creation
		BeansBindingGroupFactory bindingFactory = new BeansBindingGroupFactory(this);

		// Binding execution
		bindingFactory.bind();

		// Button adding
		formFactory.addButton2(
				commandZpet.createBigButton(), 
				commandObjendat.createBigButton());

		// Final
		add(headerPanel.getContainer());
	}

	/**
	 * Creates the coupon list lazily so callers can clear or add without checking for null. It
	 * returns the order's live collection, so changes made through it land directly in the order.
	 */
	public Collection<KuponVO> getObjednavkaKupony() {
		if (objednavka.getKupony() == null) {
			objednavka.setKupony(new ArrayList<KuponVO>());
		}
		return objednavka.getKupony();
	}

	public ObjednavkaDetailVO getObjednavka() {
		return objednavka;
	}

	public void setObjednavka(ObjednavkaDetailVO objednavka) {
		this.objednavka = objednavka;
	}

	public List<StatVO> getStaty() {
		return ContentManager.instance().getStaty();
	}

	public List<PobockaVO> getPobocky() {
		return ContentManager.instance().getPobocky();
	}

}
