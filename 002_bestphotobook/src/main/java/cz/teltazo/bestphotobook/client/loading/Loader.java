/*
 * Base for per-entity image loaders. getCached asks isCached, calls doCache when the answer is no,
 * then returns getImage, in that order, for both the plain and the sized variant. The defaults
 * report everything as cached and cache nothing, so a subclass that overrides only the getImage
 * methods gets its images straight from them.
 */
package cz.teltazo.bestphotobook.client.loading;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.render.ImageQuality;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Loader<T extends Entita> {

    protected Logger log = LoggerFactory.getLogger(this.getClass());
    protected T entita;

    protected abstract BufferedImage getImage(ImageQuality quality);

    protected abstract BufferedImage getImage(Dimension rozmery, ImageQuality quality);

    public Loader(T entita) {
        this.entita = entita;
    }

    public T getEntita() {
        return entita;
    }

    public void doCache(ImageQuality quality) {
    }

    public boolean isCached(ImageQuality quality) {
        return true;
    }

    public void doCache(Dimension rozmery, ImageQuality quality) {
    }

    public boolean isCached(Dimension rozmery, ImageQuality quality) {
        return true;
    }

    /**
     * ImageIO.read returns null rather than throwing when no registered reader accepts the file.
     */
    protected BufferedImage loadImage(File file) throws IOException {
        return ImageIO.read(file);
    }

    public BufferedImage getCached(ImageQuality quality) {
        if (!isCached(quality)) {
            log.debug("= Load cache " + getEntitaInfo() + " " + quality);
            doCache(quality);
        }
        // Runs even when doCache only logged a failure, so the result can then be null.
        return getImage(quality);
    }

    public BufferedImage getCached(Dimension rozmery, ImageQuality quality) {
        if (!isCached(rozmery, quality)) {
            log.debug("= Load cache " + getEntitaInfo() + " " + rozmery + " " + quality);
            doCache(rozmery, quality);
        }
        return getImage(rozmery, quality);
    }

    /**
     * Subclasses can override this to change how the entity is named in debug and error messages.
     */
    protected String getEntitaInfo() {
        return entita.getNazev();
    }

    protected void logError(Throwable th, ImageQuality quality) {
        log.error("Loader error entita:" + getEntitaInfo() + " quality:" + quality.name(), th);
    }

    protected void logError(Throwable th, Dimension rozmery, ImageQuality quality) {
        log.error("Loader error entita:" + getEntitaInfo() + " quality:" + quality.name() + " rozmery:" + rozmery.width + "x" + rozmery.height, th);
    }
}
