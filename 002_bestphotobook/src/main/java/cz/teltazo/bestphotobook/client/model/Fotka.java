/*
 * Models one imported photo in a project, keyed by a serial for its files on disk and an index for
 * its order. Files live in the project workspace as serial-suffix per image quality, images come
 * from the FotkaLoader created in the constructor, and a usage counter notifies listeners on each
 * change. delete removes the print and working files.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.loading.FotkaLoader;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.render.ImageQuality;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

public class Fotka extends Entita implements Comparable<Fotka> {
	private String importPath;
	private FotkaLoader loader;

	/**
	 * These Integer arguments are unboxed by the int getters, so a null resolution or index throws
	 * there, not here.
	 */
	public Fotka(String file, Projekt projekt, Integer serial, Integer index, Integer rozliseniX, Integer rozliseniY) {
		this.importPath = file;
		this.projekt = projekt;
		this.serial = serial;
		this.index = index;
		this.rozliseniX = rozliseniX;
		this.rozliseniY = rozliseniY;
		// The loader receives this object, so it sees later changes to serial and workspace.
		this.loader = new FotkaLoader(this);
	}

	private Integer index;
	private Integer serial;
	private Integer rozliseniX;
	private Integer rozliseniY;
	private Projekt projekt;
	private int pouzito = 0;
	private long modificationTimestamp;

	public Integer getSerial() {
		return serial;
	}

	public void setSerial(Integer sert) {
		this.serial = sert;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public File getFile(ImageQuality quality) {
		// The preview quality maps to the working file's suffix, so both read the same file; e.g.
		// serial 7 gives workspace/7- followed by the working suffix.
		File file = new File(getProjekt().getWorkSpace() + "/" + getSerial() + "-" + (ImageQuality.NAHLED.equals(quality) ? ImageQuality.PRACOVNI.getFileSuffix() : quality.getFileSuffix()));
		return file;
	}

	public Projekt getProjekt() {
		return projekt;
	}

	public void setProjekt(Projekt projekt) {
		this.projekt = projekt;
	}

	public int getRozliseniX() {
		return rozliseniX;
	}

	public void setRozliseniX(int rozliseniX) {
		this.rozliseniX = rozliseniX;
	}

	public int getRozliseniY() {
		return rozliseniY;
	}

	public void setRozliseniY(int rozliseniY) {
		this.rozliseniY = rozliseniY;
	}

	/**
	 * The counter has no bounds, so unmatched removes make it negative; each change calls
	 * fireChanged.
	 */
	public void pouzitoAdd() {
		pouzito++;
		fireChanged();
	}

	public void pouzitoRemove() {
		pouzito--;
		fireChanged();
	}

	public void pouzitoClear() {
		pouzito = 0;
		fireChanged();
	}

	public int getPouzito() {
		return pouzito;
	}

	public String getImportPath() {
		return importPath;
	}

	public long getModificationTimestamp() {
		return modificationTimestamp;
	}

	public void setModificationTimestamp(long modificationTimestamp) {
		this.modificationTimestamp = modificationTimestamp;
	}

	public long getOriginalLastModified() {
		// Reads the print-quality file, and File.lastModified returns 0 when that file does not
		// exist.
		return getFile(ImageQuality.TISK).lastModified();
	}
	
	@Override
	public String getToolTip() {
		return getNazev() + " (" + importPath + ")";
	}
	
	public FotkaLoader getLoader() {
		return loader;
	}
	
	/**
	 * Fotka z cache loaderu.
	 * @param quality jaká kvalita
	 */
	public BufferedImage getImage(ImageQuality quality) {
		return loader.getCached(quality);
	}
	
	/**
	 * Fotka z cache loaderu.
	 * @param rozmery
	 * @param quality jaká kvalita
	 */
	public BufferedImage getImage(Dimension rozmery, ImageQuality quality) {
		return loader.getCached(rozmery, quality);
	}
	
	public void prefetchNahled() {
	}
	
	@Override
	public String getNazev() {
		return Lokalizace.get("photo") + " " + getSerial();
	}
	
	@Override
	protected boolean allowListener() {
		return true;
	}
	
	@Override
	public int compareTo(Fotka o) {
		// Orders by index, not by serial, so reordering does not rename files.
		return this.getIndex().compareTo(o.getIndex());
	}
	
	public void delete() {
		try {
		// Each deletion sits in its own try, so a failure on the print file still lets the working
		// file be removed.
		getFile(ImageQuality.TISK).delete();
		} catch (Exception ex) {
			log.error("Error deleting nahled", ex);
		}
		try {
		getFile(ImageQuality.PRACOVNI).delete();
		} catch (Exception ex) {
			log.error("Error deleting pracovni", ex);
		}
	}
	
}
