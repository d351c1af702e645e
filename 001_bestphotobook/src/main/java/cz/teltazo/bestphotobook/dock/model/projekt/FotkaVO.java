/*
 * Holds only the id and serial inherited from DefaultVO, with a copy constructor and a copy method
 * that move those two values; copy does nothing when given null.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;

import java.io.Serializable;

public class FotkaVO extends DefaultVO implements Serializable {

	private static final long serialVersionUID = 7426350426862924513L;

	public FotkaVO() {
		super();
	}

	public FotkaVO(Long id, Long serial) {
		super(id, serial);
	}

	public FotkaVO(FotkaVO otherBean) {
		this(otherBean.getId(), otherBean.getSerial());
	}

	public void copy(FotkaVO otherBean) {
		if (otherBean != null) {
			setId(otherBean.getId());
			setSerial(otherBean.getSerial());
		}
	}

}
