package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacFotka;
import cz.teltazo.bestphotobook.client.render.VykreslovacSourceImage;
import cz.teltazo.bestphotobook.client.render.VykreslovaciManazerRegistry;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.editor.AdvancedEditor;
import cz.teltazo.bestphotobook.client.ui.importer.SourceImage;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.JPanel;

/**
 * Large preview of a project photo (Fotka) or of an image offered for import (SourceImage), with
 * its name, resolution and file. The resolution is read from the header of the original file, so
 * a photo shows the size it was imported with, not the size of its working copy.
 */
public class FotkaDetail extends AdvancedEditor<Entita> {

	private VykreslovaciPanel nahled;
	private FieldLabel fieldNazev;
	private FieldLabel fieldRozliseni;
	private FieldLabel fieldSoubor;

	public FotkaDetail() {
		initComponents();
	}

	/**
	 * Puts the entity into the preview and fills in the texts. Entities other than the two image
	 * kinds leave the preview as it is. The preview is rendered in the background by the renderer
	 * pool of the screen the entity comes from, so a source image is decoded once per size and not
	 * on every repaint.
	 */
	@Override
	public void setEntita(Entita entita) {
		super.setEntita(entita);
		File original = null;
		String soubor = " ";
		if (entita instanceof Fotka) {
			Fotka fotka = (Fotka) entita;
			VykreslovacFotka vykreslovac = new VykreslovacFotka();
			vykreslovac.setEntita(fotka);
			nahled.setVykreslovac(vykreslovac);
			nahled.setQuality(ImageQuality.PRACOVNI);
			nahled.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ProjektFotky"));
			original = fotka.getFile(ImageQuality.TISK);
			soubor = fotka.getImportPath();
		} else if (entita instanceof SourceImage) {
			SourceImage sourceImage = (SourceImage) entita;
			VykreslovacSourceImage vykreslovac = new VykreslovacSourceImage();
			vykreslovac.setEntita(sourceImage);
			nahled.setVykreslovac(vykreslovac);
			nahled.setQuality(ImageQuality.PRACOVNI);
			nahled.setVykreslovaciManager(VykreslovaciManazerRegistry.instance().get("ImportFotky"));
			original = sourceImage.getFile();
			soubor = original.getAbsolutePath();
		}
		fieldNazev.setText(entita == null ? " " : entita.getNazev());
		Dimension rozliseni = getRozliseni(original);
		fieldRozliseni.setText(rozliseni == null ? "-" : rozliseni.width + " x " + rozliseni.height + " px");
		fieldSoubor.setText(soubor);
		nahled.repaint();
	}

	/**
	 * Width and height of the first image in the file, read from its header without decoding the
	 * pixels. Null when there is no file or no reader understands it.
	 */
	static Dimension getRozliseni(File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		try {
			ImageInputStream in = ImageIO.createImageInputStream(file);
			try {
				Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
				if (readers.hasNext()) {
					ImageReader reader = readers.next();
					try {
						reader.setInput(in);
						return new Dimension(reader.getWidth(0), reader.getHeight(0));
					} finally {
						reader.dispose();
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			// An unreadable file only leaves the resolution unknown.
		}
		return null;
	}

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		nahled = new VykreslovaciPanel();
		fieldNazev = new FieldLabel(" ", Skin.scheme().getContrastColor());
		fieldRozliseni = new FieldLabel();
		fieldSoubor = new FieldLabel();

		setEditorNazev(Lokalizace.get("detail"));
		setFillX(true);
		setFillY(true);
		setIconResource("icons");
		setButtonCloseEnabled(true);
		getContentContainer2().setLayout(new GridBagLayout());

		nahled.setOpaque(false);
		nahled.setPreferredSize(new Dimension(640, 480));
		// The preview takes all spare space; the texts below keep their height.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(nahled, gridBagConstraints);

		JPanel info = new JPanel();
		CreatorFormFactory formFactory = new CreatorFormFactory(info, "100px,200px:grow", "p");
		formFactory.addRowGap(new FieldLabel(Lokalizace.get("detail.name")), fieldNazev);
		formFactory.addRowGap(new FieldLabel(Lokalizace.get("detail.resolution")), fieldRozliseni);
		formFactory.addRowGap(new FieldLabel(Lokalizace.get("detail.file")), fieldSoubor);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(info, gridBagConstraints);
	}// </editor-fold>//GEN-END:initComponents

}
