/*
 * Holds a preview image, loaded either through the resource cache by content id or decoded from a
 * file, and turns it into an icon. When no image is there, or icon creation throws, the shared
 * fallback image is used instead.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.loading.ResourcesLoader;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Nahled {
	
	/**
	 * Loaded once for the class and shared by every instance as the fallback.
	 */
	private static BufferedImage IMAGE_NA = CreatorResources.getImage("na", null);
	
	protected Logger log = LoggerFactory.getLogger(getClass());

	private Image nahled;

	public Nahled(ContentIdentifikatorVO vo) {
		if (vo != null) {
			// A null identifier leaves the preview null, so the icon falls back.
			nahled = new ResourcesLoader(new Resource(vo.getId())).getCached(ImageQuality.NAHLED);
		}
	}

	public Nahled(File file) {
		if (file != null) {
			try {
				this.nahled = ImageUtils.decode(file);
			} catch (Exception ex) {
				// A decode failure is only logged and leaves the preview null.
				log.error("Chyba nahled " + file.getAbsolutePath());
			}
		}
	}

	public ImageIcon getNahledIcon() {
		try {
			if (nahled != null) {
				return new ImageIcon(nahled);
			} else {
				return new ImageIcon(IMAGE_NA);
			}
		} catch (Throwable th) {
			return new ImageIcon(IMAGE_NA);
		}
	}
}
