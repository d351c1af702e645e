package cz.teltazo.utils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Prepocet rozmeru a souradnic jednim pomerem (meritkem). Celociselne vysledky se zaokrouhluji
 * podle nastaveneho zpusobu, desetinne se nezaokrouhluji.
 */
public class TransformacePomeru {

	private double pomer = 1;

	private TransformaceZaokrouhlovani zaokrouhlovani = TransformaceZaokrouhlovani.ARITMETICKE;

	/**
	 * Pomer 1, aritmeticke zaokrouhlovani.
	 */
	public TransformacePomeru() {
	}

	public TransformacePomeru(double pomer) {
		this.pomer = pomer;
	}

	public TransformacePomeru(TransformaceZaokrouhlovani zaokrouhlovani) {
		this.zaokrouhlovani = zaokrouhlovani;
	}

	/**
	 * Pomer, pri kterem se zdrojovy rozmer prave vejde do ciloveho.
	 */
	public TransformacePomeru(Dimension zdroj, Dimension cil, TransformaceZaokrouhlovani zaokrouhlovani) {
		this.zaokrouhlovani = zaokrouhlovani;
		setMaxPomer(zdroj, cil);
	}

	/**
	 * Nastavi nejvetsi pomer, pri kterem se zdroj vejde do cile v obou smerech (pri zachovani
	 * stran). Napr. 200x100 do 100x100 dava 0.5.
	 */
	public void setMaxPomer(Dimension zdroj, Dimension cil) {
		double pw = (double) cil.width / zdroj.width;
		double ph = (double) cil.height / zdroj.height;
		pomer = Math.min(pw, ph);
	}

	public double getPomer() {
		return pomer;
	}

	public void setZaokrouhlovani(TransformaceZaokrouhlovani zaokrouhlovani) {
		this.zaokrouhlovani = zaokrouhlovani;
	}

	/**
	 * @return hodnota * pomer, zaokrouhlena
	 */
	public int transformuj(int value) {
		return zaokrouhlovani.zaokrouhli(value * pomer);
	}

	/**
	 * @return hodnota * pomer, nezaokrouhlena
	 */
	public float transformuj(float value) {
		return (float) (value * pomer);
	}

	public Dimension transformuj(Dimension d) {
		return new Dimension(transformuj(d.width), transformuj(d.height));
	}

	public Rectangle transformuj(Rectangle r) {
		return new Rectangle(transformuj(r.x), transformuj(r.y), transformuj(r.width), transformuj(r.height));
	}

	/**
	 * @return obdelnik v (0,0) s prepocitanymi rozmery, nezaokrouhleny
	 */
	public Rectangle2D transformuj2(Dimension d) {
		return new Rectangle2D.Double(0, 0, d.width * pomer, d.height * pomer);
	}

	/**
	 * @return prepocitany obdelnik, nezaokrouhleny
	 */
	public Rectangle2D transformuj2(Rectangle r) {
		return new Rectangle2D.Double(r.x * pomer, r.y * pomer, r.width * pomer, r.height * pomer);
	}
}
