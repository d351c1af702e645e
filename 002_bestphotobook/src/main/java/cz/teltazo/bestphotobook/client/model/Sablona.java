/*
 * Page template made of sized fields, built from a value object and the page dimensions. Fields
 * are sorted on construction and can be found by index or by type, and templates are ordered by
 * the value object's index.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.bestphotobook.dock.model.produkty.SablonaVO;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sablona extends Entita implements Comparable<Sablona> {

	SablonaVO vo;

	/**
	 * Leaves vo null, so this template sorts after indexed ones and has no fields.
	 */
	public Sablona(Dimension rozmery){
		this.rozmery = rozmery;
	}

	/**
	 * The pole list initialiser runs before this body, so the list is ready to fill.
	 */
	public Sablona(SablonaVO vo, Dimension rozmery){
		this.vo = vo;
		this.rozmery = rozmery;
		for(PoleVO poleVO: vo.getPole()){
			pole.add(new Pole(poleVO, rozmery));
		}
		Collections.sort(pole);
	}

	ArrayList<Pole> pole = new ArrayList<Pole>();
	Dimension rozmery;

	public SablonaVO getVo() {
		return vo;
	}

	/**
	 * Scans all fields and returns the last one with this index, or null when none matches.
	 */
	public Pole getPole(int index){
		Pole p = null;
		for(Pole elem: this.getPole()) {
			if(elem.getIndex() == index){
				p = elem;
			}
		}
		return p;
	}

	public Dimension getRozmery() {
		return rozmery;
	}

	public List<Pole> getPole() {
		return pole;
	}

	public int getPolePocet() {
		return pole.size();
	}

	/**
	 * True when at least one field is TEXT; an empty template gives false. isFotka and isLogo work
	 * the same way.
	 */
	public boolean isText(){
		boolean ret = false;
		for(Pole p: this.pole){
			if(PoleTyp.TEXT.equals(p.getTyp())){
				ret = true;
			}
		}
		return ret;
	}

	public boolean isFotka(){
		boolean ret = false;
		for(Pole p: this.pole){
			if(PoleTyp.FOTKA.equals(p.getTyp())){
				ret = true;
			}
		}
		return ret;
	}
	
	public boolean isLogo(){
		boolean ret = false;
		for(Pole p: this.pole){
			if(PoleTyp.LOGO.equals(p.getTyp())){
				ret = true;
			}
		}
		return ret;
	}

	@Override
	protected boolean allowListener() {
		return true;
	}


	/**
	 * A template without an index (or without a value object) sorts after every indexed
	 * template; such templates compare equal among themselves.
	 */
	@Override
	public int compareTo(final Sablona o) {
		boolean bezIndexu = getVo() == null || getVo().getIndex() == null;
		boolean oBezIndexu = o.getVo() == null || o.getVo().getIndex() == null;
		if(bezIndexu || oBezIndexu){
			return bezIndexu == oBezIndexu ? 0 : (bezIndexu ? 1 : -1);
		}
		return getVo().getIndex().compareTo(o.getVo().getIndex());
	}


}
