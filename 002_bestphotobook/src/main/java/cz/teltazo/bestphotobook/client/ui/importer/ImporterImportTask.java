/*
 * Copies each selected source image into the project's workspace and builds a working copy of it,
 * scaled to fit within 800x800, for the project's photo list. doTask runs as a WorkerTask: for
 * each source it takes a new serial, copies the file byte for byte as the print version, then
 * generujPracovni reads that copy, reports progress, writes the scaled JPEG and returns a Fotka
 * that is added to the project. An image that fails either step is logged and skipped, and the
 * photos are reindexed once at the end.
 */
package cz.teltazo.bestphotobook.client.ui.importer;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.utils.RenderQuality;
import cz.teltazo.utils.WorkerTask;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Date;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImporterImportTask extends WorkerTask {

    protected Logger log = LoggerFactory.getLogger(getClass());
    ImporterSourceImageArray source;
    private Projekt projekt;

    public ImporterImportTask(ImporterSourceImageArray source, Projekt projekt) {
        super(Lokalizace.get("import.progress"));
        this.source = source;
        this.projekt = projekt;
    }

    /**
     * The task's work count is the number of source images.
     */
    public int getSize() {
        return source.size();
    }

    public void doTask() {
        // Creates the workspace folder first so the copies below have a target.
        new File(projekt.getWorkSpace()).mkdirs();
        //import fotek
        long t = System.currentTimeMillis();
        for (SourceImage s : source) {
            // A serial is taken before the copy, so an image that fails still uses up its serial.
            Integer serial = projekt.newSerialFotky();
            File fileSource = s.getFile();
            // Files are named "<serial>-<suffix>" in the workspace, with one suffix for the print
            // quality and one for the working quality.
            File fileOriginal = new File(projekt.getWorkSpace() + "/" + serial + "-" + ImageQuality.TISK.getFileSuffix());
            File filePracovni = new File(projekt.getWorkSpace() + "/" + serial + "-" + ImageQuality.PRACOVNI.getFileSuffix());
            //kopirovat do workspace
            try (FileChannel srcChannel = new FileInputStream(fileSource).getChannel();
                 FileChannel dstChannel = new FileOutputStream(fileOriginal).getChannel()) {
                dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
            } catch (IOException ex) {
                log.error("chyba pri kopirovani originalu " + fileSource.getAbsolutePath(), ex);
                // A failed copy skips the image, so no working copy or Fotka is made for it.
                continue;
            }

            //vygenerovat a pridat nahled
            try {
                //vygenerovat pracovni
                fileOriginal.setLastModified(fileSource.lastModified());
                Fotka f = generujPracovni(fileOriginal, filePracovni, fileSource.getAbsolutePath(), serial, null);
                // Replaces the working copy's timestamp, set in generujPracovni, with the
                // original's.
                f.setModificationTimestamp(fileOriginal.lastModified());
                projekt.addFotka(f);
            } catch (Exception ex) {
                log.error("chyba pri vytvareni pracovni kvality" + fileSource.getAbsolutePath(), ex);
            }
        }
        //preindexovat fotky
        projekt.reindexFotky();
        t = System.currentTimeMillis() - t;
        // The count logged is the number of sources, including any that failed.
        log.info("Importovano " + source.size() + " fotek za " + t + "ms");
    }

    /**
     * The Fotka gets the scaled image's width and height; a passed-in fotka is reused and only its
     * timestamp is updated to the working file's.
     */
    public Fotka generujPracovni(File fileOriginal, File filePracovni, String path, Integer serial, Fotka fotka) throws Exception {
        BufferedImage img = ImageIO.read(fileOriginal);
        fireOperation();
        img = SmoothScaleUtils.getFittedImage(img, 800, 800);
        ImageIO.write(img, "JPEG", filePracovni);
        if (fotka == null) {
            fotka = new Fotka(path, projekt, serial, null, img.getWidth(), img.getHeight());
        }
        fotka.setModificationTimestamp(filePracovni.lastModified());
        return fotka;
    }

    /**
     * Writes a second scaled version next to the working file with "-iio.jpg" appended, at JPEG
     * setting 85, and logs the elapsed milliseconds; errors are logged rather than thrown.
     */
    public void debugPracovni(File fileOriginal, File filePracovni, String path, Integer serial) throws Exception {
        long t1 = new Date().getTime();
        try {
            BufferedImage img1 = ImageIO.read(fileOriginal);
            img1 = ImageUtils.scale(img1, RenderQuality.ULTRA, false, "800x800");
            ImageUtils.encode(img1, new File(filePracovni.getAbsolutePath() + "-iio.jpg"), "jpeg/85");
            log.debug("Timing: iio " + (new Date().getTime() - t1));
        } catch (Exception ex) {
            log.error("Error iio", ex);
        }
    }
}
