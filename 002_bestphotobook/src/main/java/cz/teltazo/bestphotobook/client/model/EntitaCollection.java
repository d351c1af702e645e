/*
 * Wraps an ArrayList of entities as one entity whose change notification is suspended from
 * construction. The list passed in is stored as given, replacing the empty default from the field
 * initializer.
 */
package cz.teltazo.bestphotobook.client.model;

import java.util.ArrayList;

public class EntitaCollection extends Entita {

	public EntitaCollection() {

		super();
	}

	public EntitaCollection(ArrayList<Entita> list) {

		super();
		this.list = list;
	}

	private ArrayList<Entita> list = new ArrayList<Entita>();

	public ArrayList<Entita> getList() {

		return list;
	}

	public void setList(ArrayList<Entita> list) {

		this.list = list;
	}

	@Override
	protected boolean allowListener() {

		return false;
	}

}
