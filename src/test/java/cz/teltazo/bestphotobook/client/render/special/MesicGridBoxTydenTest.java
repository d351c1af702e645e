package cz.teltazo.bestphotobook.client.render.special;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.plugin.product.DateProduktFixture;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendar.CalendarProjekt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The day grid of a wall calendar month: its weeks start on Monday. The month block of the diary
 * pages draws its separator lines.
 */
public class MesicGridBoxTydenTest {

	@ClassRule
	public static TemporaryFolder workspace = DateProduktFixture.workspace();

	@Test
	public void weekColumnsStartOnMonday() throws Exception {
		CalendarProjekt projekt = (CalendarProjekt) DateProduktFixture.novy(DateProduktFixture.produkt("Calendar"),
			DateProduktFixture.rokNeprestupny(), new Locale("cs"));
		// August 2027 begins on a Sunday: the last day of the first week column, six columns in all
		MesicGridBox mesic = new MesicGridBox(projekt, 2027, Calendar.AUGUST, Alignment.CENTER, false, false,
			new Font("Dialog", Font.PLAIN, 40));
		BufferedImage obraz = naBilem(mesic, 600, 700);

		// cells of 100 x 100: Monday of the first week is empty, its Sunday holds the 1st
		assertFalse(popsana(obraz, 0, 0));
		assertTrue(popsana(obraz, 0, 600));
		// the 31st, a Tuesday, in the sixth column
		assertTrue(popsana(obraz, 500, 100));
	}

	@Test
	public void monthBlockDrawsItsSeparatorLines() throws Exception {
		ProjektSelector.instance().setGlobal(DateProduktFixture.novy(DateProduktFixture.produkt("Calendar"),
			DateProduktFixture.rokNeprestupny(), new Locale("cs")));
		BufferedImage obraz = naBilem(new MesicBox(2027, Calendar.MARCH, 5f), 800, 800);

		// the block is 640 x 560 in the middle: the line under the week numbers 23 % of its width
		// down, and the one right of the weekday initials at 10 % of its width
		assertTrue(obraz.getRGB(400, 267) != Color.WHITE.getRGB());
		assertTrue(obraz.getRGB(144, 500) != Color.WHITE.getRGB());
	}

	/** The box painted over a white image of the given size. */
	private static BufferedImage naBilem(AbstractBox box, int sirka, int vyska) {
		BufferedImage obraz = new BufferedImage(sirka, vyska, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = obraz.createGraphics();
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, sirka, vyska);
		box.paint(g2, new Rectangle2D.Double(0, 0, sirka, vyska), 1f);
		g2.dispose();
		return obraz;
	}

	private static boolean popsana(BufferedImage obraz, int x, int y) {
		for (int i = x; i < x + 100; i++) {
			for (int j = y; j < y + 100; j++) {
				if (obraz.getRGB(i, j) != Color.WHITE.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}
}
