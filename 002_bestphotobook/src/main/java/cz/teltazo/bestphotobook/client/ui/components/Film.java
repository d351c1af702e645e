/*
 * Shows a list of entities as a scrolling grid of rendering panels, one per entity, with an
 * optional button bar underneath. setFields builds one VykreslovaciPanel per entity through
 * addFieldComponent. When the list is an ActiveArrayList, the film also listens to it, so
 * additions, removals and changes extend or rebuild the grid. fitFilm derives the film's own
 * preferred and minimum size from the cell size and the preferred row and column counts. fitPanel,
 * which reruns on every viewport resize, works out how many cells fit across or down and sizes the
 * inner panel to match. Clicks on a cell come back through entitaSelected, go to the selection
 * adapter together with the current fields, and are then re-fired to the film's own listeners.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.bestphotobook.client.render.VykreslovaciManazer;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.utils.ActiveArrayList;
import cz.teltazo.utils.CollectionListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Komponenta zobrazující prvky v horizontálním nebo vertikálním skrolovcím
 * panelu. Vykresluje je svými vykreslovacíma komponentama řízenýma
 * {@link VykreslovaciManazer vykreslovacím managerem}.
 */
public class Film extends JPanel implements ComponentListener, CollectionListener<Entita>, EntitaSelectionListener {

	protected Logger log = LoggerFactory.getLogger(this.getClass());
	/**
	 * vykreslovaci pro obrazkove polozky
	 */
	private Class vykreslovac;
	/**
	 * vykreslovaci panel, ktery obsahuje vykreslovaci komponentu
	 */
	private Class vykreslovaciPanelClass = VykreslovaciPanel.class;
	/**
	 * uroven detailu vykreslovani
	 */
	protected ImageQuality imageQuality = ImageQuality.NAHLED;
	/**
	 * manazer vykreslovani predavany vykreslovacim panelum
	 */
	private VykreslovaciManazer vykreslovaciManager;
	/**
	 * zobrazovane polozky
	 */
	protected List<? extends Entita> fields;
	/**
	 * zda bude panel s komponentama zobrazen horizontalne nebo vertikalne
	 */
	private boolean horizontal;
	/**
	 * skrolovaci panel
	 */
	protected JScrollPane center;
	/**
	 * panel, na ktery se pridavaji komponenty
	 */
	protected JPanel panel;
	/**
	 * Bottom bar laid out as west, center and east sections; it starts hidden and every add or
	 * set-visible method for custom controls turns it on.
	 */
	private JPanel bottom;
	private JPanel bottomLeft;
	private JPanel bottomCenter;
	private JPanel bottomRight;
	/**
	 * Placed in the bottom center only when setAdapter receives an adapter whose getInfo is not
	 * null.
	 */
	private FieldLabel info = new FieldLabel();
	/**
	 * okraje prvku ve filmu
	 */
	private final int marginHori = 2;
	private final int marginVert = 2;
	/**
	 * The insets serve both as the gaps of the panel's FlowLayout and as the extra space added to
	 * each cell in componentSizePlusInsets. A changed inset reaches the cell size only at the next
	 * setComponentSize call or size-button click.
	 */
	private int insetHori = marginHori;
	private int insetVert = marginVert;
	/**
	 * preferovany pocet radku a sloupcu komponent pro vypocet velikosti filmu
	 */
	private int componentPrefferedRows = 1;
	private int componentPrefferedCols = 1;
	/**
	 * zabrani lichemu poctu sloupcu
	 */
	private boolean disableOddCols = false;
	/**
	 * Prida polozku pro prechod o uroven vys (EntitaUp).
	 */
	private boolean upEnabled = false;
	/**
	 * nastavena velikost komponenty
	 */
	private Dimension componentSize;
	/**
	 * velikost komponenty vcetne insetu na horizontalu a vertikalu
	 */
	private Dimension componentSizePlusInsets;

