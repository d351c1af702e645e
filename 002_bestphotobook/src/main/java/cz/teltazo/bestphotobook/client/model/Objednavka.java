/*
 * Deprecated view over an order info object that turns its fields into display strings. Each
 * getter catches any exception and returns a fallback ("#", "" or "0"), so a missing field never
 * reaches the table as an error. Sorting puts the newest order first.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaInfoVO;

import java.text.SimpleDateFormat;

@Deprecated
public class Objednavka implements Comparable<Objednavka> {
	
	private ObjednavkaInfoVO vo;
	
	public Objednavka(ObjednavkaInfoVO vo) {
		this.vo = vo;
	}
	
	public ObjednavkaInfoVO getVo() {
		return vo;
	}
	
	public long getId() {
		return vo.getId();
	}
	
	public String getStav() {
		try {
			// The localization key is "order." plus the lower-cased state value; a null state ends
			// in the "#" fallback.
			return Lokalizace.get("order." + vo.getStav().getValue().toLowerCase());
		} catch (Exception ex) {
			return "#";
		}
	}
	
	public String getDatum() {
		try {
			// Formats with the default locale's date style; a null date falls to the empty string.
			return SimpleDateFormat.getDateInstance().format(vo.getDatumVytvoreni());
		} catch (Exception ex) {
			return "";
		}
	}
	
	public String getDatumUhrady() {
		try {
			return SimpleDateFormat.getDateInstance().format(vo.getDatumUhrady());
		} catch (Exception ex) {
			return "";
		}
	}
	
	public String getUhrazeno() {
		try {
			return String.valueOf(vo.getUhrazeno());
		} catch (Exception ex) {
			return "0";
		}
	}
	
	public String getCena() {
		try {
			return String.valueOf(vo.getCena());
		} catch (Exception ex) {
			return "#";
		}
	}
	
	/**
	 * Both this and getNazev always throw.
	 */
	public String getProdukt() {
		throw new UnsupportedOperationException();
	}
	
	public String getNazev() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public int compareTo(Objednavka o) {
		// Arguments are swapped, so later creation dates sort first.
		return o.getVo().getDatumVytvoreni().compareTo(this.getVo().getDatumVytvoreni());
	}
}
