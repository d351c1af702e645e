/*
 * Builds the project page editor: a header, a photo strip with its toolbar, a page strip with its
 * toolbar, and a side panel that follows page selection. Both strips are filled from the global
 * project when the container opens and emptied when it closes. Structure changes refresh the page
 * strip. The toolbar buttons change the selected flag on photos or pages in bulk. A double-click
 * on a page switches the application to the editor phase with that page made current.
 */
package cz.teltazo.bestphotobook.client.ui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import cz.teltazo.bestphotobook.client.content.WizardManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.render.VykreslovacFotka;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.render.VykreslovaciManazerRegistry;
import cz.teltazo.bestphotobook.client.ui.components.BestLabel;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.FilmFotky;
import cz.teltazo.bestphotobook.client.ui.components.FilmMultiAdapter;
import cz.teltazo.bestphotobook.client.ui.components.FilmStrany;
import cz.teltazo.bestphotobook.client.ui.components.FilmToolbar;
import cz.teltazo.bestphotobook.client.ui.components.SmallEyeHeader;
import cz.teltazo.bestphotobook.client.ui.editor.SidePanelProjektStrany;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Panel, kde je zobrazen editor stran projektu.
 * 
 */
public class ProjektStrany extends CreatorContainer implements ProjektChangeListener, CreatorContainerListener {

	private FilmFotky filmFotky;
	private FilmStrany filmStrany;
	private BestLabel infoFotky;
	private BestLabel infoStrany;
	private FilmToolbar toolStrany;
	private FilmToolbar toolFotky;
	private SidePanelProjektStrany sidePanel;
	private SmallEyeHeader header;