	/**
	 * konstruktor filmu s komponentami
	 */
	public Film() {
		setLayout(new BorderLayout());
		center = new JScrollPane();
		panel = new JPanel();
		bottom = new JPanel(new BorderLayout());
		bottom.setVisible(false);
		bottom.setMinimumSize(new Dimension(10, 25));
		bottom.setPreferredSize(new Dimension(10, 25));
		bottomLeft = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		bottomCenter = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		bottomRight = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		bottom.add(bottomLeft, BorderLayout.WEST);
		bottom.add(bottomCenter, BorderLayout.CENTER);
		bottom.add(bottomRight, BorderLayout.EAST);
		add(center, BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);

		// panel - ten co je kontejnerem s komponentama
		panel.setOpaque(false);
		bottom.setOpaque(false);
		bottomLeft.setOpaque(false);
		bottomCenter.setOpaque(false);
		bottomRight.setOpaque(false);
		// The grid panel sits inside a FlowLayout wrapper, so the viewport honours the size
		// fitPanel sets on the panel. The wrapper's 2 px gap on each side is why fitPanel
		// subtracts 4 from the viewport width.
		JPanel container = new JPanel(new FlowLayout(FlowLayout.LEADING, 2, 2));
		container.setBackground(Color.RED);
		container.add(panel);
		container.setOpaque(false);
		center.setViewportView(container);

		center.setOpaque(false);
		center.getViewport().setOpaque(false);

		center.getHorizontalScrollBar().setUnitIncrement(10);
		center.getVerticalScrollBar().setUnitIncrement(10);
		// Every resize of the scroll pane reruns fitPanel, which reflows the grid to the new
		// viewport width or height.
		center.addComponentListener(this);

		info.setForeground(Color.LIGHT_GRAY);
		info.setFont(info.getFont().deriveFont(8f));

		setOpaque(false);
		// setHorizontal runs before any size exists, so its fitFilm returns at once.
		// setComponentSize then builds the 102 x 102 padded cell and sizes the film.
		setHorizontal(false);
		setComponentSize(new Dimension(100, 100));

	}

	public void setQuality(ImageQuality quality) {
		this.imageQuality = quality;
	}

	public ImageQuality getQuality() {
		return imageQuality;
	}

	public VykreslovaciManazer getVykreslovaciManager() {
		return vykreslovaciManager;
	}

	public void setVykreslovaciManager(VykreslovaciManazer vykreslovaciManager) {
		this.vykreslovaciManager = vykreslovaciManager;
	}

	public Class getVykreslovac() {
		return vykreslovac;
	}

	public void setVykreslovac(Class vykreslovac) {
		this.vykreslovac = vykreslovac;
	}

	public Class getVykreslovaciPanelClass() {
		return vykreslovaciPanelClass;
	}

	public void setVykreslovaciPanelClass(Class vykreslovaciPanelClass) {
		this.vykreslovaciPanelClass = vykreslovaciPanelClass;
	}

	/**
	 * Prida tlacitko, ktere nastavi velikost vsech komponent ve filmu.
	 * 
	 * @param icon
	 *            ikona tlacitka
	 * @param size
	 *            nastavovana velikost komponent
	 */
	public void addComponentSizeControl(String icon, Dimension size) {
		bottom.setVisible(true);
		DailyButton db = new DailyButton();
		// getWidth returns a double, so the tooltip reads, for example, "100.0 px".
		db.setToolTipText(Lokalizace.get("film.sizehint") + " "
				+ size.getWidth() + " px");
		db.setIconResource(icon);
		db.addActionListener(new ComponentSizeAction(size));
		bottomLeft.add(db);
	}

	/**
	 * Resizes the components currently in the panel and sets componentSize, so the cell size used
	 * by fitPanel follows. The film's own size is kept.
	 */
	class ComponentSizeAction implements ActionListener {

		Dimension size;

		ComponentSizeAction(Dimension size) {
			this.size = size;
		}

		public void actionPerformed(ActionEvent e) {
			for (Component component : panel.getComponents()) {
				component.setMinimumSize(size);
				component.setMaximumSize(size);
				component.setPreferredSize(size);
			}
			// addFieldComponent also reads componentSize, so cells created later get the new size.
			// The padded size must be refreshed here too, because fitPanel uses only
			// componentSizePlusInsets.
			componentSize = size;
			componentSizePlusInsets = new Dimension(size.width + insetHori, size.height + insetVert);
			fitPanel();
		}
	}

