/*
 * Holds the wizard (hint) definitions for the "cs" and "sk" languages and shows the one that
 * matches the current UI language in a dialog. load reads each language's bundled resource through
 * WizardBinder and stores every wizard under its id joined with the language code. getWizard
 * appends the current language from Lokalizace to find it. show looks a wizard up, hides the
 * previously shown dialog and opens a new one on the event thread, unless hints are off in
 * CreatorSettings and the call is not forced.
 */
package cz.teltazo.bestphotobook.client.content;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Wizard;
import cz.teltazo.bestphotobook.client.ui.BestPhotobookDialog;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.wizard.WizardPanel;

import java.awt.EventQueue;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WizardManager {

    protected Logger log = LoggerFactory.getLogger(getClass());

    private static WizardManager instance;

    /**
     * Creates and loads the single instance on the first call; later calls return the same object.
     */
    public static WizardManager instance() {
        if (instance == null) {
            instance = new WizardManager();
            instance.load();
        }
        return instance;
    }

    private HashMap<String, Wizard> wizards = new HashMap<String, Wizard>();
    private BestPhotobookDialog dialog;

    public void load() {
        // Clearing first lets load run again and replace the contents; a language whose file fails
        // is logged and the other language is still loaded.
        wizards.clear();
        String[] langs = new String[] { "cs", "sk" };
        for (String lang : langs) {
            InputStream is = null;
            try {
                is = getClass().getResourceAsStream("/cz/teltazo/bestphotobook/resources/wizard_" + lang + ".xml");
                putWizards(lang, WizardBinder.readFromXML(is));
            } catch (ContentInvalidException ex) {
                log.error("Error reading wizard definiton", ex);
            } finally {
                IOUtils.closeQuietly(is);
            }
        }
    }

    private void putWizards(String lang, ArrayList<Wizard> list) {
        for (Wizard wizard : list) {
            // Keys look like "intro_cs" for wizard id "intro" in Czech; if an id repeats within
            // one language, the last wizard is kept.
            wizards.put(wizard.getId() + "_" + lang, wizard);
        }
    }

    public Wizard getWizard(String id) throws WizardNotFoundException {
        // Only cs and sk are loaded, so with any other current language the lookup finds nothing
        // and throws.
        String x =  id + "_" + Lokalizace.instance().getJazyk();
        Wizard w = wizards.get(x);
        if (w == null) {
            throw new WizardNotFoundException(x);
        }
        return w;
    }

    public ArrayList<String> getList() {
        // The keys keep their language suffix, so each wizard id appears once for every language
        // it was loaded for.
        ArrayList<String> list = new ArrayList<String>(wizards.keySet());
        Collections.sort(list);
        return list;
    }

    public void show(String id) {
        show(id, false);
    }

    public void show(String id, boolean force) {
        if (force || CreatorSettings.instance().isHints()) {
            // skryti predchoziho dialogu
            if (dialog != null) {
                dialog.setVisible(false);
            }
            try {
                Wizard wizard;
                // Each "#" stands for the current product's id: with product id 12, "tip#" becomes
                // "tip12" and then "tip12_cs".
                if (id.contains("#")) {
                    wizard = getWizard(id.replaceAll("#", ProjektManager.getGlobal().getProdukt().getVo().getId().toString()));
                } else {
                    wizard = getWizard(id);
                }
                if (wizard == null) throw new WizardNotFoundException(id);
                if (wizard != null) {
                    WizardPanel wizardPanel = new WizardPanel(wizard, true);
                    dialog = CreatorFrame.instance().createDialog(wizardPanel, Lokalizace.get("wizard"), null);
                    // The Runnable reads the dialog field when it runs on the event thread, after
                    // createDialog has set it.
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            dialog.setVisible(true);
                        }
                    });
                }
            }
            catch (WizardNotFoundException ex) {
                // A missing wizard is only logged, and no dialog is shown.
                log.warn("Cannot show " + id, ex);
            }
        }
    }

    public static class WizardNotFoundException extends Exception {
        public WizardNotFoundException(String name) {
            super("Wizard not found " + name);
        }
    }
}
