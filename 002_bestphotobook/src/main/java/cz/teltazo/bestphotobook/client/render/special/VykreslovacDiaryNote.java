/*
 * Renders a diary notes page. The thumbnail shows the localized notes label with the page's
 * ordinal. The page shows a heading from the project dictionary and a stripe under it, in the same
 * spots as the month name and stripe on day pages.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.diary.DiaryProjekt;

public class VykreslovacDiaryNote extends VykreslovacStranaSpecial {

	private DiaryProjekt getProjekt() {return (DiaryProjekt)ProjektSelector.instance().getGlobal();}
		
	@Override
	protected AbstractBox initNahledBox() {
		// The ordinal is shown as is, so the third notes page is labelled "3".
		return this.getNahledBox(Lokalizace.get("page.notes"), String.valueOf(this.getPoradiDleDruhu(getEntita())));
	}
	
	@Override
	protected AbstractBox initRootBox() {
		AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100);
		
		// The heading text comes from the project dictionary under key "poznamky", so it follows
		// the project's language, not the UI locale.
		TextBox mesicText = new TextBox(Alignment.BOTTOM_RIGHT, getProjekt().getDictionary().get("poznamky"), getProjekt().getFontText(2, 5), getProjekt().getBarvaZvyrazneniText());
		PositionBox pb2 = new PositionBox(50, 14, 44, 4);
		pb2.add(mesicText);
		root.add(pb2);

		// This stripe has the same position and size as the one on day pages, so the two page
		// kinds line up.
		PositionBox pruh = new PositionBox(4, 22, 92, 1);
		pruh.setBackground(getProjekt().getBarvaNormalniFill());
		root.add(pruh);
		
		return root;
	}
	
	private class Row extends AlignedBox {
		Row() {
			super(Alignment.BOTTOM, 100, 85);
			
			PositionBox pruh = new PositionBox(0, 11, 100, 2);
			pruh.setBackground(getProjekt().getBarvaNormalniFill());
			add(pruh);
		}
	}

	
}
