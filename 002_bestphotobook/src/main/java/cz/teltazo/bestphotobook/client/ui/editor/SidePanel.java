/*
 * Hosts one editor at a time in the center of a border layout and passes project changes on. The
 * current editor's multicaster is attached as a listener of the panel's own multicaster, so
 * callers subscribe to the panel once and changes reach whichever editor is shown.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.ProjektChangeMulticaster;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for side editor panels
 * 
 */

public class SidePanel extends DarkPanel {

	protected Logger log = LoggerFactory.getLogger(getClass());

	/** editor inside */
	private Editor editor;

	/** helper listener */
	private ProjektChangeMulticaster projektChangeMulticaster = new ProjektChangeMulticaster();

	/** width of editor inside */
	private int width;

	public SidePanel() {
		setLayout(new BorderLayout());
		setOpaque(false);
		setWidth(200);
	}

	public Editor getEditor() {
		return editor;
	}

	/** set new editor, remove current */
	public void setEditor(Editor editorNew) {
		// The old editor is unhooked and removed before the new one is added, so a replaced editor
		// gets no further changes. Passing null leaves the panel empty.
		if (editor != null) {
			projektChangeMulticaster.removeListener(editor
					.getProjektChangeMulticaster());
			remove(editor);
		}
		editor = editorNew;
		if (editor != null) {
			projektChangeMulticaster
					.addListener(editor.getProjektChangeMulticaster());
			setContainerWidth(editor);
			add(editor, BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}

	public ProjektChangeMulticaster getProjektChangeMulticaster() {
		return projektChangeMulticaster;
	}

	/**
	 * Uses the width current at the time of the call, so setWidth must come before setEditor to
	 * take effect. The minimum height of 1 leaves the height free.
	 */
	protected void setContainerWidth(final JComponent c) {
		c.setMinimumSize(new Dimension(width, 1));
		c.setPreferredSize(new Dimension(width, c.getPreferredSize().height));
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
