/*
 * Frame resource that keeps its value object; getSirka narrows the object's width to int.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;

public class ResourceRamecek extends Resource {

	public ResourceRamecek(RamecekIdentVO vo) {
		super(vo.getContent().getId());
		this.vo = vo;
	}

	RamecekIdentVO vo;

	public RamecekIdentVO getVo() {
		return vo;
	}

	public int getSirka(){
		return (int)vo.getSirka();
	}


}
