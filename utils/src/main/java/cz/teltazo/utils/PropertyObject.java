/*
 * Gives subclasses bound-property support by forwarding listener registration, listing and event
 * firing to one PropertyChangeSupport whose event source is this object. Subclasses call
 * firePropertyChange from their setters after changing state. Listeners added with a property name
 * hear only that property; the others hear all properties.
 */
package cz.teltazo.utils;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * Zaklad beanu s podporou PropertyChange udalosti; zdrojem udalosti je vzdy tento objekt.
 */
public class PropertyObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Built during construction with this as its source, so every event reports the subclass
	 * instance itself.
	 */
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	public PropertyObject() {
		super();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public PropertyChangeListener[] getPropertyChangeListeners() {
		return propertyChangeSupport.getPropertyChangeListeners();
	}

	/**
	 * Udalost se neposle, pokud jsou stara a nova hodnota shodne a nejsou null.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// For example, old "a" and new "a" send nothing, but old null and new null still fire an
		// event.
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
}
