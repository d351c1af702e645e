/*
 * Describes one side-panel editor by its editor class, display name and icon name. These three are
 * set once in the constructor and only read back through getters.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import java.awt.event.ActionListener;

/**
 * Side panel editor description
 * 
 */
public class SidePanelPlugin {

	/** display name */
	private String name;

	/** icon */
	private String icon;

	/** editor class */
	private Class editor;

	/** action for button */
	private ActionListener actionListener;

	public SidePanelPlugin(Class editor, String name, String icon) {
		this.name = name;
		this.icon = icon;
		this.editor = editor;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public Class getEditor() {
		return editor;
	}

	public ActionListener getActionListener() {
		return actionListener;
	}

}
