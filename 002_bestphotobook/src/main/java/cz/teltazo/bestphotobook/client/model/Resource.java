/*
 * Image resource identified by a content id, whose images are served at different qualities
 * through a ResourcesLoader cache.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.loading.ResourcesLoader;
import cz.teltazo.bestphotobook.client.render.ImageQuality;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

public class Resource extends Entita {

	/**
	 * Field initialisers run before this body, so the loader already exists. The id is set first
	 * so the preview load can resolve the file.
	 */
	public Resource(long id){
		this.id = id;
		getImage(ImageQuality.NAHLED);
	}

	private ResourcesLoader loader = new ResourcesLoader(this);
	private long id;

	public ResourcesLoader getLoader() {
		return loader;
	}

	public long getId() {
		return id;
	}
	
	/**
	 * EXPORT is rejected and TISK reuses the PRACOVNI file; for id 42 the file is 42-<suffix> in
	 * the content directory.
	 */
	public File getFile(ImageQuality quality){
		if(ImageQuality.EXPORT.equals(quality)){
			throw new UnsupportedOperationException("Resource+Export?");
		}
		String suffix;
		if(ImageQuality.TISK.equals(quality)){
			suffix = ImageQuality.PRACOVNI.getFileSuffix();
		} else {
			suffix = quality.getFileSuffix();
		}
		return new File(CreatorMain.getContent(), getId() + "-" + suffix);
	}

	public BufferedImage getImage(ImageQuality quality){
		return loader.getCached(quality);
	}

	public BufferedImage getImage(Dimension rozmery, ImageQuality quality){
		return loader.getCached(rozmery, quality);
	}
	
	@Override
	protected boolean allowListener() {
		return true;
	}





}
