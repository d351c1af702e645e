/*
 * Describes one selection: a single entity, a list of entities, or both, together with the mouse
 * event and rendering panel behind it where known. Each constructor leaves the fields it does not
 * take as null. Listeners then use isEmpty, isSingleClick and isDoubleClick to decide how to
 * react. EntitaSelectionMulticaster builds the plain single-entity form whenever an entity's
 * setSelected fires.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;

import java.awt.event.MouseEvent;
import java.util.List;

public class EntitaSelectionEvent {

	/**
	 * Null when the event was built from a collection only.
	 */
	private Entita entita;
	/**
	 * When non-null, this alone decides isEmpty, even if entita is also set.
	 */
	private List<Entita> entitaCollection;
	private MouseEvent mouseEvent;
	private VykreslovaciPanel source;

	/**<p>
	 * Use this for entitaCollection = null and mouseEvent = null
	 * </p>
	 */
	public EntitaSelectionEvent(final Entita entita) {

		this.entita = entita;
	}

	/**<p>
	 * Use this for entitaCollection = null and source = null 
	 * </p>
	 */
	@Deprecated
	public EntitaSelectionEvent(final Entita entita, final MouseEvent mouseEvent) {

		this.entita = entita;
		this.mouseEvent = mouseEvent;
	}

	/**<p>
	 * Use this for entitaCollection = null
	 * </p>
	 */
	public EntitaSelectionEvent(final Entita entita, final MouseEvent mouseEvent, final VykreslovaciPanel source) {

		this.entita = entita;
		this.mouseEvent = mouseEvent;
		this.source = source;
	}

	/**<p>
	 * Use this for mouseEvent = null and source = null
	 * </p>
	 */
	@Deprecated
	public EntitaSelectionEvent(final Entita entita, final List<Entita> entitaCollection) {

		this.entita = entita;
		this.entitaCollection = entitaCollection;
	}

	/**<p>
	 * Sets all properties of the event.
	 * </p>
	 */
	@Deprecated
	public EntitaSelectionEvent(final Entita entita, final List<Entita> entitaCollection, final MouseEvent mouseEvent, final VykreslovaciPanel source) {

		this.entita = entita;
		this.entitaCollection = entitaCollection;
		this.mouseEvent = mouseEvent;
		this.source = source;
	}

	/**<p>
	 * Use this for mouseEvent = null, entita = null and source = null
	 * </p>
	 */
	public EntitaSelectionEvent(final List<Entita> entitaCollection) {

		this.entitaCollection = entitaCollection;
	}

	public Entita getEntita() {

		return entita;
	}

	public List<Entita> getEntitaCollection() {

		return entitaCollection;
	}

	public void setEntitaCollection(List<Entita> entitaCollection) {

		this.entitaCollection = entitaCollection;
	}

	public MouseEvent getMouseEvent() {

		return mouseEvent;
	}

	public VykreslovaciPanel getSource() {

		return source;
	}

	/**
	 * A non-null collection decides alone, so an empty list gives true even when entita is
	 * present. Without a collection, the event is empty exactly when entita is null.
	 */
	public boolean isEmpty() {

		if (this.entitaCollection != null) {
			return this.entitaCollection.isEmpty();
		} else {
			return this.entita == null;
		}
	}

	/**
	 * Only one click of BUTTON1 counts; a single click of another button, or no mouse event at
	 * all, gives false.
	 */
	public boolean isSingleClick() {

		return mouseEvent != null && mouseEvent.getClickCount() == 1 && mouseEvent.getButton() == MouseEvent.BUTTON1;
	}

	/**
	 * Any click count of 2 or more counts, with any button, so a triple click is also reported as
	 * a double click.
	 */
	public boolean isDoubleClick() {

		return mouseEvent != null && mouseEvent.getClickCount() > 1;
	}

	@Override
	public String toString() {

		// An exception while building the text gives a fixed placeholder instead of propagating
		// out of toString.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("EntitaSelectionEvent( ");
			if (getEntita() != null) {
				sb.append("entita:").append(getEntita().getClass().getSimpleName()).append(" ");
			}
			if (getEntitaCollection() != null) {
				sb.append("collection:").append(getEntitaCollection().size()).append(" ");
			}
			if (getSource() != null) {
				sb.append("source:").append(getSource().getClass().getSimpleName()).append(" ");
			}
			sb.append(")");
			return sb.toString();
		} catch (Exception ex) {
			return "EntitaSelectionEvent( unreadable )";
		}
	}
}
