/*
 * Draws one photobook page into a Graphics2D, scaled to fit a target size, and finds which field
 * renderer lies under a point. Both painting and hit testing scale the page with
 * TransformacePomeru and shift it horizontally by the same alignment rules, so hit tests match the
 * painted layout. doPaint2 paints in layers: a white page area, then content chosen by the page's
 * subtype. Subtypes are empty placeholder, unibind composite, background image or theme default,
 * template fields and special foreground. The cut oval and a debug quality tag come last. Field
 * renderers are rebuilt from the page's element list on each call rather than kept between calls.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.loading.StranaLoader;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.ResourceUnibind;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.StranaPrazdna;
import cz.teltazo.bestphotobook.client.model.StranaUnibind;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.utils.RenderQuality;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.TransformaceZaokrouhlovani;
import cz.teltazo.utils.debug.TeltazoDebug;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VykreslovacStrana extends Vykreslovac<AbstractStrana> {

	/**
	 * Passed to every field renderer built in getVykreslovacePrvku.
	 */
	boolean bilinear = false;
	/**
	 * Default true; when alignCenter is also set, alignCenter wins in both painting and hit
	 * testing.
	 */
	boolean alignDual = true;
	boolean alignCenter = false;


	public VykreslovacStrana() {
		// Alpha is 0, so the background colour itself is fully transparent.
		setBackground(new Color(0, 0, 0, 0));
	}


	@Override
	public void setEntita(AbstractStrana entita) {
		super.setEntita(entita);
		// Each new page gets a fresh StranaLoader bound to it, replacing the previous loader.
		setLoader(new StranaLoader(entita));
	}

	public Dimension getRozmery() {
		return getEntita().getRozmery();
	}

	public boolean isAlignDual() {
		return alignDual;
	}

	public void setAlignDual(boolean alignDual) {
		this.alignDual = alignDual;
	}

	public boolean isAlignCenter() {
		return alignCenter;
	}

	public void setAlignCenter(boolean alignCenter) {
		this.alignCenter = alignCenter;
	}

	public boolean isVazbaSeSpadem(VazbaVO v) {
		// The non-short-circuit | evaluates all four bleed getters; the result is true if any
		// bleed is positive, e.g. bleeds 0, 0, 3, 0 give true.
		return v.getObalkaSpadDole() > 0 | v.getObalkaSpadNahore() > 0 | v.getObalkaSpadVnitrni() > 0 | v.getObalkaSpadVnejsi() > 0;
	}

	/**
	 * Hit test: returns the field renderer under the point, or this renderer when no field
	 * matches. alignCenter shifts the point by half the unused width; otherwise alignDual shifts
	 * left pages by all of it. For example, a window 800 wide with the page scaled to 600 gives
	 * centered offset 100, so x 150 becomes 50.
	 */
	public Vykreslovac getVykreslovacNapozici(Point pozice, Dimension rozmeryOkna) {
		// This transform rounds down, while doPaint2 rounds arithmetically.
		TransformacePomeru tp = new TransformacePomeru(TransformaceZaokrouhlovani.DOLU);
		tp.setMaxPomer(getRozmery(), rozmeryOkna);
		int offsetX = alignCenter ? (rozmeryOkna.width - tp.transformuj(getRozmery().width)) / 2
				: (alignDual && getEntita().isLeva() ? rozmeryOkna.width - tp.transformuj(getRozmery().width) : 0);
		Point poziceTranslate = new Point(pozice.x - offsetX, pozice.y);
		// get VP list
		List<VykreslovacPrvek> vykreslovace = getVykreslovacePrvku();
		// Sorts by field index descending, so when fields overlap the one with the higher index is
		// tested first and wins.
		Collections.sort(vykreslovace, new Comparator<VykreslovacPrvek>() {

			@Override
			public int compare(VykreslovacPrvek o1, VykreslovacPrvek o2) {
				return o2.getEntita().getPole().getIndex().compareTo(o1.getEntita().getPole().getIndex());
			}
		});
		for (VykreslovacPrvek vp : vykreslovace) {
			// The renderers are freshly built, so each needs the scale before inArea can compare
			// scaled geometry.
			vp.setTransformacePomeru(tp);
			if (vp.inArea(poziceTranslate)) return vp;
		}
		// not found any prvek. return me
		return this;
	}

	public Entita getEntitaNaPozici(Point pozice, Dimension rozmeryOkna) {
		Vykreslovac v = getVykreslovacNapozici(pozice, rozmeryOkna);
		return v.getEntita();
	}

	public Point getPozicePrvku(Prvek prvek, Dimension rozmeryOkna) {
		// Uses the default rounding and applies no alignment offset, so the point is relative to
		// the page's own top-left corner.
		TransformacePomeru tp = new TransformacePomeru();
		tp.setMaxPomer(getRozmery(), rozmeryOkna);
		return new Point(tp.transformuj(prvek.getPole().getPosX()), tp.transformuj(prvek.getPole().getPosY()));
	}

	/**
	 * Only StranaPlusSablona pages yield renderers; every other page type gets an empty list.
	 */
	protected List<VykreslovacPrvek> getVykreslovacePrvku() {
		List<VykreslovacPrvek> vykreslovacePrvku = new ArrayList<VykreslovacPrvek>();

		if (getEntita() instanceof StranaPlusSablona) {
			List<Prvek> prvky = ((StranaPlusSablona) getEntita()).getPrvky();
			// Iterating and sorting happen while holding the element list's lock, so other code
			// synchronizing on that list cannot change it mid-copy.
			synchronized (prvky) {
				for (Prvek elem : prvky) {
					VykreslovacPrvek v = new VykreslovacPrvek();
					v.setBilinear(bilinear);
					v.setEntita(elem);
					vykreslovacePrvku.add(v);
				}
				Collections.sort(vykreslovacePrvku);
			}
		}
		return vykreslovacePrvku;
	}

	@Override
	public void doPaint(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		doPaint2(g2, vnejsiRozmery, quality);
	}
	public void doPaint2(Graphics2D g2, Dimension vnejsiRozmery, ImageQuality quality) {
		TransformacePomeru tp = new TransformacePomeru (TransformaceZaokrouhlovani.ARITMETICKE);
		tp.setMaxPomer(getRozmery(), vnejsiRozmery);

		int offsetX = 0;
		if (alignCenter) {
			// The division is done in float before rounding. For example, a width of 801 with the
			// page scaled to 600 gives 100.5, which rounds to 101.
			offsetX = Math.round((vnejsiRozmery.width - tp.transformuj(getRozmery().width)) / (float) 2);
		} else if (alignDual) {
			// Left pages are pushed fully right by the whole unused width; right pages stay at 0.
			offsetX = getEntita().isLeva() ? Math.round(vnejsiRozmery.width - tp.transformuj(getRozmery().width)) : 0;
		}
		// The scaled page rectangle, used for the white fill and the theme default image.
		Rectangle area = new Rectangle(offsetX, 0, tp.transformuj(getRozmery().width), tp.transformuj(getRozmery().height));

		// BACKGROUND
		g2.setColor(Color.WHITE);
		g2.fill(area);



		// SABLONA PRAZDNA
		if (getEntita() instanceof StranaPrazdna) {
			// Preview quality uses the 24 variant of the placeholder image, every other quality
			// the 48 variant; it is sized against the whole outer area, not the page area.
			if (quality.equals(ImageQuality.NAHLED)) {
				paintImage(g2, CreatorResources.getImage("na", 24), vnejsiRozmery);
			} else {
				paintImage(g2, CreatorResources.getImage("na", 48), vnejsiRozmery);
			}
		}


		// UNIBIND
		if (getEntita() instanceof StranaUnibind) {
			StranaUnibind stranaUnibind = (StranaUnibind) getEntita();
			AbstractStrana podklad = stranaUnibind.getStranaPrusek();
			if (podklad != null) {
				// The underlay page is drawn by a nested renderer that copies alignCenter but
				// keeps its own default alignDual.
				VykreslovacStrana v = new VykreslovacStrana();
				v.setAlignCenter(alignCenter);
				v.setEntita(podklad);
				v.doPaint(g2, vnejsiRozmery, quality);
			}
			Rectangle cut = null;
			// The cut rectangle is given in page units, scaled by tp and shifted by the same
			// offset as the page.
			if (podklad != null && stranaUnibind.getResourceUnibind() != null && stranaUnibind.getResourceUnibind().isCut()) {
				cut = new Rectangle(offsetX + tp.transformuj(94), tp.transformuj(74), tp.transformuj(100), tp.transformuj(69));
			}
			BufferedImage imageUnibind = stranaUnibind.getResourceUnibind().getImage(tp.transformuj(getRozmery()), cut);
			if (!getEntita().isLeva()) {
			}
			// The unibind image is stretched over the scaled page area at the alignment offset.
			g2.drawImage(imageUnibind, offsetX, 0, tp.transformuj(getRozmery().width), tp.transformuj(getRozmery().height), null);
		}

		// GENERIC
		if (getEntita() instanceof StranaPlusPozadi) {
			StranaPlusPozadi stranaPlusPozadi = (StranaPlusPozadi) getEntita();
			if (stranaPlusPozadi.getPozadi().hasPozadi()) {
				Dimension rozmeryCil = tp.transformuj(getRozmery());
				// rozmery stranaproSpocitaniVychozihoZoomu
				Dimension rozmeryStrany = getRozmery();

				// Receives both the unscaled page size and the target size, plus the page side.
				BufferedImage pozadi = stranaPlusPozadi.getPozadi().getPrvekAsBufferedImage(rozmeryStrany, rozmeryCil, quality, getEntita().isLeva());
				g2.drawImage(pozadi, offsetX, 0, tp.transformuj(getRozmery().width), tp.transformuj(getRozmery().height), null);
				if (TeltazoDebug.instance().isActive() && ImageQuality.PRACOVNI.equals(quality)) {
					debugPrepare(g2);
					if (stranaPlusPozadi.getPozadi() instanceof PozadiEntita) {
						PozadiEntita pozadiEntita = (PozadiEntita) stranaPlusPozadi.getPozadi();
						g2.drawString("x: " + pozadiEntita.getPosX() + " y: " + pozadiEntita.getPosY() + " z: " + pozadiEntita.getZoom(), offsetX + 1, vnejsiRozmery.height - 22);
					}
					g2.drawString("sirka: " + getEntita().getRozmery().width + "+" + getEntita().getSpadVlevo() + "+" + getEntita().getSpadVpravo(), offsetX + 1, vnejsiRozmery.height - 12);
					g2.drawString("vyska: " + getEntita().getRozmery().height + "+" + getEntita().getSpadNahore() + "+" + getEntita().getSpadDole(), offsetX + 1, vnejsiRozmery.height - 2);
				}
			} else {
				if (ProjektManager.getGlobal().temaDefault != null) {
					// Without a page background, the project's theme default is cropped to the
					// page area and drawn over it.
					BufferedImage croppedImage = SmoothScaleUtils.getCroppedImage(ProjektManager.getGlobal().temaDefault, area.width, area.height);
					g2.drawImage(croppedImage, area.x, area.y, area.width, area.height, null);
				}
			}
		}

		// POLE
		if (getEntita() instanceof StranaPlusSablona) {
			StranaPlusSablona stranaPlusSablona = (StranaPlusSablona) getEntita();
			// The list is built under the element-list lock; painting below then holds the page's
			// own lock.
			List<VykreslovacPrvek> vykreslovacePrvku = getVykreslovacePrvku();
			synchronized (stranaPlusSablona) {
				// Scale and offset are set only when a template exists; otherwise the renderers
				// paint without them.
				if (stranaPlusSablona.getSablona() != null) {
					for (VykreslovacPrvek elem : vykreslovacePrvku) {
						elem.setTransformacePomeru(tp);
						elem.setOffsetX(offsetX);
					}
				}
				for (VykreslovacPrvek p : vykreslovacePrvku) {
					// Dimensions are null because each field renderer relies on the transform and
					// offset set above.
					p.doPaint(g2, null, quality);
				}
			}
		}

		if (getEntita() instanceof StranaPlusPozadi) {
			StranaPlusPozadi stranaPlusPozadi = (StranaPlusPozadi) getEntita();
			// VYKRESLOVACI PRO SPECIALNI POZADI
			if (stranaPlusPozadi.getPozadi() instanceof PozadiSpecial) {
				PozadiSpecial pozadiSpecial = (PozadiSpecial) stranaPlusPozadi.getPozadi();
				// Painted after the fields so the special foreground lies on top of them.
				pozadiSpecial.doPaintPopredi(g2, vnejsiRozmery, quality);
			}
		}

		// The cut ring is drawn only on the page with index 3, and only when page 1 of the global
		// project is a unibind whose resource has cut enabled.
		boolean jeTreti = getEntita().getIndex().intValue() == 3;
		ResourceUnibind resourceUnibind = null;
		if (ProjektSelector.instance().getGlobal().getStrana(1) instanceof StranaUnibind) {
			resourceUnibind = ((StranaUnibind) ProjektSelector.instance().getGlobal().getStrana(1)).getResourceUnibind();
		}
		// vyrez
		if (jeTreti && resourceUnibind != null && resourceUnibind.isCut()) {
			// Slightly larger than the rectangle used to cut the unibind image, so the ring frames
			// the opening.
			Rectangle cut = new Rectangle(offsetX + tp.transformuj(93), tp.transformuj(73), tp.transformuj(102), tp.transformuj(71));
			g2.setRenderingHints(RenderQuality.MAP_HIGH);
			g2.setStroke(new BasicStroke(2.6f));
			// A thick, 80 % opaque black stroke under a 1 px white stroke makes the ring visible
			// on both light and dark content.
			g2.setColor(new Color(0f, 0f, 0f, 0.8f));
			g2.drawOval(cut.x, cut.y, cut.width, cut.height);
			g2.setStroke(new BasicStroke(1));
			g2.setColor(new Color(1f, 1f, 1f, 1f));
			g2.drawOval(cut.x, cut.y, cut.width, cut.height);

		}

		if (TeltazoDebug.instance().isActive()) {
			g2.setFont(new Font("Dialog", Font.BOLD, 9));
			g2.setColor(Color.RED);
			// Shows the first three characters of the quality name, or "N" when quality is null.
			String string = quality == null ? "N" : quality.toString().substring(0, 3);
			g2.drawString("Q:" + string, 2, 11);
		}
	}


}
