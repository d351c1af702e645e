/*
 * Builds a single-month page: a rounded banner in the project's normal fill colour, with the
 * two-digit month number (and the year range when enabled) on its left and a MesicGridBox on its
 * right. The banner is attached to the root from getRoot1(), which is returned.
 */
package cz.teltazo.bestphotobook.client.render.special.calendar;

import cz.teltazo.bestphotobook.client.model.FontSizer;
import cz.teltazo.bestphotobook.client.render.special.AbstractBox;
import cz.teltazo.bestphotobook.client.render.special.AlignedBox;
import cz.teltazo.bestphotobook.client.render.special.Alignment;
import cz.teltazo.bestphotobook.client.render.special.MesicGridBox;
import cz.teltazo.bestphotobook.client.render.special.TextBox;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.text.DecimalFormat;

/**
 * jeden mesic v zaoblenem banneru: vlevo cislo mesice, vpravo mrizka dnu
 */
public class VykreslovacCalendarMonthA4 extends AbstractVykreslovacCalendar {
	public VykreslovacCalendarMonthA4() {
		super(1);
	}

	@Override
	public AbstractBox initBoxVnitrni() {
		final FontSizer font = getFont3();
		final Alignment alignment = getProjekt().getAlignment();
		AbstractBox root = getRoot1();

		// levo date banner
		AlignedBox rootx = new AlignedBox(Alignment.plus(alignment, Alignment.TOP), 70, 100) {

			// Fills a rounded rectangle over the box's bounds before calling super.paint, so the
			// children are drawn on top of the fill. The corner arc is a quarter of the height, so
			// a banner 200 high gets arcs of 50.
			@Override
			public void paint(final Graphics2D g2, final Rectangle2D vnejsi, final float pomer) {
				Rectangle2D bounds = getBounds(g2, vnejsi, pomer);
				g2.setColor(getProjekt().getBarvaNormalniFill());
				double arc = bounds.getHeight() / 4;
				g2.fill(new RoundRectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), arc, arc));
				super.paint(g2, vnejsi, pomer);
			}
			
		};
		root.add(rootx);
		
		AlignedBox root1 = new AlignedBox(Alignment.TOP_LEFT, 30, 100);
		root1.setPaddingHorizontal(0.14F);
		rootx.add(root1);

		// levo nahore cislo mesice rozdelene na dve cislice
		DecimalFormat dformat = new DecimalFormat("00");
		// The month is shown as getMesicInt() + 1, and the "00" pattern pads it to two digits so
		// both substrings below always exist: 8 gives "09", which is split into "0" and "9".
		String mesic = dformat.format(getMesicInt() + 1);
		root1.add(new TextBox(Alignment.TOP_LEFT, mesic.substring(0, 1), font.getRelative(1, 36), getProjekt().getBarvaNormalniText()));
		root1.add(new TextBox(Alignment.TOP_RIGHT, mesic.substring(1), font.getRelative(1, 36), getProjekt().getBarvaNormalniText()));
		if (getProjekt().isShowYear()) {
			root1.add(new TextBox(Alignment.BOTTOM, getRokRange(), font.getRelative(1, 16), getProjekt().getBarvaNormalniText()));
		}

		// custom paint mesic
		AlignedBox mesicMain = new AlignedBox(Alignment.RIGHT, 70, 86);
		mesicMain.add(new MesicGridBox(getProjekt(), getRokInt() , getMesicInt(), Alignment.CENTER, true, true, font.getRelative((float)5)));
		rootx.add(mesicMain);
		
		return root;
	}
	

}
