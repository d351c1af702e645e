/*
 * Side panel that swaps its editor to match the selection. A selected page gets the plugin editor
 * registered for its type; a selected element gets the one shared element editor.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.ProjektSelectionListener;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginException;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginStranaEditor;
import cz.teltazo.bestphotobook.client.ui.plugin.StranaPlugins;

public class SidePanelProjektEditor extends SidePanel implements
		ProjektSelectionListener {

	MasterEditorPrvek masterEditorPrvek = new MasterEditorPrvek();

	/*
	 * Strana or prvek editor
	 */
	public SidePanelProjektEditor() {
		setWidth(250);
	}

	@Override
	public void stranaSelected(AbstractStrana s) {
		try {
			Class<? extends PluginStranaEditor> editorClazz = StranaPlugins
					.instance().getEditor(s);
			// A current editor of exactly the looked-up class is reused with the new page.
			// Otherwise a null class empties the panel, and any other class is instantiated, given
			// the page, then installed.
			boolean editorSame = getEditor() != null
					&& getEditor().getClass().equals(editorClazz);

			if (editorSame) {
				// just setEntita
				getEditor().setEntita(s);
			} else if (editorClazz == null) {
				// no editor
				setEditor(null);
			} else {
				// new editor instance for this page type
				PluginStranaEditor editor = editorClazz.newInstance();
				editor.setEntita(s);
				setEditor(editor);

			}

		} catch (PluginException ex) {
			// no editor for unknown page
			DialogFactory.exception("Unsupported page editor", ex);

		} catch (Throwable t) {
			// Any other failure, including one from newInstance, is also shown in an exception
			// dialog.
			DialogFactory.exception("Ed", t);
		}
	}

	@Override
	public void prvekSelected(Prvek prvek) {
		// The same MasterEditorPrvek instance serves every element; only its entity changes.
		masterEditorPrvek.setEntita(prvek);
		setEditor(masterEditorPrvek);
	}

}
