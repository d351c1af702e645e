/*
 * Abstract base for diary renderers. getProjekt casts the globally selected project to
 * DiaryProjekt, so it throws ClassCastException if another project type is selected.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.ui.plugin.product.diary.DiaryProjekt;

public abstract class VykreslovacDiary extends VykreslovacStranaSpecial {
	protected DiaryProjekt getProjekt() {
		return (DiaryProjekt)ProjektSelector.instance().getGlobal();
	}
}