	/**
	 * prida prepinaci tlacitko pro vlastni akce
	 */
	public DailyToggleButton addCustomToggleButton(String icon, ActionListener a,
			String hint) {
		// Toggle buttons go into the left section, where switchToggleButtons treats all of them as
		// one group.
		bottom.setVisible(true);
		DailyToggleButton db = new DailyToggleButton();
		db.setToolTipText(hint);
		db.setIconResource(icon);
		db.addActionListener(a);
		bottomLeft.add(db);
		return db;
	}

	/**
	 * prida tlacitko pro vlastni akce
	 */
	public DailyButton addCustomButton(String icon, ActionListener a, String hint) {
		bottom.setVisible(true);
		DailyButton db = new DailyButton();
		db.setToolTipText(hint);
		db.setIconResource(icon);
		db.addActionListener(a);
		bottomLeft.add(db);
		return db;
	}

	public void addCustomCenter(Component c) {
		bottom.setVisible(true);
		bottomCenter.add(c);
	}

	public void setCustomCenterVisible(boolean b) {
		bottom.setVisible(true);
		bottomCenter.setVisible(b);
	}

	public void addCustomRight(Component c) {
		bottom.setVisible(true);
		bottomRight.add(c);
	}

	public void setCustomRightVisible(boolean b) {
		bottom.setVisible(true);
		bottomRight.setVisible(b);
	}

	@Override
	public synchronized VetoableChangeListener[] getVetoableChangeListeners() {
		return bottomRight.getVetoableChangeListeners();
	}

	/**
	 * Prepinaci tlacitka funguji navzajem propojene, deaktivuji ostatni pri
	 * prepinani
	 * 
	 * @param event
	 */
	public void switchToggleButtons(ActionEvent event) {
		// Selects the button that fired and clears every other toggle in the left section, giving
		// radio-button behaviour. Plain DailyButtons, such as the size buttons, are not touched.
		for (Component component : bottomLeft.getComponents()) {
			if (component instanceof DailyToggleButton) {
				DailyToggleButton dt = (DailyToggleButton) component;
				dt.setSelected(event.getSource().equals(component));
			}
		}
	}

