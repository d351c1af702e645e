/*
 * Abstract base for special-page renderers that draw a tree of layout boxes supplied by
 * subclasses. doPaint picks the geometry by quality, then paints the back box and the root box
 * with the transform's ratio. Print quality uses the bleed-inclusive size and the content
 * rectangle; every other quality uses the plain page size for both. In preview quality a selected
 * page gets a selection mark. getPoradiDleDruhu numbers pages that use the same renderer class
 * across the global project.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.FillBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;
import cz.teltazo.utils.RenderQuality;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.TransformaceZaokrouhlovani;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public abstract class VykreslovacStranaSpecial extends Vykreslovac<StranaPlusPozadi> {

	/**
	 * May return null; doPaintObsah then paints no content.
	 */
	protected abstract AbstractBox initRootBox();


	protected AbstractBox initBackBox() {
		return new FillBox(Color.WHITE);
	};

	/**
	 * By default the preview content is the same tree as the root box.
	 */
	protected AbstractBox initNahledBox() {
		return initRootBox();
	}

	public void doPaintPozadi(Graphics2D g2, TransformacePomeru tp, Rectangle2D rectangle, ImageQuality quality) {
		g2.setRenderingHints(RenderQuality.ULTRA);
		initBackBox().paint(g2, rectangle, tp.getPomer());
	}

	public void doPaintObsah(Graphics2D g2, TransformacePomeru tp, Rectangle2D rectangle, ImageQuality quality) {
		g2.setRenderingHints(RenderQuality.ULTRA);
		// The root box is rebuilt on every paint.
		AbstractBox rootBox = initRootBox();
		if (rootBox != null) {
			rootBox.paint(g2, rectangle, tp.getPomer());
		}
	}

	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		g2.setRenderingHints(RenderQuality.ULTRA);
		TransformacePomeru tp;
		Rectangle2D rectanglePozadi;
		Rectangle2D rectangleObsah;
		// In print the scale is computed from the bleed-inclusive size, so the background covers
		// the bleed while content sits in getRectangleObsah.
		if (ImageQuality.TISK.equals(quality)) {
			tp = new TransformacePomeru (getEntita().getRozmerySpady(), vnejsiRozmery, TransformaceZaokrouhlovani.ARITMETICKE);
			rectanglePozadi = tp.transformuj2(getEntita().getRozmerySpady());
			rectangleObsah = tp.transformuj2(getEntita().getRectangleObsah());
		} else {
			tp = new TransformacePomeru (getEntita().getRozmery(), vnejsiRozmery, TransformaceZaokrouhlovani.ARITMETICKE);
			rectanglePozadi = tp.transformuj2(getEntita().getRozmery());
			rectangleObsah = tp.transformuj2(getEntita().getRozmery());
			rectanglePozadi = GeometricUtils.recangleAddW1(rectanglePozadi);
			rectangleObsah = GeometricUtils.recangleAddW1(rectangleObsah);
		}

		doPaintPozadi(g2, tp, rectanglePozadi, quality);
		doPaintObsah(g2, tp, rectangleObsah, quality);
		if (getEntita().isSelected()) {
			// The selection mark is painted only in preview quality.
			if (quality.equals(ImageQuality.NAHLED)) {
				paintSelection(g2, vnejsiRozmery);
			}
		}

		if (TeltazoDebug.instance().isActive()) {
			g2.setFont(new Font("Dialog", Font.BOLD, 9));
			g2.setColor(Color.RED);
			String string = ((PozadiSpecial) getEntita().getPozadi()).getVykreslovacClassName();
			g2.drawString("V:" + string, 30, 11);
		}

	}

	/**
	 * Walks the project's pages in order, counting pages whose special background names this
	 * renderer class, and returns the count at the page with the same index, inclusive. For
	 * example, if pages 1 and 3 use this class, page 3 gives 2. If no page matches the index, it
	 * throws RuntimeException.
	 */
	public int getPoradiDleDruhu(StranaPlusPozadi strana) {
		int pocet = 0;
		for (AbstractStrana s: ProjektSelector.instance().getGlobal().getStrany()) {
			if (s instanceof StranaPlusPozadi && ((StranaPlusPozadi) s).getPozadi() instanceof PozadiSpecial) {
				StranaPlusPozadi ss = (StranaPlusPozadi) s;
				if (((PozadiSpecial) ss.getPozadi()).getVykreslovacClassNameWithBase().equals(this.getClass().getName()) ) {
					pocet = pocet + 1;
				}
			}
			if (s.getIndex().equals(strana.getIndex())) {
				return pocet;
			}
		}
		throw new RuntimeException();
	}

	protected AbstractBox getNahledBox(String popisek, String hodnota) {
		AlignedBox root = new AlignedBox(Alignment.CENTER, 40, 40);
		// The result is discarded; the call still throws when the page is not in the project.
		getPoradiDleDruhu(getEntita());
		root.add(new TextBox(Alignment.TOP, popisek, new Font("dialog", Font.PLAIN, 28), Color.GRAY));
		root.add(new TextBox(Alignment.BOTTOM, hodnota, new Font("dialog", Font.BOLD, 26), Color.GRAY));
		return root;
	}

	public void doPaintPopredi(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality imageQuality) {
		// NOOP

	}

}
