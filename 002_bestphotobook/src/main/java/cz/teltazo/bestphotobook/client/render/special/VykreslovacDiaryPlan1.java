/*
 * Renders a diary year-plan page. The shown year is the project year plus the page's ordinal minus
 * one. The page puts that year as a centered title above a stripe. Below it, a grid of twelve
 * small month calendars covers that year.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.diary.DiaryProjekt;

public class VykreslovacDiaryPlan1 extends VykreslovacStranaSpecial {
	
	private DiaryProjekt getProjekt() {return (DiaryProjekt)ProjektSelector.instance().getGlobal();}
	
	@Override
	protected AbstractBox initNahledBox() {
		// Ordinal 1 labels the thumbnail with the project year itself, and ordinal 3 with the year
		// two later. initRootBox uses the same formula, so the two always agree.
		return this.getNahledBox(Lokalizace.get("page.plan"), String.valueOf(this.getProjekt().getRok() + this.getPoradiDleDruhu(getEntita()) - 1));
	}
	
	@Override
	protected AbstractBox initRootBox() {
		AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100);
		int rok = this.getProjekt().getRok() + this.getPoradiDleDruhu(getEntita()) - 1;
		// Twelve MesicBox cells fill the grid in order, with month indexes 0 to 11 matching
		// Calendar's zero-based months.
		GridFlowBox months = new GridFlowBox(3, 4, true);
		for (int i=0; i<12; i++) {
			MesicBox mesicBox = new MesicBox(rok, i, 5f);
			months.add(mesicBox);
		}
		
		TextBox title = new TextBox(Alignment.CENTER, ""+rok, getProjekt().getFontText(1, 20), getProjekt().getBarvaZvyrazneniText());
		
		PositionBox pruh = new PositionBox(4, 15, 92, 1);
		pruh.setBackground(getProjekt().getBarvaNormalniFill());
		root.add(pruh);
		
		// The title gets the top 10 of height, and the month grid starts at y 20, below the stripe
		// at y 15.
		root.add(new AlignedBox(Alignment.TOP, 100, 10).add(title));
		root.add(new PositionBox(5, 20, 90, 80).add(months));
		
		return root;
	}
}
