/*
 * Picks the editor class that edits a given page model, based on the page's runtime type. One
 * lazily created shared instance holds a deprecated map from a special background's renderer class
 * name to an editor class, which getEditor checks before its fixed defaults.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.StranaPrazdna;
import cz.teltazo.bestphotobook.client.model.StranaUnibind;
import cz.teltazo.bestphotobook.client.ui.editor.EditorStranaPrazdna;
import cz.teltazo.bestphotobook.client.ui.editor.EditorStranaUnibind;
import cz.teltazo.bestphotobook.client.ui.editor.MasterEditorStranaPlusPozadi;
import cz.teltazo.bestphotobook.client.ui.editor.MasterEditorStranaPlusSablona;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StranaPlugins {
    protected Logger log = LoggerFactory.getLogger(this.getClass());
    private static StranaPlugins instance;

    /**
     * Creates the shared instance on first call and returns the same object afterwards.
     */
    public static StranaPlugins instance() {
        if (instance == null)
            instance = new StranaPlugins();
        return instance;
    }

    /**
     * @deprecated
     */
    @Deprecated
    private HashMap<String, Class> specials = new HashMap();

    /**
     * @key Simple ClassName Vykreslovace
     *
     * @deprecated
     */
    @Deprecated
    public void registerSpecialEditor(String key, Class clazz) {
        // The first class registered for a key wins; later registrations with the same key are
        // ignored.
        if (!specials.containsKey(key))
            specials.put(key, clazz);
    }

    /**
     * The type checks run in this order and the first match decides. Returns null when the page
     * matches none of the four types.
     */
    public Class<? extends PluginStranaEditor> getEditor(AbstractStrana s) throws PluginException {
        if (s instanceof StranaPlusSablona)
            return MasterEditorStranaPlusSablona.class;
        else if (s instanceof StranaPlusPozadi) {
            StranaPlusPozadi spp = (StranaPlusPozadi) s;
            // Only a special background can have its own editor, looked up by its renderer class
            // name; a name with no registered class falls through to the default background
            // editor.
            if (spp.getPozadi() instanceof PozadiSpecial) {
                PozadiSpecial ps = (PozadiSpecial) spp.getPozadi();
                @SuppressWarnings("deprecation")
                Class clazz = specials.get(ps.getVykreslovacClassName());
                if (clazz != null)
                    return clazz;
            }
            return MasterEditorStranaPlusPozadi.class;
        } else if (s instanceof StranaPrazdna)
            return EditorStranaPrazdna.class;
        else if (s instanceof StranaUnibind)
            return EditorStranaUnibind.class;
        return null;
    }
}
