/*
 * Shows context help in a dialog. On first request the single instance reads help.xml from the
 * content directory into a map keyed by each entry's id. show looks up an entry by node number
 * plus the current language and opens it in a new dialog. load runs only at creation, so a
 * help.xml rewritten later is not read again.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.lokalizace.NapovedaBinder;
import cz.teltazo.bestphotobook.client.model.Napoveda;
import cz.teltazo.bestphotobook.client.ui.BestPhotobookDialog;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.help.HelpPanel;

import java.awt.EventQueue;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HelpManager {
    protected Logger log = LoggerFactory.getLogger(getClass());

    private static HelpManager instance = null;

    /**
     * load runs only here, right after construction, so the map is filled before the first lookup.
     */
    public static HelpManager instance() {
        if (instance == null) {
            instance = new HelpManager();
            instance.load();
        }

        return instance;
    }

    private HashMap<String, Napoveda> helps = new HashMap<String, Napoveda>();

    private BestPhotobookDialog dialog;

    /**
     * The key is the node number, an underscore and the current language, so node 7 gives "7_"
     * followed by the language; the lookup returns null when no entry has that key.
     */
    public Napoveda getHelp(Integer node) {
        String id = node + "_" + Lokalizace.instance().getJazyk();
        return helps.get(id);
    }

    /**
     * Hides any earlier help dialog before building a new one, so this manager shows at most one
     * at a time; a missing entry is only logged.
     */
    public void show(Integer node) {
        if (dialog != null)
            dialog.setVisible(false);
        
        try {
            Napoveda help = getHelp(node);
            if (help != null) {
                HelpPanel helpPanel = new HelpPanel();
                helpPanel.setHelp(help);
                dialog = CreatorFrame.instance().createDialog(helpPanel, Lokalizace.get("help.title"), null);
                // The runnable reads the dialog field only when it runs on the event thread, so if
                // show is called again before then, it shows the newest dialog.
                EventQueue.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setVisible(true);
                    }
                });
            } else
                log.warn("null help " + node);
        } catch (Exception ex) {
            log.warn("error help " + node, ex);
        }
    }

    /**
     * Any read error is logged and leaves the map empty, so every getHelp then returns null.
     */
    private void load() {
        helps.clear();
        
        try {
            try (InputStream inputStream = new FileInputStream(CreatorMain.getContent().getAbsolutePath() + "/help.xml")) {
                putHelp(NapovedaBinder.readFromXML(inputStream));
            }

        } catch (Exception ex) {
            log.warn("error loading help", ex);
        }
    }

    /**
     * An entry whose id repeats overwrites the earlier one, so the last one in the file wins.
     */
    private void putHelp(ArrayList<Napoveda> list) {
        for (Napoveda n : list)
            helps.put(n.getId(), n);
    }
}
