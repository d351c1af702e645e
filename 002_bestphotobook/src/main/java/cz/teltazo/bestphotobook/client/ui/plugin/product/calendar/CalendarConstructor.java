/*
 * Builds a new calendar project from the year and locale chosen in an embedded date picker, then
 * runs the base construction. After that, one binding, identified by VO id 188, gets fixed colours
 * and one shared background resource on every template page.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.calendar;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProjektExistujeException;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProjektConstructorComponent;

import java.awt.Color;

public class CalendarConstructor extends PluginProjektConstructor {

	private DateProjektConstructorComponent abstractDateConstructor1;

	public CalendarConstructor() {
		initComponents();
	}

	@Override
	public void construct() throws ProjektExistujeException {
		CalendarProjekt projekt = (CalendarProjekt) getProjekt();

		// Year and locale are copied from the picker before super.construct() runs, so the base
		// construction already sees them.
		projekt.setRok(abstractDateConstructor1.getRok());
		projekt.setLocale(abstractDateConstructor1.getLocale());

		super.construct();

		// Runs only after super.construct(), so these colours and backgrounds replace whatever the
		// base construction set for this binding.
		if (getProjekt().getVazba().getVo().getId().longValue() == 188L) {
			projekt.setBarvaPozadi(new Color(255, 102, 102));
			projekt.setBarvaNormalniText(Color.WHITE);
			projekt.setBarvaZvyrazneniText(Color.BLACK);
			projekt.setBarvaObalka(Color.WHITE);
			// The resource is fetched once and the same instance is assigned to every matching
			// page.
			ResourcePozadi pozadiSrdce = ContentManager.instance().getPozadi(282L);
			for (AbstractStrana as : projekt.getStrany()) {
				if (as instanceof StranaPlusSablona) {
					StranaPlusSablona sps = (StranaPlusSablona) as;
					// Pages with a special background keep it; any other background is cast to
					// PozadiEntita and its entity is replaced.
					if (sps.getPozadi() instanceof PozadiSpecial) {
						continue;
					}
					PozadiEntita pe = (PozadiEntita) sps.getPozadi();
					pe.setEntita(pozadiSrdce);
				}
			}
		}
	}

	private void initComponents() {
		abstractDateConstructor1 = new DateProjektConstructorComponent();

		add(abstractDateConstructor1);
	}

}
