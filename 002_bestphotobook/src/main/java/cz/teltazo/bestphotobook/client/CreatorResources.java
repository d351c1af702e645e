/*
 * Looks up bundles, streams, URLs, images and icons on the classpath under one base folder, and
 * caches each decoded image by key in a static map. getImage with a size builds a key such as
 * 16/name.png, loadImage reads it once through getResourceUrl, and getIcon wraps the result. A
 * missing or unreadable image is logged and stored as null, so later lookups return null without
 * retrying.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatorResources {
	
	protected static Logger log = LoggerFactory.getLogger(CreatorResources.class);

	public static final String PATH = "/cz/teltazo/bestphotobook/resources/";

	private static HashMap<String, BufferedImage> imageCache = new HashMap<String, BufferedImage>();

	public static ResourceBundle getResourceBundle(String name) {
		// The leading slash is dropped because bundle names resolve from the classpath root; the
		// locale comes from the current localization.
		return ResourceBundle.getBundle(PATH.substring(1) + name, Lokalizace
				.instance().getLocale());
	}
	
	public static ResourceBundle getResourceBundle(String name, String lang) {
		return ResourceBundle.getBundle(PATH.substring(1) + name, new Locale(lang));
	}

	public static InputStream getResourceStream(String name) {
		return CreatorResources.class.getResourceAsStream(PATH + name);
	}

	public static URL getResourceUrl(String name) throws ResourceNotFoundException {
		URL url = CreatorResources.class.getResource(PATH + name);
		if (url==null) throw new ResourceNotFoundException(name);
		return url;
	}
	
	public static BufferedImage getImage(String name, Integer size) {
		if (name==null) return null;
		String key;
		// A size of null or 0 gives name.png; size 32 with name save gives 32/save.png.
		if (size==null || size == 0) {
			key = name + ".png";
		} else {
			key = size + "/" + name + ".png";
		}
		return loadImage(key);
	}
	
	/**
	 * The key is used as given, with no extension or size folder added.
	 */
	public static BufferedImage getImage(String name) {
		return loadImage(name);
	}
	
	private static BufferedImage loadImage(String key) {
		// containsKey rather than a null check is needed here, because failed loads are stored as
		// null values.
		if (!imageCache.containsKey(key)) {
			try {
				imageCache.put(key, ImageIO.read(getResourceUrl(key)));
			} catch (ResourceNotFoundException ex) {
				log.warn("not found resource"+key);
				imageCache.put(key, null);
			} catch (Exception ex) {
				log.error("error loading resource"+key,ex);
				imageCache.put(key, null);
			}
		}
		return imageCache.get(key);
	}

	public static ImageIcon getIcon(String name, Integer size) {
		if (name==null) return null;
		BufferedImage image = getImage(name, size);
		return image==null ? null : new ImageIcon(image);
	}

	public static ImageIcon getIcon(String name) {
		return getIcon(name, null);
	}

	
	/**
	 * Checked exception raised by getResourceUrl when the class loader finds nothing at the path.
	 */
	public static class ResourceNotFoundException extends Exception {
		
		public ResourceNotFoundException(String message) {
			super("resource "+message+" not found");
		}
	}

}
