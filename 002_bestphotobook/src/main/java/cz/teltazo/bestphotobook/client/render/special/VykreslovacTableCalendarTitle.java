/*
 * Renders a table-calendar title page. The front is filled with the project's normal fill colour.
 * It shows the project year in large envelope-coloured text within a 30 by 30 box at the
 * bottom-right.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendartable.CalendarTableProjekt;

public class VykreslovacTableCalendarTitle extends VykreslovacStranaSpecial {
	private CalendarTableProjekt getProjekt() {return (CalendarTableProjekt) ProjektSelector.instance().getGlobal();}

	@Override
	protected AbstractBox initRootBox() {
		AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100); 
		
		String rokString=String.valueOf(this.getProjekt().getRok());
		

		
		// The background is set on the root, so the whole front takes the fill colour behind the
		// year.
		root.setBackground(getProjekt().getBarvaNormalniFill());
		
		TextBox boxRok = new TextBox(Alignment.CENTER, rokString, getProjekt().getFontText(1, 50), getProjekt().getBarvaObalka());
		
		root.add(new AlignedBox(Alignment.BOTTOM_RIGHT, 30, 30).add(boxRok));
		
		return root;

	}
	
	@Override
	protected AbstractBox initBackBox() {
			// The back is a plain fill of the same colour as the front background, so both sides
			// match.
			return new FillBox(getProjekt().getBarvaNormalniFill());
	
	}
}
