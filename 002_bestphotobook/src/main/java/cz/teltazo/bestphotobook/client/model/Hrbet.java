/*
 * Holds the book spine: its background colour and a text decoration, and computes its width in
 * millimetres from the page count. It listens to its DekoraceText and turns any property change
 * there into its own change event, so editing the spine text refreshes observers. clone copies the
 * decoration and the colour into a new instance.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Hrbet extends Entita implements PropertyChangeListener {
	
	public Hrbet() {
		// The default text is vertically centred with no effect type; setDekoraceText also
		// registers this object as listener.
		DekoraceText dt = new DekoraceText();
		dt.setZarovnaniVertikalni(DekoraceText.ZarovnaniVertikalni.CENTER);
		dt.getEfekt().setTyp(null);
		setDekoraceText(dt);
	}
	
	private Color barvaPozadi = Color.WHITE;
	
	private DekoraceText dekoraceText;
	
	@Override
	protected boolean allowListener() {
		return true;
	}
	
	public Color getBarvaPozadi() {
		return barvaPozadi;
	}
	
	public void setBarvaPozadi(Color barvaPozadi) {
		this.barvaPozadi = barvaPozadi;
		fireChanged();
	}
	
	public int getMilim() {
		// Uses the page count of the global project from ProjektSelector.
		return getMilim(ProjektSelector.instance().getGlobal().getPocetStran());
	}
	
	/*
	 * šířka hřbetu v mm podle počtu stran
	 */
	public int getMilim(int pocetStran) {
		// Four pages are taken off before the thresholds, e.g. 40 pages becomes 36, which is under
		// 52 and gives 5 mm; 92 or more pages give 8 mm.
		pocetStran -= 4;
		if (pocetStran < 28) {
			return 4;
		} else if (pocetStran < 52) {
			return 5;
		} else if (pocetStran < 68) {
			return 6;
		} else if (pocetStran < 88) {
			return 7;
		}
		return 8;
	}
	
	public DekoraceText getDekoraceText() {
		return dekoraceText;
	}
	
	public void setDekoraceText(DekoraceText dekoraceText) {
		this.dekoraceText = dekoraceText;
		this.dekoraceText.addPropertyChangeListener(this);
	}
	
	public void setFont(Font font) {
		this.dekoraceText.setFont(font);
	}
	
	public Font getFont() {
		// Always a 15 point copy, whatever size the decoration's font has.
		return this.dekoraceText.getFont().deriveFont(15f);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		fireChanged();
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + " text=" + getDekoraceText().getText() + " font=" + getFont();
	}
	
	@Override
	public Hrbet clone() throws CloneNotSupportedException {
		Hrbet x = new Hrbet();
		// The copied decoration carries the text and its font.
		x.setDekoraceText(this.getDekoraceText().clone());
		// Setting the colour fires a change on the new copy.
		x.setBarvaPozadi(this.getBarvaPozadi());
		return x;
	}
}
