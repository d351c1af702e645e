/*
 * Base for model entities. It adds a logger, a selected flag and two listener lists, one for
 * changes and one for selection, on top of PropertyObject's property listeners. Each subclass
 * decides through allowListener whether change notification starts suspended. The constructor
 * calls that method, so an override must not depend on subclass fields already being set.
 * Selection events fire from setSelected, and changes fire from fireChanged or entitaChanged.
 * removeAllListeners drops change and property listeners but keeps selection listeners.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.utils.PropertyObject;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Entita extends PropertyObject implements EntitaChangeListener {

	@Deprecated
	public static ArrayList<Entita> filterSelected(final List<? extends Entita> fields) {

		final ArrayList<Entita> list = new ArrayList<Entita>();
		for (final Entita entita : fields) {
			if (entita.isSelected()) {
				list.add(entita);
			}
		}
		return list;
	}

	protected Logger log;

	protected boolean selected;
	private EntitaChangeMulticaster multicasterChange;
	private EntitaSelectionMulticaster multicasterSelection;

	public Entita() {

		this.log = LoggerFactory.getLogger(this.getClass());
		this.selected = false;
		this.multicasterChange = new EntitaChangeMulticaster();
		// When allowListener is false, change events start suspended, and fireEntitaChanged then
		// reaches no listener until something resumes the multicaster.
		this.multicasterChange.setSuspended(!allowListener());
		this.multicasterSelection = new EntitaSelectionMulticaster();
	}

	public boolean isSelected() {

		return this.selected;
	}

	/**
	 * WARNING
	 * <ul>
	 * <li>Notifies about entita's selection too!
	 * </ul>
	 */
	public void setSelected(final boolean selected) {

		this.selected = selected;
		fireSelection();
	}
	
	/**
	 * Same as setSelected but without notifying selection listeners.
	 */
	public void setSelectedNoFire(final boolean selected) {

		this.selected = selected;
	}

	/**
	 * Vraci nazev entity, tedy to, co vidi uzivatel.
	 */
	public String getNazev() {

		return "";
	}
	
	/**
	 * Vraci ToolTip Textu na Objekt.
	 */
	public String getToolTip() {

		return "";
	}

	/**
	 * If false object will not have enabled listeners.
	 */
	protected abstract boolean allowListener();

	public EntitaChangeMulticaster getMulticasterChange() {

		return multicasterChange;
	}

	@Override
	public void entitaChanged() {

		// Runs when this entity is registered as a change listener on something else, and passes
		// the change on to its own listeners; the multicaster still drops it while suspended.
		this.multicasterChange.fireEntitaChanged();
	}

	public void fireChanged() {

		// fireEntitaChanged checks the same flag, so this early return gives the same result as
		// entitaChanged.
		if (this.multicasterChange.isSuspended()) {
			return;
		}
		this.multicasterChange.fireEntitaChanged();
	}

	public void fireSelection() {

		this.multicasterSelection.fireEntitaSelection(this);
	}

	public void addEntitaChangeListener(final EntitaChangeListener listener) {

		this.multicasterChange.addListener(listener);
	}

	public void removeEntitaChangeListener(final EntitaChangeListener listener) {

		this.multicasterChange.removeListener(listener);
	}

	public void removeEntitaSelectionListener(final EntitaSelectionListener listener) {

		this.multicasterSelection.removeListener(listener);
	}

	public void addEntitaSelectionListener(final EntitaSelectionListener listener) {

		this.multicasterSelection.addListener(listener);
	}

	public void removeAllListeners() {

		getMulticasterChange().clear();
		// If removing a property listener fails, the error is logged and the loop stops, so later
		// listeners in the array stay registered.
		try {
			PropertyChangeListener[] array = this.getPropertyChangeListeners();
			for (PropertyChangeListener l : array) {
				this.removePropertyChangeListener(l);
			}
		} catch (Exception ex) {
			log.error("Error removing listeners", ex);
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {

		return super.clone();
	}
}
