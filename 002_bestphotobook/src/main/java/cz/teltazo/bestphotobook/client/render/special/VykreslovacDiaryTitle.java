/*
 * Renders the diary title page. The year is large at the top, and a five-row grid in the bottom
 * half holds labelled owner fields: first name, surname, address, phone and email. Labels come
 * from the project dictionary and values from the project's getters. The thumbnail is the same
 * layout, built by calling initRootBox again.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.diary.DiaryProjekt;

public class VykreslovacDiaryTitle extends VykreslovacStranaSpecial {

	private DiaryProjekt getProjekt() {return (DiaryProjekt)ProjektSelector.instance().getGlobal();}
	
	@Override
	protected AbstractBox initNahledBox() {
		// The thumbnail is a fresh copy of the full page rather than a summary, so changes to
		// initRootBox show up in both.
		return initRootBox();
	}
	
	@Override
	protected AbstractBox initRootBox() {
		// The root takes 70 by 70 in the centre, leaving a margin on every side.
		AlignedBox root = new AlignedBox(Alignment.CENTER, 70, 70);
		
		root.add(new TextBox(Alignment.TOP, String.valueOf(getProjekt().getRok()), getProjekt().getFontText(1,30), getProjekt().getBarvaZvyrazneniText()));
		// One column of five equal rows; adding or removing a Row also needs the row count
		// changed.
		GridFlowBox grid = new GridFlowBox(1, 5, false);
		grid.add(new Row(getProjekt().getDictionary().get("jmeno"), getProjekt().getJmeno()));
		grid.add(new Row(getProjekt().getDictionary().get("prijmeni"), getProjekt().getPrijmeni()));
		grid.add(new Row(getProjekt().getDictionary().get("adresa"), getProjekt().getAdresa()));
		grid.add(new Row(getProjekt().getDictionary().get("telefon"), getProjekt().getTelefon()));
		grid.add(new Row(getProjekt().getDictionary().get("email"), getProjekt().getEmail()));
		root.add(new AlignedBox(Alignment.BOTTOM, 100, 50).add(grid));

		return root;
	}
	
	/**
	 * One labelled field: the label in normal text colour at the left from x 0, the value in
	 * highlight colour from x 30, and a fill-coloured stripe near the bottom.
	 */
	private class Row extends AlignedBox {

		String text;
		
		Row(String nadpis, String text) {
			super(Alignment.CENTER, 100, 80);
			
			TextBox nadpisBox = new TextBox(Alignment.BOTTOM_LEFT, nadpis, getProjekt().getFontText(2, 10), getProjekt().getBarvaNormalniText());
			this.add(new PositionBox(0, 0, 10, 10).add(nadpisBox));
			TextBox textBox = new TextBox(Alignment.BOTTOM_LEFT, text, getProjekt().getFontText(1, 10), getProjekt().getBarvaZvyrazneniText());
			this.add(new PositionBox(30, 0, 70, 10).add(textBox));
			
			PositionBox pruh = new PositionBox(0, 2, 100, 2);
			pruh.setBackground(getProjekt().getBarvaNormalniFill());
			this.add(pruh);
		}
	}
}
