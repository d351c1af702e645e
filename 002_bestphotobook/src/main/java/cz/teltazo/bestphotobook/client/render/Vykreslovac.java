/*
 * Abstract renderer that draws one entity into an off-screen buffer. paintBuffered draws the last
 * buffer and returns false when a fresh render is needed, recording the wanted size. run() then
 * renders doPaint at that size into a new image, swaps it in and tells the multicaster. An atomic
 * dirty flag carries repaint requests between the painting caller and the thread running run().
 * Subclasses implement doPaint and may override paintExtra.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.loading.Loader;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.operace.DirtyException;
import cz.teltazo.bestphotobook.client.ui.components.SelectionPainter;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jdesktop.swingx.color.ColorUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Vykreslovac<T extends Entita> implements Runnable {
	protected Logger log = LoggerFactory.getLogger(getClass());

	public Vykreslovac() {
	}

	public Vykreslovac(T entita) {
		setEntita(entita);
	}

	/** Vlastnik prvku; */
	private T entita;
	private Loader<T> loader;
	/** Index v ramci seznamu; */
	private Integer index;
	/** Vypocitana velikost clipovacich oblasti podle poslediho paintovani */
	private Rectangle clipLast;
	/** Posledni paintovana velikost */
	private Dimension sizeLast;
	/** Bufferovaci */
	private BufferedImage buffer;
	/** False, pouze pokud je jiz v bufferu nakresleno. */
	private final AtomicBoolean dirty = new AtomicBoolean(true);
	/**
	 * Told through bufferPainted after each render that was not interrupted by a DirtyException.
	 */
	private final VykreslovacMulticaster multicaster = new VykreslovacMulticaster();

	/**
	 * Fills every new buffer before doPaint runs.
	 */
	private Color background = Color.BLACK;

	private ImageQuality quality;

	private boolean paintClock = true;

	private boolean paintSelection = true;

	/**
	 * Used by both paintSelection overloads, but only while paintSelection is true.
	 */
	private SelectionPainter selectionPainter = new SelectionPainter(Color.BLUE);

	/*************************************************************************************************************/

	public void setQuality(ImageQuality quality) {
		this.quality = quality;
	}

	public ImageQuality getQuality() {
		return quality;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public T getEntita() {
		return entita;
	}

	public void setEntita(T entita) {
		this.entita = entita;
	}

	public Loader<T> getLoader() {
		return loader;
	}

	public void setLoader(Loader<T> loader) {
		this.loader = loader;
	}

	public VykreslovacMulticaster getMulticaster() {
		return multicaster;
	}

	public boolean isDirty() {
		return dirty.get();
	}

	public void setDirty() {
		dirty.set(true);
	}

	public void setClean() {
		dirty.set(false);
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public void setBackgroundTransparent() {
		this.background = new Color(0, 0, 0, 0);
	}

	public boolean isPaintSelection() {
		return paintSelection;
	}

	public void setPaintSelection(boolean paintSelection) {
		this.paintSelection = paintSelection;
	}

	public boolean isPaintClock() {
		return paintClock;
	}

	public void setPaintClock(boolean paintClock) {
		this.paintClock = paintClock;
	}

	/*************************************************************************************************************/

	public abstract void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality);

	/**
	 * Paints straight onto the caller's graphics without the buffer or the dirty flag. Exceptions
	 * are logged, and the method always returns true.
	 */
	public boolean paintImmediate(Graphics2D graphics, Dimension sizeNew) {
		try {
			doPaint(graphics, sizeNew, quality);
		} catch (Exception ex) {
			log.error("Paint error", ex);
		}
		return true;
	}

	/*************************************************************************************************************/

	public boolean paintBuffered(Graphics2D graphics, Dimension sizeNew) {
		Point posNew = new Point(0, 0);
		Rectangle clipNew = graphics.getClipBounds();

		if (getEntita() == null) {
			return true;
		}

		// Zero or negative width or height gives nothing to render.
		if ((sizeNew.width < 1) | (sizeNew.height < 1)) {
			return true;
		}

		if (buffer != null) {
			BufferedImage image = buffer;
			Rectangle rectangle = new Rectangle(posNew.x, posNew.y, image.getWidth(), image.getHeight());
			graphics.drawImage(image, rectangle.x, rectangle.y, rectangle.width, rectangle.height, null);
			paintExtra(graphics, rectangle, quality);

			if (!isDirty()) {
				if ((sizeNew.width == image.getWidth() && sizeNew.height == image.getHeight())) {
					return true;
				}
			}

		}

		// prekresli
		sizeLast = (Dimension) sizeNew.clone();
		clipLast = (Rectangle) clipNew.clone();

		return false;
	}

	/** Kreslí navíc přes bufferovaný obraz. */
	public void paintExtra(Graphics2D g2, Rectangle rectangle, ImageQuality quality) {

	}

	/**
	 * Vykreslí obsah v poslední velikosti do nového bufferu.
	 */
	@Override
	public void run() {
		// No size recorded means paintBuffered has never asked for a render.
		if (sizeLast == null) {
			return;
		}

		// Cleared before rendering so that a setDirty arriving during the render is kept.
		setClean();
		// The local copy fixes the render size even if paintBuffered records a new sizeLast
		// meanwhile.
		Dimension size = (Dimension) sizeLast.clone();
		// The third argument is true only for a background that is not fully opaque, such as the
		// alpha 0 set by setBackgroundTransparent.
		BufferedImage image = ImageUtils.image(size.width, size.height, background.getAlpha() < 255);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(background);
		graphics.fillRect(0, 0, size.width, size.height);
		try {
			doPaint(graphics, size, quality);
		} catch (DirtyException ex) {
			setDirty();
			return;
		} catch (Exception ex) {
			log.error("Error paint ", ex);
		} finally {
			graphics.dispose();
		}

		// The buffer is replaced before listeners are notified, so listeners see the new image.
		this.buffer = image;
		multicaster.bufferPainted();

	}

	/*************************************************************************************************************/

	public void close() {
		setDirty();
		this.buffer = null;
	}

	/*************************************************************************************************************/

	public void paintImage(Graphics2D g2, BufferedImage image, Dimension vnejsiRozmery) {
		if (image != null) {
			g2.drawImage(image, (vnejsiRozmery.width - image.getWidth()) / 2, (vnejsiRozmery.height - image.getHeight()) / 2,
					null);
		}
	}

	public void paintImage(Graphics2D g2, BufferedImage image, Rectangle vnejsiRozmery) {
		if (image != null) {
			g2.drawImage(image, vnejsiRozmery.x + (vnejsiRozmery.width - image.getWidth()) / 2, vnejsiRozmery.y + (vnejsiRozmery.height - image.getHeight()) / 2,
					null);
		}
	}

	public void paintBackground(Graphics2D g2, Color color, Integer backgroundAlpha, Dimension vnejsiRozmery) {
		paintBackground(g2, color, backgroundAlpha, new Rectangle(new Point(0, 0), vnejsiRozmery));
	}

	/**
	 * A null alpha keeps the colour's own alpha. The previous colour is restored afterwards, but
	 * the fill covers the whole rectangle.
	 */
	public void paintBackground(Graphics2D g2, Color color, Integer backgroundAlpha, Rectangle vnejsiRozmery) {
		Color prev = g2.getColor();
		g2.setColor(backgroundAlpha == null ? color : ColorUtil.setAlpha(color, backgroundAlpha));
		g2.fill(vnejsiRozmery);
		g2.setColor(prev);
	}

	public void paintSelection(Graphics2D g2, Dimension vnejsiRozmery) {
		if (isPaintSelection()) {
			selectionPainter.paint(g2, vnejsiRozmery);
		}
	}

	public void paintSelection(Graphics2D g2, Rectangle vnejsiRozmery) {
		if (isPaintSelection()) {
			selectionPainter.paint(g2, vnejsiRozmery);
		}
	}

	/**
	 * width - 1 and height - 1 keep the one-pixel outline inside the rectangle. The 30 % black
	 * paint is left set on the graphics.
	 */
	public void paintBorder(Graphics2D g2, Rectangle vnejsiRozmery) {
		g2.setPaint(new Color(0.0f, 0.0f, 0.0f, 0.3f));
		g2.drawRect(vnejsiRozmery.x, vnejsiRozmery.y, vnejsiRozmery.width - 1, vnejsiRozmery.height - 1);
	}

	protected void debugPrepare(Graphics2D g2) {
		// Debug
		g2.setFont(new Font("Monospaced", Font.PLAIN, 10));
		g2.setColor(Color.RED);
	}

	/************************************************************** Object *****************************************************/

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + (entita == null ? "NULL" : entita.toString());
	}

}
