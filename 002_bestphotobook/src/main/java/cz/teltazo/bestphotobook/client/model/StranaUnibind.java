/*
 * A page reporting the PRAZDNA type that reaches into the global project for its binding resource.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.awt.image.BufferedImage;
import java.util.HashMap;

public class StranaUnibind extends AbstractStrana {

	private HashMap<String, BufferedImage> cache = new HashMap<String, BufferedImage>();

	public StranaUnibind() {
		super();
	}

	public AbstractStrana getStranaPrusek() {
		// Only the page with index 1 has a linked page, which is always the project's page 3;
		// every other page gets null.
		if (getIndex() == 1) {
			return ProjektSelector.instance().getGlobal().getStrana(3);
		}
		return null;
	}

	public ResourceUnibind getResourceUnibind() {
		return ProjektSelector.instance().getGlobal().getUnibind();
	}

	@Override
	public TypStrany getTypStrany() {
		return TypStrany.PRAZDNA;
	}

	@Override
	protected boolean allowListener() {
		return true;
	}
}
