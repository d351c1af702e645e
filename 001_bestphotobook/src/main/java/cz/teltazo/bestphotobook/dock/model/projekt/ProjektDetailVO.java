/*
 * Extends ProjektInfoVO with three Long ids, the Integer values pocetStran, pocetFotek and
 * kompletace, collections of FotkaVO and StranaVO, and one FotkaUploadVO held as fotkaHrbet. The
 * full constructor is the single place that assigns every field, and the copy constructor goes
 * through it. copy instead calls every setter of both classes. A new field must therefore be added
 * to the full constructor, the copy constructor and copy, or copies silently lose it.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.model.klient.MenaVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.PDFStav;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;

public class ProjektDetailVO extends ProjektInfoVO implements Serializable {

	private static final long serialVersionUID = 2148919842425589613L;

	private Long idProdukt;
	private Long idFormat;
	private Long idVazba;
	private Integer pocetStran;
	private Integer pocetFotek;
	private Integer kompletace;
	private Collection<FotkaVO> fotky;
	private Collection<StranaVO> strany;
	private FotkaUploadVO fotkaHrbet;

	/**
	 * Only the three ids are assigned, and to null, which is already their default; the counts,
	 * collections and fotkaHrbet stay null too.
	 */
	public ProjektDetailVO() {
		super();
		this.idProdukt = null;
		this.idFormat = null;
		this.idVazba = null;
	}

	/**
	 * Sets datumZacatek through ProjektInfoVO plus the three ids; every other field of this class
	 * stays null.
	 */
	public ProjektDetailVO(Timestamp datumZacatek, Long idProdukt,
			Long idFormat, Long idVazba) {
		super(datumZacatek);
		this.idProdukt = idProdukt;
		this.idFormat = idFormat;
		this.idVazba = idVazba;
	}

	public ProjektDetailVO(Long id, Long serial, String index, String nazev,
			String produktNazev, String produktKod, ProjektStav stav,
			PDFStav pdf, Float cena, MenaVO mena, Timestamp datumZacatek,
			Timestamp datumKompletace, String poznamka, Integer dpi,
			UzivatelInfoVO uzivatel, Long idProdukt, Long idFormat,
			Long idVazba, Integer pocetStran, Integer pocetFotek,
			Integer kompletace, Collection<FotkaVO> fotky,
			Collection<StranaVO> strany, FotkaUploadVO fotkaHrbet) {
		// The argument order must match ProjektInfoVO's full constructor exactly; several
		// neighbours share a type (String, Timestamp), so a swap still compiles.
		super(id, serial, index, nazev, produktNazev, produktKod, stav, pdf,
				cena, mena, datumZacatek, datumKompletace, poznamka, dpi,
				uzivatel);
		this.idProdukt = idProdukt;
		this.idFormat = idFormat;
		this.idVazba = idVazba;
		this.pocetStran = pocetStran;
		this.pocetFotek = pocetFotek;
		this.kompletace = kompletace;
		// The collections are stored by reference, not copied, so adding to or removing from the
		// caller's collection changes this object too.
		this.fotky = fotky;
		this.strany = strany;
		this.fotkaHrbet = fotkaHrbet;
	}

	/**
	 * A null argument throws NullPointerException at the first getter, unlike copy, which ignores
	 * null.
	 */
	public ProjektDetailVO(ProjektDetailVO otherBean) {
		this(otherBean.getId(), otherBean.getSerial(), otherBean.getIndex(),
				otherBean.getNazev(), otherBean.getProduktNazev(),
				otherBean.getProduktKod(), otherBean.getStav(),
				otherBean.getPdf(), otherBean.getCena(), otherBean.getMena(),
				otherBean.getDatumZacatek(), otherBean.getDatumKompletace(),
				otherBean.getPoznamka(), otherBean.getDpi(),
				otherBean.getUzivatel(), otherBean.getIdProdukt(),
				otherBean.getIdFormat(), otherBean.getIdVazba(),
				otherBean.getPocetStran(), otherBean.getPocetFotek(),
				otherBean.getKompletace(), otherBean.getFotky(),
				otherBean.getStrany(), otherBean.getFotkaHrbet());
	}

	/**
	 * Inherited fields are set first, then this class's own; afterwards both objects share fotky,
	 * strany and fotkaHrbet, and a null argument leaves this object unchanged.
	 */
	public void copy(ProjektDetailVO otherBean) {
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
			setIdProdukt(otherBean.getIdProdukt());
			setIdFormat(otherBean.getIdFormat());
			setIdVazba(otherBean.getIdVazba());
			setPocetStran(otherBean.getPocetStran());
			setPocetFotek(otherBean.getPocetFotek());
			setKompletace(otherBean.getKompletace());
			setFotky(otherBean.getFotky());
			setStrany(otherBean.getStrany());
			setFotkaHrbet(otherBean.getFotkaHrbet());
		}
	}

	public Long getIdProdukt() {
		return idProdukt;
	}

	public void setIdProdukt(Long idProdukt) {
		this.idProdukt = idProdukt;
	}

	public Long getIdFormat() {
		return idFormat;
	}

	public void setIdFormat(Long idFormat) {
		this.idFormat = idFormat;
	}

	public Long getIdVazba() {
		return idVazba;
	}

	public void setIdVazba(Long idVazba) {
		this.idVazba = idVazba;
	}

	public Integer getPocetStran() {
		return pocetStran;
	}

	public void setPocetStran(Integer pocetStran) {
		this.pocetStran = pocetStran;
	}

	public Integer getPocetFotek() {
		return pocetFotek;
	}

	public void setPocetFotek(Integer pocetFotek) {
		this.pocetFotek = pocetFotek;
	}

	public Integer getKompletace() {
		return kompletace;
	}

	public void setKompletace(Integer kompletace) {
		this.kompletace = kompletace;
	}

	public Collection<FotkaVO> getFotky() {
		return fotky;
	}

	public void setFotky(Collection<FotkaVO> fotky) {
		this.fotky = fotky;
	}

	public Collection<StranaVO> getStrany() {
		return strany;
	}

	public void setStrany(Collection<StranaVO> strany) {
		this.strany = strany;
	}

	public FotkaUploadVO getFotkaHrbet() {
		return fotkaHrbet;
	}

	public void setFotkaHrbet(FotkaUploadVO fotkaHrbet) {
		this.fotkaHrbet = fotkaHrbet;
	}

}
