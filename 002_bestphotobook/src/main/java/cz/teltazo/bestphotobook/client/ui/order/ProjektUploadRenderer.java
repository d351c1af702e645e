/*
 * Turns one element of a project page into an encoded image for upload, sized for the project's
 * DPI. getFotkaUpload finds the element by the page and element indexes in the server's render
 * description and renders it at print quality. It then wraps the bytes together with the photo id
 * and the encoder. A countdown shared across calls periodically requests garbage collection.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.dock.model.content.ImageEncoder;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaUploadVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekRenderVO;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.TransformaceZaokrouhlovani;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.image.BufferedImage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fotka z projektu k uploadu
 */
public class ProjektUploadRenderer
{
	protected Logger log = LoggerFactory.getLogger(getClass());

	private Projekt projekt;
	private int counter = 10;

	/**
	 * 
	 * @param projekt
	 */
	public ProjektUploadRenderer(Projekt projekt)
	{
		this.projekt = projekt;
	}

	// kazde jedenacte volani spusti garbage collector
	private void checkGarbage()
	{
		if (this.counter == 0) {
			this.counter = 10;

			try {
				System.gc();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			this.counter--;
		}
	}

	/**
	 * 
	 * @param vo
	 * @return
	 * @throws Exception
	 */
	public FotkaUploadVO getFotkaUpload(PrvekRenderVO vo) throws Exception
	{
		checkGarbage();

		// buffer musi odpovidat originalu
		AbstractStrana strana = this.projekt.getStrana(vo.getStranaIndex());
		Prvek p = ((StranaPlusSablona) strana).getPrvek(vo.getPrvekIndex());

		// Photo fields are encoded as JPEG with the "jpeg/90" setting; every other field type is
		// encoded as PNG.
		boolean jpeg = p.getPole().getTyp().equals(PoleTyp.FOTKA);
		int dpi = this.projekt.getDpi();

		// Maps the field's own dimension onto its pixel dimension at the project DPI, using
		// arithmetic rounding.
		TransformacePomeru tp = new TransformacePomeru(p.getPole().getDimension(), p.getPole().getDimension(dpi), TransformaceZaokrouhlovani.ARITMETICKE);
		BufferedImage image = p.getPrvekAsBufferedImage(p.getPole().getDimension(dpi), tp, jpeg, ImageQuality.TISK);

		FotkaUploadVO u = new FotkaUploadVO();
		u.setId(vo.getFotka().getId());
		u.setEncoder(jpeg ? ImageEncoder.JPEG : ImageEncoder.PNG);

		if (image != null) {
			// renderuj do data bloku - null v pripade timeoutu nebo chyby
			u.setData(ImageUtils.encode(image, jpeg ? "jpeg/90" : "png"));
		}

		// When rendering yields no image, the object is still returned with its id and encoder but
		// without data.
		return u;
	}
}
