/*
 * Background resource that sorts by its category index, then by its own index.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.dock.model.content.PozadiIdentVO;

import java.text.DecimalFormat;

public class ResourcePozadi extends Resource implements Comparable<ResourcePozadi>{

	private PozadiIdentVO vo;
	private String sort;

	public ResourcePozadi(PozadiIdentVO vo, KategorieVO kat){
		super(vo.getContent().getId());
		this.vo = vo;
		try{
			// Zero-padding makes string order follow numeric order: category 5 and item 12 give
			// 005-0012. Any failure, such as a null category, leaves an empty key, which sorts
			// first.
			sort = new DecimalFormat("000").format(kat.getIndex()) +"-"+ new DecimalFormat("0000").format(vo.getIndex());
		} catch (Exception ex){
			sort = "";
		}
	}

	public PozadiIdentVO getVo() {
		return vo;
	}


	public String getSort() {
		return sort;
	}


	@Override
	public int compareTo(final ResourcePozadi o) {
		if(getSort() == null){
			return 1;
		}
		if(o.getSort() == null){
			return -1;
		}
		return getSort().compareTo(o.getSort());
	}


}
