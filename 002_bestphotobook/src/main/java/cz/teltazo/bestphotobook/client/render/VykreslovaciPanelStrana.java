package cz.teltazo.bestphotobook.client.render;

import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Velky nahled jedne strany (prohlizec, prezentace). A page is centred in the panel; a page
 * renderer without a page paints nothing.
 */
@SuppressWarnings("serial")
public class VykreslovaciPanelStrana extends VykreslovaciPanel {

	public VykreslovaciPanelStrana() {
		super();
	}

	@Override
	public void setVykreslovac(Vykreslovac vykreslovac) {
		if (vykreslovac instanceof VykreslovacStrana) {
			((VykreslovacStrana) vykreslovac).setAlignCenter(true);
		}
		super.setVykreslovac(vykreslovac);
	}

	@Override
	protected void paintVykreslovac(Graphics2D g2, Vykreslovac v, Dimension rozmery) {
		// The viewer sets its page renderer before any page is chosen.
		if (v instanceof VykreslovacStrana && v.getEntita() == null) {
			return;
		}
		super.paintVykreslovac(g2, v, rozmery);
	}

}
