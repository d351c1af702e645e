/*
 * Task that saves the given project with ProjektBinder and then calls the subclass's projectSaved
 * hook; any Throwable from saving or from the hook is shown in an exception dialog instead of
 * propagating.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.utils.WorkerTask;

public abstract class ProjektSaveTask extends WorkerTask {

    private Projekt projekt;

    public ProjektSaveTask(Projekt projekt) {
        super(Lokalizace.get("project.save"));
        this.projekt = projekt;
    }

    /**
     * Called only after saveProjekt returns normally.
     */
    public abstract void projectSaved();

    @Override
    public void doTask() {
        try {
            ProjektBinder.saveProjekt(projekt);
            projectSaved();
        } catch (Throwable th) {
            DialogFactory.exception("Error saving project", th);
        }
    }
}
