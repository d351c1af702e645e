package cz.teltazo.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * Filtr souboru obrazku (jpg, jpeg, png, gif, bmp) pro JFileChooser i pro File.listFiles.
 */
public class ObrazkyFileFilter extends javax.swing.filechooser.FileFilter implements FileFilter {

	private static final String[] PRIPONY = { "jpg", "jpeg", "png", "gif", "bmp" };

	private final boolean adresare;

	/**
	 * @param adresare prijimat i adresare (pro prochazeni v dialogu)
	 */
	public ObrazkyFileFilter(boolean adresare) {
		this.adresare = adresare;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return adresare;
		}
		String name = file.getName().toLowerCase();
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String pripona = name.substring(dot + 1);
		for (String p : PRIPONY) {
			if (p.equals(pripona)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return "Images (*.jpg, *.jpeg, *.png, *.gif, *.bmp)";
	}
}
