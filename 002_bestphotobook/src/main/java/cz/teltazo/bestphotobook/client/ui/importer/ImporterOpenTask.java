/*
 * Fills a target image list from a chosen path: from a folder it adds every regular file that the
 * image filter accepts, and from a single file it adds just that file. getSize reports the
 * matching count for progress.
 */
package cz.teltazo.bestphotobook.client.ui.importer;

import cz.teltazo.utils.ObrazkyFileFilter;
import cz.teltazo.utils.WorkerTask;

import java.awt.Dimension;
import java.io.File;

@Deprecated
public class ImporterOpenTask extends WorkerTask {
    File dir;

    ImporterSourceImageArray target;

    Dimension size;

    public ImporterOpenTask(File dir, ImporterSourceImageArray target, Dimension size) {
        super("Opening folder");
        this.dir = dir;
        this.target = target;
        this.size = size;
    }

    /**
     * The count includes anything the filter accepts, while doTask adds only regular files, so the
     * two can differ.
     */
    public int getSize() {
        // a single file is imported on its own
        if (!dir.isDirectory()) {
            return 1;
        }
        return dir.listFiles(new ObrazkyFileFilter(false)).length;
    }

    public void doTask() {
        // Clears first, so the list shows only the new folder's images.
        target.clear();
        if (dir.isDirectory()) {
            File[] files = dir.listFiles(new ObrazkyFileFilter(false));
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Skips folders that the filter lets through.
                if (f.isFile()) {
                    target.add(new SourceImage(f));
                }
            }
        } else {
            target.add(new SourceImage(dir));
        }
    }
}
