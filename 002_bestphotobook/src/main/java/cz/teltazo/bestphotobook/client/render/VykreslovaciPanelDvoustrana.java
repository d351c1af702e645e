package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.model.ProjektSelectionListener;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.dnd.FotkaDNDSourceAdapter;
import cz.teltazo.bestphotobook.client.ui.components.dnd.FotkaDNDTargetAdapter;
import cz.teltazo.utils.TransformacePomeru;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * Platno editoru projektu. It shows the selected page, or in two-page mode the spread holding it
 * (the left page of an even index and the right page after it), each page in its own
 * {@link VykreslovaciPanel} with a {@link VykreslovacStrana}. The pages are scaled to fit, centred
 * and, in a spread, put side by side; each panel is exactly the size of its scaled page, so
 * positions inside a panel are page positions. A click on a field selects it
 * ({@link Projekt#setAktualniPrvek}); a click elsewhere on a page selects the page.
 */
@SuppressWarnings("serial")
public class VykreslovaciPanelDvoustrana extends JPanel implements ProjektChangeListener, ProjektSelectionListener {

	/** Volne misto kolem stran. */
	private static final int OKRAJ = 10;

	private final PanelStrany levyPanel = new PanelStrany();
	private final PanelStrany pravyPanel = new PanelStrany();
	private boolean dvoustrana;
	/** Vybrana strana. */
	private AbstractStrana strana;
	/** Vybrany prvek, oznaceny na sve strane. */
	private Prvek prvek;

	public VykreslovaciPanelDvoustrana() {
		// doLayout places the pages itself.
		setLayout(null);
		VykreslovaciManazer manazer = VykreslovaciManazerRegistry.instance().get("ProjektDvoustrana");
		EntitaSelectionListener vyber = new EntitaSelectionListener() {

			@Override
			public void entitaSelected(EntitaSelectionEvent event) {
				vyber(event);
			}
		};
		for (PanelStrany panel : new PanelStrany[] { levyPanel, pravyPanel }) {
			panel.setQuality(ImageQuality.PRACOVNI);
			panel.setVykreslovaciManager(manazer);
			panel.addElementSelectionListener(vyber);
			panel.setVisible(false);
			add(panel);
			// A photo dragged out of a field is dropped onto another field (swap) of either page.
			new FotkaDNDSourceAdapter(panel, panel, new FotkaDNDTargetAdapter(true));
		}
	}

	public VykreslovaciPanel getLevyPanel() {
		return levyPanel;
	}

	public VykreslovaciPanel getPravyPanel() {
		return pravyPanel;
	}

	public boolean isDvoustrana() {
		return dvoustrana;
	}

	public void setDvoustrana(boolean dvoustrana) {
		this.dvoustrana = dvoustrana;
		zobrazStrany();
	}

	/**
	 * Two-page mode shows the left and the right page of the selected page's spread; either may
	 * be missing and its place stays empty. Single mode shows the selected page alone, in the panel
	 * of its side.
	 */
	private void zobrazStrany() {
		AbstractStrana vlevo = null;
		AbstractStrana vpravo = null;
		if (strana != null) {
			if (dvoustrana) {
				Projekt projekt = ProjektManager.getGlobal();
				vlevo = projekt.getLevaStrana(strana);
				vpravo = projekt.getPravaStrana(strana);
			} else if (strana.isLeva()) {
				vlevo = strana;
			} else {
				vpravo = strana;
			}
		}
		levyPanel.setStrana(vlevo);
		pravyPanel.setStrana(vpravo);
		revalidate();
		repaint();
	}

	/**
	 * Scales the shown pages (in two-page mode both places of the spread) to fit inside the margin
	 * and centres them.
	 */
	@Override
	public void doLayout() {
		AbstractStrana vlevo = levyPanel.getStrana();
		AbstractStrana vpravo = pravyPanel.getStrana();
		if (vlevo == null && vpravo == null) {
			return;
		}
		Dimension rozmeryL = vlevo != null ? vlevo.getRozmery() : vpravo.getRozmery();
		Dimension rozmeryP = vpravo != null ? vpravo.getRozmery() : vlevo.getRozmery();
		boolean levaMisto = dvoustrana || vlevo != null;
		boolean pravaMisto = dvoustrana || vpravo != null;

		int celkemW = (levaMisto ? rozmeryL.width : 0) + (pravaMisto ? rozmeryP.width : 0);
		int celkemH = Math.max(levaMisto ? rozmeryL.height : 0, pravaMisto ? rozmeryP.height : 0);
		Insets insets = getInsets();
		int w = getWidth() - insets.left - insets.right - 2 * OKRAJ;
		int h = getHeight() - insets.top - insets.bottom - 2 * OKRAJ;
		if (w < 1 || h < 1) {
			return;
		}
		double pomer = Math.min((double) w / celkemW, (double) h / celkemH);
		Dimension l = new Dimension((int) (rozmeryL.width * pomer), (int) (rozmeryL.height * pomer));
		Dimension p = new Dimension((int) (rozmeryP.width * pomer), (int) (rozmeryP.height * pomer));

		int sirka = (levaMisto ? l.width : 0) + (pravaMisto ? p.width : 0);
		int x = insets.left + OKRAJ + (w - sirka) / 2;
		int y = insets.top + OKRAJ;
		levyPanel.setBounds(x, y + (h - l.height) / 2, l.width, l.height);
		pravyPanel.setBounds(x + (levaMisto ? l.width : 0), y + (h - p.height) / 2, p.width, p.height);
	}

	/**
	 * A field under the mouse becomes the current field, after its page becomes the current page.
	 * Elsewhere the page becomes the current page, unless it already is and no field is selected.
	 */
	private void vyber(EntitaSelectionEvent event) {
		VykreslovaciPanel panel = event.getSource();
		if (panel == null || event.getMouseEvent() == null || !(panel.getVykreslovac() instanceof VykreslovacStrana)) {
			return;
		}
		VykreslovacStrana vs = (VykreslovacStrana) panel.getVykreslovac();
		AbstractStrana s = vs.getEntita();
		Entita naPozici = vs.getEntitaNaPozici(event.getMouseEvent().getPoint(), panel.getSize());
		Projekt projekt = ProjektManager.getGlobal();
		if (naPozici instanceof Prvek) {
			if (s != projekt.getAktualniStrana()) {
				projekt.setAktualniStrana(s);
			}
			projekt.setAktualniPrvek((Prvek) naPozici);
		} else if (s != projekt.getAktualniStrana() || prvek != null) {
			projekt.setAktualniStrana(s);
		}
	}

	/*************************************************************** ProjektSelectionListener *****/

	@Override
	public void stranaSelected(AbstractStrana s) {
		strana = s;
		prvek = null;
		zobrazStrany();
	}

	@Override
	public void prvekSelected(Prvek p) {
		prvek = p;
		levyPanel.repaint();
		pravyPanel.repaint();
	}

	/****************************************************************** ProjektChangeListener *****/

	/**
	 * Pages were added, removed or moved: the spread of the selected page is looked up again.
	 */
	@Override
	public void strukturaChanged() {
		zobrazStrany();
	}

	/**
	 * A page's content changed. Pages also depend on others (the cut outline of page 3 follows
	 * page 1), so both are rendered again.
	 */
	@Override
	public void stranaChanged() {
		levyPanel.entitaChanged();
		pravyPanel.entitaChanged();
	}

	/**
	 * The spine is not part of the pages shown here.
	 */
	@Override
	public void hrbetChanged() {
	}

	/**
	 * Jedna strana platna.
	 */
	private class PanelStrany extends VykreslovaciPanel {

		AbstractStrana getStrana() {
			Vykreslovac v = getVykreslovac();
			return v == null ? null : (AbstractStrana) v.getEntita();
		}

		/**
		 * The same page is rendered again (the editor reselects the current page to reload it);
		 * another page gets a new renderer, so the previous page's buffer is not shown for it.
		 */
		void setStrana(AbstractStrana s) {
			if (s == null) {
				setVykreslovac(null);
			} else if (s == getStrana()) {
				entitaChanged();
			} else {
				VykreslovacStrana vs = new VykreslovacStrana();
				vs.setEntita(s);
				setVykreslovac(vs);
			}
			setVisible(s != null);
		}

		/**
		 * Draws the selection frame over the selected field when it lies on this page.
		 */
		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Prvek p = prvek;
			AbstractStrana s = getStrana();
			if (p == null || !(s instanceof StranaPlusSablona) || !((StranaPlusSablona) s).getPrvky().contains(p)) {
				return;
			}
			VykreslovacStrana vs = (VykreslovacStrana) getVykreslovac();
			Point pozice = vs.getPozicePrvku(p, getSize());
			TransformacePomeru tp = new TransformacePomeru();
			tp.setMaxPomer(vs.getRozmery(), getSize());
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				vs.paintSelection(g2, new Rectangle(pozice.x, pozice.y, tp.transformuj(p.getPole().getWidth()), tp.transformuj(p.getPole().getHeight())));
			} finally {
				g2.dispose();
			}
		}
	}

}
