package cz.teltazo.utils;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Vypocty orezu (vyrezu) obrazku do pole.
 * <p>
 * Zoom se uklada jako cele cislo nasobene {@link #ZOOM_MULTIPLIER}; realny zoom je zoom/1000.
 * Jednotka zoomu j = sirka obrazku v px / realna sirka pole, takze realny zoom 1 znamena vyrez
 * pres celou sirku obrazku. Vyrez v pixelech obrazku:
 * x = posX*sirkaObrazku (+ sirka vyrezu pro pravou cast dvoustrany), y = posY*vyskaObrazku,
 * w = zoom*j*realnaSirka, h = zoom*j*realnaVyska.
 */
public class OrezUtils {

	/** nasobitel ulozeneho zoomu */
	private static final int ZOOM_MULTIPLIER = 1000;

	/** tolerance zaokrouhleni maximalniho zoomu (chyba vypoctu ve float) */
	private static final double ZOOM_TOLERANCE = 0.001;

	private OrezUtils() {
	}

	/**
	 * Jednotka zoomu: kolik pixelu obrazku pripada na jednotku realne sirky pole.
	 */
	public static float getZoomJednotka(double realWidth, double imageWidth) {
		return (float) (imageWidth / realWidth);
	}

	/**
	 * Nejvetsi zoom (x1000), pri kterem se vyrez s pomerem stran pole jeste vejde do obrazku.
	 */
	public static int getMaxZoom(Dimension imagePx, Dimension real) {
		return getMaxZoom(imagePx, real, getZoomJednotka(real.width, imagePx.width));
	}

	/**
	 * Nejvetsi zoom (x1000) pro zadanou jednotku zoomu.
	 */
	public static int getMaxZoom(Dimension imagePx, Dimension real, float jednotka) {
		double zw = imagePx.width / ((double) jednotka * real.width);
		double zh = imagePx.height / ((double) jednotka * real.height);
		return (int) Math.floor(ZOOM_MULTIPLIER * Math.min(zw, zh) + ZOOM_TOLERANCE);
	}

	/**
	 * Vyrez v pixelech obrazku.
	 * 
	 * @param imagePx rozmery obrazku v px
	 * @param realWidth realna sirka pole
	 * @param realHeight realna vyska pole
	 * @param realZoom realny zoom (zoom/1000)
	 * @param posX poloha leveho okraje jako podil sirky obrazku
	 * @param posY poloha horniho okraje jako podil vysky obrazku
	 * @param pravaCastDvoustrany vyrez prave casti dvoustrany (posunuty o sirku vyrezu doprava)
	 */
	public static Rectangle vypoctiVyrez(Dimension imagePx, int realWidth, int realHeight, float realZoom, double posX, double posY,
			boolean pravaCastDvoustrany) {
		return vypoctiVyrez(imagePx, realWidth, realHeight, realZoom, posX, posY, pravaCastDvoustrany,
				getZoomJednotka(realWidth, imagePx.width));
	}

	private static Rectangle vypoctiVyrez(Dimension imagePx, int realWidth, int realHeight, float realZoom, double posX, double posY,
			boolean pravaCastDvoustrany, float jednotka) {
		int w = Math.max(1, (int) Math.round((double) realZoom * jednotka * realWidth));
		int h = Math.max(1, (int) Math.round((double) realZoom * jednotka * realHeight));
		int x = (int) Math.round(posX * imagePx.width) + (pravaCastDvoustrany ? w : 0);
		int y = (int) Math.round(posY * imagePx.height);
		return new Rectangle(x, y, w, h);
	}

	/**
	 * Vyreze z obrazku orez a zmeni ho presne na cilove rozmery.
	 */
	public static BufferedImage transformOrez(BufferedImage src, Dimension target, RenderQuality quality, int realWidth, int realHeight,
			float realZoom, double posX, double posY, boolean pravaCastDvoustrany) {
		return transformOrez(src, target, quality, realWidth, realHeight, realZoom, posX, posY, pravaCastDvoustrany,
				getZoomJednotka(realWidth, src.getWidth()));
	}

	/**
	 * Vyreze z obrazku orez a zmeni ho presne na cilove rozmery; jednotka zoomu je zadana.
	 */
	public static BufferedImage transformOrez(BufferedImage src, Dimension target, RenderQuality quality, int realWidth, int realHeight,
			float realZoom, double posX, double posY, boolean pravaCastDvoustrany, float jednotka) {
		Rectangle vyrez = vypoctiVyrez(new Dimension(src.getWidth(), src.getHeight()), realWidth, realHeight, realZoom, posX, posY,
				pravaCastDvoustrany, jednotka);
		int type = src.getColorModel().hasAlpha() ? quality.getTypeAlpha() : quality.getTypeOpaque();

		BufferedImage source = src;
		Rectangle area = vyrez;
		// Bilinearni i bikubicka interpolace pri zmenseni na mene nez polovinu vynechava pixely,
		// proto se vyrez (lezi-li cely v obrazku) nejdriv zmensuje po polovinach.
		boolean smooth = !RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR.equals(quality.get(RenderingHints.KEY_INTERPOLATION));
		if (smooth && new Rectangle(0, 0, src.getWidth(), src.getHeight()).contains(vyrez)
				&& (vyrez.width >= 2 * target.width || vyrez.height >= 2 * target.height)) {
			int w = vyrez.width;
			int h = vyrez.height;
			source = src.getSubimage(vyrez.x, vyrez.y, w, h);
			while (w / 2 >= target.width && h / 2 >= target.height) {
				w /= 2;
				h /= 2;
				BufferedImage half = new BufferedImage(w, h, type);
				Graphics2D g = half.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
				g.drawImage(source, 0, 0, w, h, null);
				g.dispose();
				source = half;
			}
			area = new Rectangle(0, 0, source.getWidth(), source.getHeight());
		}

		BufferedImage out = new BufferedImage(target.width, target.height, type);
		Graphics2D g = out.createGraphics();
		g.setRenderingHints(quality);
		g.drawImage(source, 0, 0, target.width, target.height, area.x, area.y, area.x + area.width, area.y + area.height, null);
		g.dispose();
		return out;
	}
}
