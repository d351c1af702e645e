package cz.teltazo.utils.swing;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import java.util.ArrayList;
import java.util.List;

/**
 * Skladani formulare po radcich nad JGoodies FormLayout.
 * <p>
 * Sloupce formulare zadava specifikace sloupcu (napr. "p,p:grow"); mezi ne se vkladaji sloupce
 * mezer ({@link #setGapHorizontal(int)}), takze sloupec i formulare je sloupec 2i-1 layoutu.
 * Komponenty radku jdou do sloupcu zleva doprava, null necha bunku prazdnou; jedina komponenta
 * radku (nadpis, popis, tabulka) zabere celou sirku formulare. Nema-li zadny sloupec rust, dostane
 * layout na konci prazdny rostouci sloupec nulove sirky: ostatni radky se tim nezmeni (volne misto
 * vpravo zustava prazdne), ale jedina komponenta radku dostane celou sirku panelu a jeji
 * preferovana sirka se pocita do sirky formulare, takze se neorizne. Radky maji
 * specifikaci standardniho radku ({@link #setStandardRow(RowSpec)}), mezery mezi radky jsou
 * samostatne radky vysky {@link #setGapVertical(int)}.
 */
public class FormFactory {

	private static final String DEFAULT_COLUMNS = "p,p:grow";

	private static final String DEFAULT_ROW = "p";

	private final JPanel panel;

	private final ColumnSpec[] columns;

	private final FormLayout layout;

	private RowSpec standardRow;

	private int gapHorizontal = 5;

	private int gapVertical = 5;

	/** aktualni (posledni pridany) radek s komponentami */
	private int row = 0;

	private final Constraints constraints = new Constraints();

	/** panely sbalenych radku (kazdy ma vlastni layout) */
	private final List<JPanel> strips = new ArrayList<JPanel>();

	public FormFactory() {
		this(new JPanel(), DEFAULT_COLUMNS, DEFAULT_ROW);
	}

	public FormFactory(JPanel panel) {
		this(panel, DEFAULT_COLUMNS, DEFAULT_ROW);
	}

	public FormFactory(String specCol, String specRow) {
		this(new JPanel(), specCol, specRow);
	}

	/**
	 * @param panel panel, ve kterem se formular sklada (dostane FormLayout)
	 * @param specCol specifikace sloupcu FormLayout, napr. "p,fill:d:grow,p"
	 * @param specRow specifikace standardniho radku, napr. "p"
	 */
	public FormFactory(JPanel panel, String specCol, String specRow) {
		this.panel = panel;
		this.columns = ColumnSpec.decodeSpecs(specCol);
		this.standardRow = RowSpec.decode(specRow);
		this.layout = createLayout();
		panel.setLayout(layout);
	}

	private FormLayout createLayout() {
		FormLayout l = new FormLayout();
		boolean roste = false;
		for (int i = 0; i < columns.length; i++) {
			if (i > 0) {
				l.appendColumn(ColumnSpec.createGap(Sizes.pixel(gapHorizontal)));
			}
			l.appendColumn(columns[i]);
			roste |= columns[i].getResizeWeight() > 0;
		}
		if (!roste) {
			l.appendColumn(ColumnSpec.decode("0px:grow"));
		}
		return l;
	}

	/**
	 * Uprava komponenty pred vlozenim do formulare; podtridy ji mohou prepsat.
	 */
	protected JComponent configure(JComponent component) {
		return component;
	}

	public JPanel getPanel() {
		return panel;
	}

	public FormLayout getLayout() {
		return layout;
	}

	/**
	 * @return constraints pro umisteni do aktualniho radku
	 */
	public Constraints getConstraints() {
		return constraints;
	}

	/**
	 * Prida mezeru mezi radky.
	 */
	public void addGap() {
		layout.appendRow(RowSpec.createGap(Sizes.pixel(gapVertical)));
	}

	/**
	 * Prida mezeru a za ni radek s komponentami.
	 * 
	 * @return vlozene komponenty
	 */
	public JComponent[] addRowGap(JComponent... components) {
		addGap();
		return addRowExt(components);
	}

	/**
	 * Prida radek s komponentami (bez mezery pred nim).
	 * 
	 * @return vlozene komponenty
	 */
	public JComponent[] addRowExt(JComponent... components) {
		checkColumns(components);
		layout.appendRow(standardRow);
		row = layout.getRowCount();
		place(panel, components, row, true);
		return components;
	}

	/**
	 * Prida radek (bez mezery pred nim), jehoz sloupce se sbali na velikost jeho vlastnich
	 * komponent: radek ma stejne sloupce jako formular, ale jejich sirky neovlivnuji ostatni radky
	 * a ostatni radky je neovlivnuji (radek je vlastni pruhledny panel pres celou sirku).
	 * 
	 * @return vlozene komponenty
	 */
	public JComponent[] addRowExtColapse(JComponent... components) {
		checkColumns(components);
		JPanel strip = new JPanel(createLayout());
		strip.setOpaque(false);
		strips.add(strip);
		((FormLayout) strip.getLayout()).appendRow(standardRow);
		place(strip, components, 1, false);
		layout.appendRow(standardRow);
		row = layout.getRowCount();
		panel.add(strip, new CellConstraints(1, row, layout.getColumnCount(), 1));
		return components;
	}

	private void checkColumns(JComponent[] components) {
		if (components.length > columns.length) {
			throw new IllegalArgumentException("Row has " + components.length + " components, form has " + columns.length + " columns");
		}
	}

	private void place(JPanel target, JComponent[] components, int targetRow, boolean spanAlone) {
		for (int i = 0; i < components.length; i++) {
			if (components[i] == null) {
				continue;
			}
			int span = spanAlone && components.length == 1 ? layout.getColumnCount() : 1;
			target.add(configure(components[i]), new CellConstraints(2 * i + 1, targetRow, span, 1));
		}
	}

	/**
	 * Mezera mezi sloupci v px (plati i pro jiz vlozene radky).
	 */
	public void setGapHorizontal(int gapHorizontal) {
		this.gapHorizontal = gapHorizontal;
		for (int c = 2; c < 2 * columns.length; c += 2) {
			layout.setColumnSpec(c, ColumnSpec.createGap(Sizes.pixel(gapHorizontal)));
		}
		for (JPanel strip : strips) {
			FormLayout l = (FormLayout) strip.getLayout();
			for (int c = 2; c < 2 * columns.length; c += 2) {
				l.setColumnSpec(c, ColumnSpec.createGap(Sizes.pixel(gapHorizontal)));
			}
			strip.revalidate();
		}
		panel.revalidate();
	}

	/**
	 * Vyska mezer mezi radky v px (pro nasledujici mezery).
	 */
	public void setGapVertical(int gapVertical) {
		this.gapVertical = gapVertical;
	}

	/**
	 * Specifikace radku pridavanych od ted.
	 */
	public void setStandardRow(RowSpec standardRow) {
		this.standardRow = standardRow;
	}

	/**
	 * Prazdny okraj panelu v px.
	 */
	public void setBorder(int border) {
		panel.setBorder(BorderFactory.createEmptyBorder(border, border, border, border));
	}

	public void setBorder(Border border) {
		panel.setBorder(border);
	}

	/**
	 * Constraints vztazene k aktualnimu radku formulare.
	 */
	public class Constraints {

		/**
		 * @return bunka od prvniho sloupce aktualniho radku pres zadany pocet sloupcu a radku
		 *         layoutu
		 */
		public CellConstraints span1(int colSpan, int rowSpan) {
			return new CellConstraints(1, row, colSpan, rowSpan);
		}
	}
}
