package cz.teltazo.bestphotobook.client.model;

import java.awt.Font;

/**
 * Nastavuje velikost a styl fontu do gui.
 * Automaticky se přizpůsobuje velikost na náhledu aktuálně vybraného produktu.
 */
public class FontSizer {
	
	private Font font;
	
	private Vazba vazba;
	
	public FontSizer(Vazba velikost) {
		this.vazba = velikost;
	}
	
	public FontSizer(Font font, Vazba velikost) {
		this.font = font;
		this.vazba = velikost;
	}
	
	public FontSizer(String name, Vazba velikost) {
		// Size 4 is what the no-argument getRelative() multiplies, so at height 400 the result
		// stays at 4.
		this.font = new Font(name, Font.PLAIN, 4);
		this.vazba = velikost;
	}
	
	/**
	 * VRati typickou velikost fontu v rámeci aktuálně vybr. produktu.
	 */
	private float getBase() {
		// Scale factor for the selected product: a height of 800 gives 2, so a 12-point font comes
		// out at 24.
		return vazba.getHeight() / 400f;
	}
	
	public Font getRelative() {
		return font.deriveFont(getBase() * font.getSize2D());
	}
	
	public Font getRelative(float neco) {
		return font.deriveFont(getBase() * neco);
	}
	
	public Font getRelative(int style, float neco) {
		return font.deriveFont(style, getBase() * neco);
	}
	
}
