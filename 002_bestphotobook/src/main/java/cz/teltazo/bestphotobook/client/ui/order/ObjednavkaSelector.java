/*
 * Holds a list of order summaries and one selected summary as bound component properties. Both
 * setters fire property-change events, so listeners follow each change.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaInfoVO;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

@Deprecated
public class ObjednavkaSelector extends Component {

	private ObjednavkaInfoVO objednavkaInfo;
	private ArrayList<ObjednavkaInfoVO> objednavkyInfo;

	public ObjednavkaInfoVO getObjednavkaInfo() {
		return objednavkaInfo;
	}

	public void setObjednavkaInfo(ObjednavkaInfoVO objednavkaInfo) {
		Object old = this.objednavkaInfo;
		this.objednavkaInfo = objednavkaInfo;
		firePropertyChange("objednavkaInfo", old, objednavkaInfo);
	}

	public ArrayList<ObjednavkaInfoVO> getObjednavkyInfo() {
		return objednavkyInfo;
	}

	/**
	 * The array is copied into a new list. The event carries the previous list as the old value
	 * and the passed array as the new value.
	 */
	public void setObjednavkyInfo(ObjednavkaInfoVO[] newObjednavkyInfo) {
		Object old = this.objednavkyInfo;
		this.objednavkyInfo = new ArrayList<ObjednavkaInfoVO>();
		this.objednavkyInfo.addAll(Arrays.asList(newObjednavkyInfo));
		firePropertyChange("objednavkyInfo", old, newObjednavkyInfo);
	}

}
