/*
 * Keeps the globally selected Projekt and its file path in static fields, reached through a lazily
 * created singleton. Each setGlobal reports the change to property listeners as "global".
 * loadGlobal reads a project through ProjektBinder and installs it. Because selected is cleared
 * first, that event always reports null as the old value.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.utils.PropertyObject;

import java.io.File;

/**
 * trida ridi aktualni projekt
 * 
 */
public class ProjektSelector extends PropertyObject {

	static ProjektSelector instance;
	private static Projekt selected;
	private static String projektFile;

	public static ProjektSelector instance() {
		if (ProjektSelector.instance == null) {
			ProjektSelector.instance = new ProjektSelector();
		}
		return instance;
	}

	public static String getProjektFile() {
		return projektFile;
	}

	public static void setProjektFile(String projektFile) {
		ProjektSelector.projektFile = projektFile;
	}

	/**
	 * Returns null until instance() has been called at least once, even if a project was already
	 * stored.
	 */
	public Projekt getGlobal() {
		if (ProjektSelector.instance == null) {
			return null;
		}
		return selected;
	}

	public void setGlobal(Projekt newProjekt) {
		Projekt oldProjekt = selected;
		selected = newProjekt;
		firePropertyChange("global", oldProjekt, newProjekt);
	}

	public void loadGlobal(String name) throws ProjektVerzeException, Exception {
		selected = null;
		setGlobal(ProjektBinder.loadFromXML(name));
	}

	public void loadGlobal(File file) throws ProjektVerzeException, Exception {
		selected = null;
		setGlobal(ProjektBinder.loadFromXML(file));
	}

}