	public void setInfo(String string) {
		info.setText(" " + string);
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * Nastaveni orientace prvku ve filmu a podle ni posuvniku.
	 * 
	 * @param horizontal
	 */
	public void setHorizontal(boolean horizontal) {
		// The bar along the scrolling direction is always shown and the other never is, which is
		// why fitFilm reserves a fixed 24 px on the cross axis.
		center.setHorizontalScrollBarPolicy(horizontal ? JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
				: JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		center.setVerticalScrollBarPolicy(horizontal ? JScrollPane.VERTICAL_SCROLLBAR_NEVER
				: JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		this.horizontal = horizontal;
		fitFilm();
	}

	public int getInsetHori() {
		return insetHori;
	}

	public void setInsetHori(int insetHori) {
		this.insetHori = insetHori;
	}

	public int getInsetVert() {
		return insetVert;
	}

	public void setInsetVert(int insetVert) {
		this.insetVert = insetVert;
	}

	public int getComponentPrefferedRows() {
		return componentPrefferedRows;
	}

	public void setComponentPrefferedRows(int componentPrefferedRows) {
		this.componentPrefferedRows = componentPrefferedRows;
		fitFilm();
	}

	public int getComponentPrefferedCols() {
		return componentPrefferedCols;
	}

	public void setComponentPrefferedCols(int componentPrefferedCols) {
		this.componentPrefferedCols = componentPrefferedCols;
		fitFilm();
	}

	public Dimension getComponentSize() {
		return componentSize;
	}

	public boolean isDisableOddCols() {
		return disableOddCols;
	}

	public void setDisableOddCols(boolean disableOddCols) {
		// Read only by fitPanel, so it takes effect at the next refit.
		this.disableOddCols = disableOddCols;
	}

	public boolean isUpEnabled() {
		return upEnabled;
	}

	public void setUpEnabled(boolean upEnabled) {
		// Read when cells are rebuilt: an EntitaUp cell is then added first, ahead of the fields.
		this.upEnabled = upEnabled;
	}

	public void setComponentSize(Dimension componentSize) {
		// A null argument keeps the current size and only recomputes the padded cell. Example: 100
		// x 100 with both insets at 2 gives 102 x 102.
		if (componentSize != null) {
			this.componentSize = componentSize;
		}
		componentSizePlusInsets = new Dimension(this.componentSize.width
				+ insetHori, this.componentSize.height + insetVert);
		fitFilm();
	}

	/**
	 * Nastavi minimalni a preferovany rozmer filmu podle velikosti komponent
	 * a preferovaneho poctu radku a sloupcu.
	 */
	private void fitFilm() {

		// velikost komponent jeste neni nastavena
		if (componentSizePlusInsets == null) {
			return;
		}

		// rezerva pro posuvnik
		int scroll = 24;

		// Vertical example with a 102 x 102 cell and one preferred row and column: preferred 102 +
		// 24 = 126 wide by 102 high. In horizontal mode the 24 px goes to the height instead,
		// giving 102 x 126. The minimum always equals one padded cell plus the scroll-bar reserve.
		Dimension sizePref = new java.awt.Dimension(
				(isHorizontal() ? componentSizePlusInsets.width
						* componentPrefferedCols
						: componentSizePlusInsets.width
								* componentPrefferedCols + scroll),
				(isHorizontal() ? componentSizePlusInsets.height
						* componentPrefferedRows + scroll
						: componentSizePlusInsets.height
								* componentPrefferedRows));
		Dimension sizeMin = new java.awt.Dimension((isHorizontal() ? componentSizePlusInsets.width
				: componentSizePlusInsets.width + scroll), (isHorizontal() ? componentSizePlusInsets.height
				+ scroll
				: componentSizePlusInsets.height));

		// Ends in fitPanel, so the grid reflows after every orientation, row, column or size
		// change.
		setPreferredSize(sizePref);
		setMinimumSize(sizeMin);
		fitPanel();

	}

	/**
	 * Vypocita velikost panelu se zvolenym rozlozenim komponent a ziskanou
	 * velikosti panelu skrolovaciho
	 */
	public void fitPanel() {

		// pokud nejsou komponenty, zadne udelani
		if (panel.getComponentCount() == 0) {
			// With no cells the panel collapses to 0 x 0, leaving nothing to scroll.
			panel.setPreferredSize(new Dimension(0, 0));
			return;
		}

		int rows;
		int cols;

		// horizontalni orientace dle vysky
		if (isHorizontal()) {
			// Horizontal example: viewport height 220 / 102 = 2.15 floors to 2 rows, so 7 cells
			// need ceil(7 / 2) = 4 columns.
			rows = (int) Math.floor((float) center.getViewport().getHeight()
					/ (componentSizePlusInsets.getHeight()));

			// A viewport shorter than one cell, or one not yet laid out at height 0, still gets
			// one row.
			rows = rows == 0 ? 1 : rows;
			cols = (int) Math.ceil((float) panel.getComponentCount()
					/ (float) rows);
		}
		// vertikalni urcuje pocet prvku na radku dle sirky
		else {
			// Vertical example: (500 - 4) / 102 = 4.86 floors to 4 columns, so 10 cells need
			// ceil(10 / 4) = 3 rows.
			cols = (int) Math.floor((float) (center.getViewport().getWidth() - 4)
					/ (componentSizePlusInsets.getWidth()));

			// jen sudy pocet sloupcu
			if (disableOddCols && cols % 2 != 0) {
				// Odd counts drop to the next lower even number, and 1 becomes 2 even where two
				// cells do not fit. 0 counts as even and is handled by the next check.
				cols = cols < 2 ? 2 : cols - 1;
			}


			cols = cols == 0 ? 1 : cols;
			rows = (int) Math.ceil((float) panel.getComponentCount()
					/ (float) cols);
		}

		// nastavit novou velikost panelu
		Dimension newSize = new Dimension((int) (insetHori + componentSizePlusInsets.width
				* cols), (int) (insetVert + componentSizePlusInsets.height
				* rows));
		// FlowLayout puts one inset gap before each cell and one after the last, so one inset plus
		// the padded cells fits exactly. Example: 2 + 4 * 102 = 410 wide by 2 + 3 * 102 = 308
		// high.
		panel.setMinimumSize(newSize);
		panel.setPreferredSize(newSize);
		panel.setMaximumSize(newSize);
		panel.invalidate();
		revalidate();
	}

	/**
	 * prepocita panel pri zmene rozmeru skrolovaciho panelu
	 */
	public void componentResized(ComponentEvent e) {
		fitPanel();
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}

	/**
	 * Metoda, ktera vraci vkladane prvky
	 */
	public List<? extends Entita> getFields() {
		return fields;
	}

	/**
	 * Vlozi komponenty odpovidajici fieldum.
	 * 
	 * @param fields
	 */
	public void setFields(List<? extends Entita> fields) {
		// Detaches from the previous active list first, so it stops driving this film, then
		// rebuilds and attaches to the new list if it is one. Passing null clears the grid,
		// leaving only the EntitaUp cell when that is enabled.
		if (this.fields != null && ActiveArrayList.isImplementedBy(this.fields)) {
			((ActiveArrayList) this.fields).removeCollectionListener(this);
		}
		removeFieldsComponents();
		this.fields = fields;
		addFieldComponents();
		if (ActiveArrayList.isImplementedBy(this.fields)) {
			((ActiveArrayList) this.fields).addCollectionListener(this);
		}

	}

	/**
	 * vlozi komponenty vsem fieldum
	 */
	protected void addFieldComponents() {
		// Added before the fields, so the up cell gets index 0 and shifts every field's index by
		// one.
		if (upEnabled) {
			addFieldComponent(new EntitaUp());
		}

		if (fields == null) {
			fitPanel();
			return;
		}

		// inicializace komponent
		for (Entita entita : fields) {
			// Every rebuild clears selection on each field without firing selection events.
			entita.setSelectedNoFire(false);
			addFieldComponent(entita);
		}

		fitPanel();
	}

	/**
	 * Vytvori a prida vykreslovaci panel pro entitu.
	 * 
	 * @param e
	 * @return vytvoreny vykreslovaci panel
	 */
	public VykreslovaciPanel addFieldComponent(Entita e) {
		Vykreslovac v = null;

		VykreslovaciPanel vp = null;
		try {
			// The panel class needs an accessible no-argument constructor. Any failure here
			// becomes an IllegalArgumentException.
			vp = (VykreslovaciPanel) vykreslovaciPanelClass.newInstance();
		} catch (Exception ex) {
			String msg = "Chyba inicializace vykreslovacihoPanelu "
					+ vykreslovaciPanelClass;
			log.error(msg, ex);
			throw new IllegalArgumentException(msg, ex);
		}
		// Manager, quality and size are copied at creation, so later setter calls do not reach
		// panels that already exist.
		vp.setVykreslovaciManager(vykreslovaciManager);
		vp.setQuality(imageQuality);
		vp.setMaximumSize(getComponentSize());
		vp.setPreferredSize(getComponentSize());
		// The film listens to each panel for clicks, which arrive in entitaSelected.
		vp.addElementSelectionListener(this);

		try {

			if (e instanceof EntitaUp) {
				v = new VykreslovacEntitaUp();
			} else {
				// A missing renderer class or a failing constructor ends in the RuntimeException
				// below.
				v = (Vykreslovac) vykreslovac.newInstance();
			}

			e.addEntitaChangeListener(vp);
			e.addEntitaSelectionListener(vp);
			v.setEntita(e);
			// The index is taken before panel.add, so it equals the cell's position in the panel.
			v.setIndex(panel.getComponentCount());
			vp.setVykreslovac(v);

		} catch (Exception ex) {
			log.error("nelze pridat fieldComponent", ex);
			throw new RuntimeException("nelze pridat fieldComponent", ex);
		}

		panel.add(vp);
		return vp;
	}

	public void removeFieldComponent(Entita e) {
		// Rebuilds every cell from the current fields list; the entity argument itself is not
		// used.
		removeFieldsComponents();
		addFieldComponents();
	}

	/**
	 * vymaze komponenty vsem fieldum
	 */
	public void removeFieldsComponents() {

		// uvolni vykreslovace a posluchace vykreslovacich panelu
		for (Component component : panel.getComponents()) {
			// Old panels drop their renderer and stop forwarding selections to this film before
			// they are removed.
			if (component instanceof VykreslovaciPanel) {
				VykreslovaciPanel vykreslovaciPanel = (VykreslovaciPanel) component;
				vykreslovaciPanel.setVykreslovac(null);
				vykreslovaciPanel.removeElementSelectionListener(this);

			}
		}
		panel.removeAll();
		// A fresh layout picks up the current insets as gaps, which fitPanel assumes.
		panel.setLayout(new FlowLayout(FlowLayout.LEADING, insetHori, insetVert));
		panel.invalidate();
		panel.revalidate();
	}

	// CollectionListener
	public void elementsAdded(Collection<Entita> collection,
			Collection<Entita> elements) {
		// New cells are appended, with indices continuing from the current component count, and
		// the grid is refit once at the end.
		for (Entita obj : elements) {
			addFieldComponent(obj);
		}
		fitPanel();

	}

	public void elementsRemoved(Collection<Entita> collection,
			Collection<Entita> elements) {

		// Each removed element triggers a full rebuild from fields.
		for (Entita obj : elements) {
			removeFieldComponent(obj);
		}
		fitPanel();
	}

	public void collectionChanged(Collection<Entita> collection) {
		// Only clears the cells: fields still holds the list and nothing is rebuilt here.
		removeFieldsComponents();
	}

	/**
	 * posluchaci vyberu entit ve filmu
	 */
	private ArrayList<EntitaSelectionListener> arrayEntitaSelectionListeners = new ArrayList<EntitaSelectionListener>();

	public void addEntitaSelectionListener(EntitaSelectionListener l) {
		arrayEntitaSelectionListeners.add(l);
	}

	public void removeEntitaSelectionListener(EntitaSelectionListener l) {
		arrayEntitaSelectionListeners.remove(l);
	}

	public void fireEntitaSelected(EntitaSelectionEvent event) {
		log.debug("fireEntitaSelected: " + event);
		for (EntitaSelectionListener l : arrayEntitaSelectionListeners) {
			// Null entries are skipped, and a listener added twice is called twice.
			if (l != null) {
				l.entitaSelected(event);
			}
		}
	}

	/**
	 * adapter zpracovavajici vyber entit ve filmu; neni-li nastaven, pouzije
	 * se vychozi
	 */
	private AbstractFilmAdapter filmAdapter;
	private AbstractFilmAdapter defaultFilmAdapter = new FilmSingleAdapter();

	@Override
	public void entitaSelected(EntitaSelectionEvent event) {
		// Without an adapter the FilmSingleAdapter is used, which selects only the clicked entity.
		if (filmAdapter == null) {
			event = defaultFilmAdapter.processSelectionEvent(event, this.fields);
		} else {
			event = filmAdapter.processSelectionEvent(event, this.fields);
		}

		// Fires the event returned by the adapter, which may be a modified one.
		fireEntitaSelected(event);
	}

	/**
	 * Nastaveni adapteru, ktery urcuje chovani filmu pri vyberu entit.
	 * 
	 * @param filmAdapter
	 */
	public void setAdapter(AbstractFilmAdapter filmAdapter) {
		this.filmAdapter = filmAdapter;
		try {
			// Exceptions from the adapter or the bar are printed and do not stop the adapter from
			// being stored.
			if (filmAdapter.getInfo() != null) {
				setInfo(filmAdapter.getInfo());
				addCustomCenter(info);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * entita pro prechod o uroven vys
	 */
	public class EntitaUp extends Entita {
		public EntitaUp() {
			// allowListener returns false for this cell.
			setName(Lokalizace.get("back"));
		}

		protected boolean allowListener() {
			return false;
		}
	}

	public class VykreslovacEntitaUp extends Vykreslovac<EntitaUp> {

		@Override
		public void doPaint(Graphics2D g2, Dimension vnejsiRozmery,
				ImageQuality quality) {
			// Paints the left-arrow image, requested at size 24, into the cell's outer bounds.
			paintImage(g2,
					CreatorResources.getImage("gtk-go-left", Integer.valueOf(24)),
					vnejsiRozmery);
		}
	}
}
