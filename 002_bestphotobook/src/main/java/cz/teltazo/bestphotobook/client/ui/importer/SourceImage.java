package cz.teltazo.bestphotobook.client.ui.importer;

import cz.teltazo.bestphotobook.client.model.Entita;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Jeden zdroj fotky pro import
 * 
 */
public class SourceImage extends Entita implements Comparable<SourceImage> {
    /**
     * Vytvori zdroj fotky ze souboru; zadany rozmer miniatury se nepouziva
     */
    public SourceImage(File file, Dimension miniatura) throws Exception {
        this.file = file;
    }

    /**
     * Vytvori zdroj pro nacitani miniatury dohledani celeho obrazku
     */
    public SourceImage(File file) {
        this.file = file;
    }

    // Vraci zda je fotka pouzitelna
    protected boolean valid = true;

    // Soubor s fotkou
    protected File file;

    // Loader miniatury obrazku
    protected SourceImageLoader loader = new SourceImageLoader(this);
    
    // Vrati soubor ze ktereho byla fotka nactena
    public File getFile() {
        return file;
    }

    // Loader nahledu obrazku
    public SourceImageLoader getLoader() {
        return loader;
    }

    // Vraci obrazek nacteny ze souboru
    public BufferedImage getImage() {
        // Decodes the whole file on every call, with nothing kept. The result is null if decoding
        // fails.
        return loader.getImage(null);
    }

    // Vraci nazev fotky, jakozto nazev souboru
    @Override
    public String getNazev() {
        return file.getName();
    }

    @Override
    protected boolean allowListener() { return true; }

    // Serazeni podle nazvu souboru
    @Override
    public int compareTo(SourceImage t) {
        // Compares only file names, in case-sensitive String order. For example, "B.jpg" sorts
        // before "a.jpg".
        return getFile().getName().compareTo(t.getFile().getName());
    }

    // Vraci, zda je fotka pouzitelna
    public boolean isValid() {
        return valid;
    }

    // Nastavi, zda je fotka pouzitelna
    public void setValid(boolean valid) {
        this.valid = valid;
        // Marking an image invalid also deselects it, so it drops out of an import unless selected
        // again. Marking it valid selects it.
        setSelected(valid);
    }
}