	/**
	 * Creates new form ProjektStrany
	 */
	public ProjektStrany() {
		this.setBestPhotobookMenu(new ProjektMenu());

		/* new components */

		header = new SmallEyeHeader();
		header.setImageResource("icons");
		header.setText(Lokalizace.get("pages"));
		header.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));

		sidePanel = new SidePanelProjektStrany();

		infoFotky = new FieldLabel.Light();

		filmFotky = new FilmFotky();
		filmFotky.setAdapter(new FilmMultiAdapter("info3"));
		filmFotky.setVykreslovac(VykreslovacFotka.class);
		// Looks up the photo strip's rendering manager by the key "ProjektFotky"; the page strip
		// uses "ProjektStrany".
		filmFotky.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ProjektFotky"));

		toolFotky = new FilmToolbar();
		// BorderLayout lets the photo-count label fill the toolbar's panel.
		toolFotky.getPanel().setLayout(new BorderLayout());
		toolFotky.getPanel().add(infoFotky);
		toolFotky.addHintText(" fotografie");
		toolFotky.addActionListenerAll(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Marks every photo of the global project as selected. Unlike the page actions, no
				// selection event is fired afterwards.
				for (Fotka fotka : ProjektManager.getGlobal().getFotky()) {
					fotka.setSelected(true);
				}
			}
		});
		toolFotky.addActionListenerNone(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (Fotka fotka : ProjektManager.getGlobal().getFotky()) {
					fotka.setSelected(false);
				}
			}
		});

		filmStrany = new FilmStrany();
		filmStrany.setAdapter(new FilmMultiAdapter());
		filmStrany.setDisableOddCols(true);
		filmStrany.setVykreslovac(VykreslovacStrana.class);
		filmStrany.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ProjektStrany"));
		// The side panel is registered first, so it receives page selection events before the
		// double-click handler below.
		filmStrany.addEntitaSelectionListener(sidePanel);
		filmStrany.addEntitaSelectionListener(new EntitaSelectionListener() {

			@Override
			public void entitaSelected(EntitaSelectionEvent event) {
				if (event.isDoubleClick()) {
					// A double-click on any entity switches the phase. A page is made current only
					// when the entity actually is a page.
					new ProjektManager().setPhaseUnchecked(ProjektManager.PHASE_EDITOR);
					if (event.getEntita() instanceof AbstractStrana) {
						AbstractStrana strana = (AbstractStrana) event.getEntita();
						ProjektManager.getGlobal().setAktualniStrana(strana);
					}
				}
			}
		});

		toolStrany = new FilmToolbar();
		toolStrany.addHintText(" strany projektu");

		// Three columns, the first two growing for the strips and the third at preferred width for
		// the side panel. Rows hold the header spanning all columns, then the toolbars, then the
		// strips in the growing row.
		DarkPanel darkPanel = new DarkPanel(new FormLayout("fill:p:grow,fill:p:grow,p", "p,p,fill:p:grow"));
		darkPanel.add(header, new CellConstraints(1, 1, 3, 1));
		darkPanel.add(toolFotky, new CellConstraints(1, 2));
		darkPanel.add(toolStrany, new CellConstraints(2, 2));
		darkPanel.add(filmFotky, new CellConstraints(1, 3));
		darkPanel.add(filmStrany, new CellConstraints(2, 3));
		darkPanel.add(sidePanel, new CellConstraints(3, 3));
		
		this.setLayout(new BorderLayout());
		this.add(darkPanel, BorderLayout.CENTER);

		// Follows the project's duplex flag as read once here. A later change to that flag is not
		// reflected.
		toolStrany.setAdvanced(ProjektManager.getGlobal().isDuplex());
		toolStrany.addActionListenerAll(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (AbstractStrana as : ProjektManager.getGlobal().getStranyVnitrni()) {
					// Each inner page ends up selected exactly when it is editable, so
					// non-editable pages are deselected.
					as.setSelected(as.isEditable() ? true : as.isEditable());
				}
				fireVyber();
			}
		});
		toolStrany.addActionListenerNone(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Clears the selection on every page, not only on inner pages, then notifies
				// listeners.
				for (AbstractStrana as : ProjektManager.getGlobal().getStrany()) {
					if (as.isEditable())
						;
					as.setSelected(false);
				}
				fireVyber();
			}
		});
		toolStrany.addActionListenerEven(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (AbstractStrana as : ProjektManager.getGlobal().getStranyVnitrni()) {
					// Each inner page is reassigned, so earlier selections are replaced: left
					// pages count as even and are selected, all others are deselected.
					as.setSelected(as.isVnitrni() && as.isLeva());
				}
				fireVyber();
			}
		});
		toolStrany.addActionListenerOdd(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (AbstractStrana as : ProjektManager.getGlobal().getStranyVnitrni()) {
					// The counterpart of the even action: only right-hand inner pages end up
					// selected.
					as.setSelected(as.isVnitrni() && !as.isLeva());
				}
				fireVyber();
			}
		});

		WizardManager.instance().show("projektStrany#");
	}

	@Override
	public void strukturaChanged() {
		// Reloads the page strip from the project so added, removed or reordered pages appear.
		filmStrany.setFields(ProjektManager.getGlobal().getStrany());
	}

	@Override
	public void stranaChanged() {
	}

	@Override
	public void hrbetChanged() {
	}

	public void stranaSelected(AbstractStrana s) {
		// do nothing
	}

	public void prvekSelected(Prvek prvek) {
		// do nothing
	}

	@Override
	public void onContainerClose() {
		filmFotky.setFields(null);
		filmStrany.setFields(null);
	}

	@Override
	public void onContainerOpen() {
		filmFotky.setFields(ProjektManager.getGlobal().getFotky());
		filmStrany.setFields(ProjektManager.getGlobal().getStrany());
		// The photo count is computed only on opening. Later changes to the photo list do not
		// update this label.
		infoFotky.setText("po\u010det: " + ProjektManager.getGlobal().getFotky().size());
	}

	@Deprecated
	protected void fireVyber() {
		// Re-fires the page strip's selection so listeners such as the side panel pick up the bulk
		// selection changes.
		filmStrany.fireEntitaSelected();
	}
}
