package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Entita;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Nahled strany ve filmu stran. From the top: a 10 px header with the page name, then the page
 * in a 1 px border with a 4 px cut zone above, below and at the sides that are trimmed. In duplex
 * only the outer side is trimmed (left on a left page, right on a right page), otherwise both.
 * For a page of w x h this needs w + 2 + 4 (duplex) or w + 2 + 8, and h + 8 + 10 pixels, the cell
 * size FilmStrany computes.
 */
@SuppressWarnings("serial")
public class VykreslovaciPanelStranaNahled extends VykreslovaciPanel {

	private static final int ZAHLAVI = 10;
	private static final int NAREZ = 4;
	private static final int RAMECEK = 1;

	private static final Color BARVA_NAREZ = new Color(255, 255, 255, 48);
	private static final Color BARVA_RAMECEK = Color.GRAY;
	private static final Color BARVA_TEXT = Color.LIGHT_GRAY;
	private static final Color BARVA_TEXT_VYBRANA = Color.WHITE;

	private boolean duplex;
	private boolean leva;

	public VykreslovaciPanelStranaNahled() {
		super();
	}

	public void setDuplex(boolean duplex) {
		this.duplex = duplex;
		repaint();
	}

	public void setLeva(boolean leva) {
		this.leva = leva;
		repaint();
	}

	private boolean isNarezVlevo() {
		return !duplex || leva;
	}

	private boolean isNarezVpravo() {
		return !duplex || !leva;
	}

	/**
	 * The page area inside the border and the cut zone.
	 */
	@Override
	protected Rectangle getOblastVykreslovace() {
		int vlevo = RAMECEK + (isNarezVlevo() ? NAREZ : 0);
		int vpravo = RAMECEK + (isNarezVpravo() ? NAREZ : 0);
		return new Rectangle(vlevo, ZAHLAVI + NAREZ, getWidth() - vlevo - vpravo, getHeight() - ZAHLAVI - 2 * NAREZ);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Vykreslovac v = getVykreslovac();
		Entita entita = v == null ? null : v.getEntita();
		boolean vybrana = entita != null && entita.isSelected();

		Graphics2D g2 = (Graphics2D) g.create();
		try {
			// Cut zone: the page is painted over it, so it shows only where paper is trimmed.
			g2.setColor(BARVA_NAREZ);
			g2.fillRect(0, ZAHLAVI, getWidth(), getHeight() - ZAHLAVI);
			if (entita instanceof AbstractStrana) {
				paintZahlavi(g2, ((AbstractStrana) entita).getNazev2(), vybrana);
			}
		} finally {
			g2.dispose();
		}

		super.paintComponent(g);

		g2 = (Graphics2D) g.create();
		try {
			g2.setColor(BARVA_RAMECEK);
			g2.drawRect(0, ZAHLAVI, getWidth() - 1, getHeight() - ZAHLAVI - 1);
			if (vybrana) {
				v.paintSelection(g2, getOblastVykreslovace());
			}
		} finally {
			g2.dispose();
		}
	}

	/**
	 * The name sits at the outer edge in duplex, like a page number, and in the middle otherwise.
	 */
	private void paintZahlavi(Graphics2D g2, String nazev, boolean vybrana) {
		if (nazev == null) {
			return;
		}
		g2.setFont(new Font("Dialog", vybrana ? Font.BOLD : Font.PLAIN, 8));
		g2.setColor(vybrana ? BARVA_TEXT_VYBRANA : BARVA_TEXT);
		FontMetrics fm = g2.getFontMetrics();
		int sirka = fm.stringWidth(nazev);
		int x;
		if (!duplex) {
			x = (getWidth() - sirka) / 2;
		} else if (leva) {
			x = RAMECEK;
		} else {
			x = getWidth() - RAMECEK - sirka;
		}
		g2.drawString(nazev, x, ZAHLAVI - 2);
	}

}
