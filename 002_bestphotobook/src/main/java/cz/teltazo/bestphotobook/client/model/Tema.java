/*
 * Holds a theme: an optional background, given as a content id or a colour, plus text and frame
 * decorations. apply acts only on StranaPlusSablona pages. It sets the background when the page
 * has a PozadiEntita, then copies decorations into each element by field type. The setters wrap
 * incoming value objects in new decoration objects.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceRamecek;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceRamecekVO;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextVO;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.TemaVO;

public class Tema extends Entita {

	private Long kategorieId;

	private Long pozadiContent;

	private Barva pozadiBarva;

	private String nazev;

	private DekoraceText dekoraceTextText;

	private DekoraceText dekoraceTextFotka;

	private DekoraceRamecek dekoraceRamecek;

	public void apply(AbstractStrana s) {

		if (s instanceof StranaPlusSablona) {
			doApply((StranaPlusSablona) s);
		}
	}

	private void doApply(StranaPlusSablona s) {

		if (s.getPozadi() instanceof PozadiEntita) {

			PozadiEntita p = (PozadiEntita) s.getPozadi();

			// When both a content id and a colour are set, the colour is applied second and wins.
			if (pozadiContent != null) {
				p.setEntita(ContentManager.instance().getPozadi(pozadiContent));
			}

			if (pozadiBarva != null) {
				p.setEntita(pozadiBarva);
			}
		}

		// Photo fields get the photo text style and the frame, and text fields get the text style.
		// Other field types, such as logos, are left unchanged.
		for (Prvek p : s.getPrvky()) {

			if (PoleTyp.FOTKA.equals(p.getPole().getTyp())) {
				dekoraceTextFotka.copyto(p.getDekoraceText(), false);
				dekoraceRamecek.copyto(p.getDekoraceRamecek());
			}

			if (PoleTyp.TEXT.equals(p.getPole().getTyp())) {
				dekoraceTextText.copyto(p.getDekoraceText(), false);
			}
		}
	}

	public Long getKategorieId() {
		return kategorieId;
	}

	public void setKategorieId(Long kategorieId) {
		this.kategorieId = kategorieId;
	}

	@Override
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	public Barva getPozadiBarva() {
		return pozadiBarva;
	}

	public void setPozadiBarva(Barva pozadiBarva) {
		this.pozadiBarva = pozadiBarva;
	}

	public Long getPozadiContent() {
		return pozadiContent;
	}

	public void setPozadiContent(Long pozadiContent) {
		this.pozadiContent = pozadiContent;
	}

	/**
	 * The theme keeps its own DekoraceText built from the value object, and apply later copies it
	 * into each element.
	 */
	public void setDekoraceTextFotka(DekoraceTextVO dekoraceTextFotka) {
		this.dekoraceTextFotka = new DekoraceText(dekoraceTextFotka);
	}

	public void setDekoraceTextText(DekoraceTextVO dekoraceTextText) {
		this.dekoraceTextText = new DekoraceText(dekoraceTextText);
	}

	public DekoraceRamecek getDekoraceRamecek() {
		return dekoraceRamecek;
	}

	public void setDekoraceRamecek(DekoraceRamecekVO dekoraceRamecek) {
		this.dekoraceRamecek = new DekoraceRamecek(dekoraceRamecek);
	}

	@Override
	protected boolean allowListener() {
		return false;
	}

	public TemaVO toVO() {
		TemaVO vo = new TemaVO();

		return vo;
	}
}
