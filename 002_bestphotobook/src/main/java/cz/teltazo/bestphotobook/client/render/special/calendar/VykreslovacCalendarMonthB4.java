/*
 * Builds two month banners side by side, calendar indices 0 and 1. Each banner is a rounded filled
 * panel with the two-digit month number (and optionally the year range) on its left and a
 * MesicGridBox on its right. The rounding comes from the inner RondAlignedBox, which paints the
 * same rounded fill as the single-month A4 layout. Both panels are built in full, then added to
 * the root from getRoot1(), which is returned.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.MesicGridBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.text.DecimalFormat;

/**
 * dva mesice vedle sebe v zaoblenych bannerech: vlevo cislo mesice, vpravo mrizka dnu
 */
public class VykreslovacCalendarMonthB4 extends AbstractVykreslovacCalendar {

	public VykreslovacCalendarMonthB4() {
		super(2);
	}

	/**
	 * An inner, non-static class so that paint can read getProjekt() from the enclosing renderer.
	 * The background passed to the first constructor goes to AlignedBox, while paint always fills
	 * with the project's normal fill colour.
	 */
	private class RondAlignedBox extends AlignedBox {
		RondAlignedBox(Color background, Alignment alignment, double pw, double ph) {
			super(background, alignment, pw, ph);
		}

		RondAlignedBox(Alignment alignment, double pw, double ph) {
			super(alignment, pw, ph);
		}

		@Override
		public void paint(final Graphics2D g2, final Rectangle2D vnejsi, final float pomer) {
			// The rounded fill is drawn before super.paint so the child boxes land on top of it.
			// The arc is a quarter of the height, so bounds 120 high give arcs of 30.
			Rectangle2D bounds = getBounds(g2, vnejsi, pomer);
			g2.setColor(getProjekt().getBarvaNormalniFill());
			double arc = bounds.getHeight() / 4;
			g2.fill(new RoundRectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), arc, arc));
			super.paint(g2, vnejsi, pomer);
		}
	}
	
	@Override
	public AbstractBox initBoxVnitrni() {
		final FontSizer font = getFont3();
		getProjekt().getAlignment();
		AbstractBox root = getRoot1();

		// levo
		RondAlignedBox root1 = new RondAlignedBox(Alignment.TOP_LEFT, 48, 100);

		// levo nahore cislo mesice rozdelene na dve cislice
		AlignedBox root1x = new AlignedBox(Alignment.TOP_LEFT, 30, 100);
		root1x.setPaddingHorizontal(0.16F);
		root1x.setPaddingVertical(0.10F);
		root1.add(root1x);

		DecimalFormat dformat1 = new DecimalFormat("00");
		// The "00" pattern pads the one-based month to two digits so substring(0, 1) and
		// substring(1) always get one character each: index 11 gives "12", split into "1" and "2".
		String mesic1 = dformat1.format(getMesicInt(0) + 1);
		root1x.add(new TextBox(Alignment.TOP_LEFT, mesic1.substring(0, 1), font.getRelative(1, 22), getProjekt()
				.getBarvaNormalniText()));
		root1x.add(new TextBox(Alignment.TOP_RIGHT, mesic1.substring(1), font.getRelative(1, 22), getProjekt()
				.getBarvaNormalniText()));
		if (getProjekt().isShowYear()) {
			root1x.add(new TextBox(Alignment.BOTTOM, getRokRange(), font.getRelative(1, 10), getProjekt()
					.getBarvaNormalniText()));
		}

		// custom paint radek
		AlignedBox mesicMain1 = new AlignedBox(Alignment.RIGHT, 70, 86);
		mesicMain1.add(new MesicGridBox(getProjekt(), getRokInt(0), getMesicInt(0), Alignment.CENTER, true, true, font.getRelative((float) 5)));

		root1.add(mesicMain1);

		// pravy list
		RondAlignedBox root2 = new RondAlignedBox(Alignment.TOP_RIGHT, 48, 100);

		// levo nahore cislo mesice rozdelene na dve cislice
		AlignedBox root2x = new AlignedBox(Alignment.TOP_LEFT, 30, 100);
		root2x.setPaddingHorizontal(0.16F);
		root2x.setPaddingVertical(0.10F);
		root2.add(root2x);

		DecimalFormat dformat2 = new DecimalFormat("00");
		String mesic2 = dformat2.format(getMesicInt(1) + 1);
		root2x.add(new TextBox(Alignment.TOP_LEFT, mesic2.substring(0, 1), font.getRelative(1, 22), getProjekt()
				.getBarvaNormalniText()));
		root2x.add(new TextBox(Alignment.TOP_RIGHT, mesic2.substring(1), font.getRelative(1, 22), getProjekt()
				.getBarvaNormalniText()));
		// With the year shown, both panels print the same getRokRange() rather than a year per
		// index.
		if (getProjekt().isShowYear()) {
			root2x.add(new TextBox(Alignment.BOTTOM, getRokRange(), font.getRelative(1, 10), getProjekt()
					.getBarvaNormalniText()));
		}

		// custom paint radky
		AlignedBox mesicMain2 = new AlignedBox(Alignment.RIGHT, 70, 86);
		mesicMain2.add(new MesicGridBox(getProjekt(), getRokInt(1), getMesicInt(1), Alignment.CENTER, true, true, font.getRelative((float) 5)));

		root2.add(mesicMain2);

		root.add(root1);
		root.add(root2);
		return root;
	}
}
