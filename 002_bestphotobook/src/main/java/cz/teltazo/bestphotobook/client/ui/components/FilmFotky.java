/*
 * Specialises Film for photos by adding two cell-size buttons and four toggle buttons, each of
 * which sorts the global project's photos by a different comparator. At construction, the index,
 * name and date toggles are preselected to match the photo list's current comparator. Each cell
 * gets the entity's tooltip and drag-and-drop source adapters. When the list reports a change, the
 * grid is rebuilt from the changed collection.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ComparatorFacade;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanelDvoustrana;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.dnd.FotkaDNDSourceAdapter;
import cz.teltazo.bestphotobook.client.ui.components.dnd.FotkaDNDTargetAdapter;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class FilmFotky extends Film {

	public FilmFotky() {

		// Cell sizes of 100 x 100 and 46 x 46.
		addComponentSizeControl("border_outline", new Dimension(100, 100));
		addComponentSizeControl("border_all", new Dimension(46, 46));

		DailyToggleButton sortIndex = addCustomToggleButton("fotka2",
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						// Marks this toggle as the only selected one before sorting.
						switchToggleButtons(e);
						ProjektManager.getGlobal().sortFotky(
								ComparatorFacade.FotkaByIndex);
					}
				}, Lokalizace.get("film.sortindexhint"));
		DailyToggleButton sortName = addCustomToggleButton("font",
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						switchToggleButtons(e);
						ProjektManager.getGlobal().sortFotky(
								ComparatorFacade.FotkaByName);
					}
				}, Lokalizace.get("film.sortnamehint"));
		DailyToggleButton sortDate = addCustomToggleButton("vcalendar",
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						switchToggleButtons(e);
						ProjektManager.getGlobal().sortFotky(
								ComparatorFacade.FotkaByDate);
					}
				}, Lokalizace.get("film.sortdatehint"));
		addCustomToggleButton("gtk-about", new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				switchToggleButtons(e);
				ProjektManager.getGlobal().sortFotky(
						ComparatorFacade.FotkaByUsed);
			}
		}, Lokalizace.get("film.sortusedhint"));

		// If reading the current comparator throws, sorting by index is assumed.
		Comparator<Fotka> sort = null;
		try {
			sort = ProjektManager.getGlobal().getFotky().getComparator();
		} catch (Exception ex) {
			sort = ComparatorFacade.FotkaByIndex;
		}
		// Only these three toggles are matched against the comparator; the fourth starts
		// unselected.
		sortIndex.setSelected(ComparatorFacade.FotkaByIndex.equals(sort));
		sortName.setSelected(ComparatorFacade.FotkaByName.equals(sort));
		sortDate.setSelected(ComparatorFacade.FotkaByDate.equals(sort));

	}

	/**
	 * A single adapter, built with true, is shared by the drag sources of every cell.
	 */
	private FotkaDNDTargetAdapter targetAdapterCopy = new FotkaDNDTargetAdapter(
			true);

	/**
	 * Only cells created after this call get drag sources toward the two page panels.
	 */
	public void setDndTarget(VykreslovaciPanelDvoustrana t) {
		dndTarget = t;
	}

	private VykreslovaciPanelDvoustrana dndTarget;

	@Override
	public VykreslovaciPanel addFieldComponent(Entita e) {

		VykreslovaciPanel vp = super.addFieldComponent(e);

		vp.setToolTipText(e.getToolTip());

		// Makes the cell a drag source onto both the left and the right page of the double-page
		// panel.
		if (dndTarget != null) {
			new FotkaDNDSourceAdapter(vp, dndTarget.getLevyPanel(),
					targetAdapterCopy);
			new FotkaDNDSourceAdapter(vp, dndTarget.getPravyPanel(),
					targetAdapterCopy);
		}
		// Every cell is also a drag source onto itself, with a fresh adapter built with false.
		new FotkaDNDSourceAdapter(vp, vp, new FotkaDNDTargetAdapter(false));
		return vp;
	}

	@Override
	public void collectionChanged(Collection<Entita> collection) {
		// The parent only clears the cells; setFields then rebuilds them from the changed
		// collection, which is cast to a List.
		super.collectionChanged(collection);
		setFields((List<Entita>) collection);

	}

}
