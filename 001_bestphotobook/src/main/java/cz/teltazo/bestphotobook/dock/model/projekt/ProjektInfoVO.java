/*
 * Holds summary fields on top of DefaultVO's id and serial. These are four strings, a ProjektStav
 * and a PDFStav, a Float cena paired with a MenaVO, two timestamps, poznamka, dpi and a
 * UzivatelInfoVO. ProjektDetailVO extends this class and passes its first fifteen arguments to the
 * full constructor, so that parameter order is relied on there. All copying is shallow: referenced
 * objects are shared, not duplicated.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.PDFStav;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;
import java.sql.Timestamp;

public class ProjektInfoVO extends DefaultVO implements Serializable {

	private static final long serialVersionUID = -4553073379551364849L;

	private String index;
	private String nazev;
	private String produktNazev;
	private String produktKod;
	private ProjektStav stav;
	private PDFStav pdf;
	private Float cena;
	private MenaVO mena;
	private Timestamp datumZacatek;
	private Timestamp datumKompletace;
	private String poznamka;
	private Integer dpi;
	private UzivatelInfoVO uzivatel;

	/**
	 * Assigning null repeats the field's default; every field declared in this class is null after
	 * this constructor.
	 */
	public ProjektInfoVO() {
		super();
		this.datumZacatek = null;
	}

	/**
	 * Only datumZacatek is set here; id and serial come from whatever DefaultVO's no-argument
	 * constructor assigns.
	 */
	public ProjektInfoVO(Timestamp datumZacatek) {
		super();
		this.datumZacatek = datumZacatek;
	}

	/**
	 * If these parameters are reordered, ProjektDetailVO's full constructor and both copy
	 * constructors must be reordered the same way, because same-typed swaps compile without error.
	 */
	public ProjektInfoVO(Long id, Long serial, String index, String nazev,
			String produktNazev, String produktKod, ProjektStav stav,
			PDFStav pdf, Float cena, MenaVO mena, Timestamp datumZacatek,
			Timestamp datumKompletace, String poznamka, Integer dpi,
			UzivatelInfoVO uzivatel) {
		// id and serial are handed to DefaultVO before any field of this class is assigned.
		super(id, serial);
		this.index = index;
		this.nazev = nazev;
		this.produktNazev = produktNazev;
		this.produktKod = produktKod;
		this.stav = stav;
		this.pdf = pdf;
		this.cena = cena;
		this.mena = mena;
		this.datumZacatek = datumZacatek;
		this.datumKompletace = datumKompletace;
		this.poznamka = poznamka;
		this.dpi = dpi;
		this.uzivatel = uzivatel;
	}

	/**
	 * The new object shares mena, uzivatel and both Timestamp instances with otherBean; Timestamp
	 * is mutable, so calling setTime on one changes both. A null argument throws
	 * NullPointerException.
	 */
	public ProjektInfoVO(ProjektInfoVO otherBean) {
		this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(),
				otherBean.getNazev(), otherBean.getProduktNazev(),
				otherBean.getProduktKod(), otherBean.getStav(),
				otherBean.getPdf(), otherBean.getCena(), otherBean.getMena(),
				otherBean.getDatumZacatek(), otherBean.getDatumKompletace(),
				otherBean.getPoznamka(), otherBean.getDpi(),
				otherBean.getUzivatel());
	}

	/**
	 * Covers the same fields as the copy constructor, but on an existing object, and a null
	 * argument leaves it untouched. ProjektDetailVO.copy repeats these setter calls instead of
	 * calling this method, so a new field must be added in both places.
	 */
	public void copy(ProjektInfoVO otherBean) {
		if (otherBean != null) {
			setId(otherBean.getId());
			setSerial(otherBean.getSerial());
			setIndex(otherBean.getIndex());
			setNazev(otherBean.getNazev());
			setProduktNazev(otherBean.getProduktNazev());
			setProduktKod(otherBean.getProduktKod());
			setStav(otherBean.getStav());
			setPdf(otherBean.getPdf());
			setCena(otherBean.getCena());
			setMena(otherBean.getMena());
			setDatumZacatek(otherBean.getDatumZacatek());
			setDatumKompletace(otherBean.getDatumKompletace());
			setPoznamka(otherBean.getPoznamka());
			setDpi(otherBean.getDpi());
			setUzivatel(otherBean.getUzivatel());
		}
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	public String getProduktNazev() {
		return produktNazev;
	}

	public void setProduktNazev(String produktNazev) {
		this.produktNazev = produktNazev;
	}

	public String getProduktKod() {
		return produktKod;
	}

	public void setProduktKod(String produktKod) {
		this.produktKod = produktKod;
	}

	public ProjektStav getStav() {
		return stav;
	}

	public void setStav(ProjektStav stav) {
		this.stav = stav;
	}

	public PDFStav getPdf() {
		return pdf;
	}

	public void setPdf(PDFStav pdf) {
		this.pdf = pdf;
	}

	public Float getCena() {
		return cena;
	}

	public void setCena(Float cena) {
		this.cena = cena;
	}

	public MenaVO getMena() {
		return mena;
	}

	public void setMena(MenaVO mena) {
		this.mena = mena;
	}

	public Timestamp getDatumZacatek() {
		return datumZacatek;
	}

	public void setDatumZacatek(Timestamp datumZacatek) {
		this.datumZacatek = datumZacatek;
	}

	public Timestamp getDatumKompletace() {
		return datumKompletace;
	}

	public void setDatumKompletace(Timestamp datumKompletace) {
		this.datumKompletace = datumKompletace;
	}

	public String getPoznamka() {
		return poznamka;
	}

	public void setPoznamka(String poznamka) {
		this.poznamka = poznamka;
	}

	public Integer getDpi() {
		return dpi;
	}

	public void setDpi(Integer dpi) {
		this.dpi = dpi;
	}

	public UzivatelInfoVO getUzivatel() {
		return uzivatel;
	}

	public void setUzivatel(UzivatelInfoVO uzivatel) {
		this.uzivatel = uzivatel;
	}

}
