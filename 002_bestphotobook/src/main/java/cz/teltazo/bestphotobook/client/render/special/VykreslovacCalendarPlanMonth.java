/*
 * Builds a month-planner page. Page 1 is a cover showing only the year. Other pages show a header
 * with the year and the month name over a grid of 38 consecutive day cells, followed by one ruled
 * notes cell. The grid starts at the day returned by seekday and advances one day per cell, so it
 * can show days of the neighbouring months, which are drawn lighter. Holidays and Sundays get the
 * highlight fill, and day cells use a horizontal gradient background.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.render.special.calendar.CalendarUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.jdesktop.swingx.color.ColorUtil;

public class VykreslovacCalendarPlanMonth extends VykreslovacCalendar {

    @Override
    protected AbstractBox initRootBox() {

        int poradi = getPoradiDleDruhu(getEntita());

        // This default frame is replaced on the cover page and used for all month pages.
        AlignedBox root = new AlignedBox(Alignment.CENTER, 96.0, 94.0);

        if (poradi == 1) {
            root = new AlignedBox(Alignment.RIGHT, 100, 100);
            root.setBackground(getProjekt().getBarvaPozadi());
            String rokString = String.valueOf(getProjekt().getRok());
            AlignedBox titl = new AlignedBox(Alignment.BOTTOM, 86, 20);
            titl.setPaddingVertical(0.2f);
            titl.add(new TextBox(Alignment.CENTER, rokString, getProjekt().getFontText(Font.BOLD, 50), getProjekt().getBarvaObalka(), false));
            root.add(titl);
            return root;
        }

        CalendarUtils cu = getProjekt().getCalendarUtils();

        int mesic = poradi - 2;
        GregorianCalendar cal = getProjekt().getMonthCalendar(getProjekt().getRok(), mesic);

        GregorianCalendar act = cu.seekday(false, getProjekt().getRok(), mesic, 2);

        // Seven columns by six rows give 42 slots. The 38 day cells fill five full rows plus three
        // cells, so the notes cell takes slot 39.
        GridFlowBox plan = new GridFlowBox(7, 6, true);
        for (int i = 0; i < 38; i++) {
            Color barvaFill = getProjekt().getBarvaNormalniFill();
            // The holiday/Sunday colour is chosen first and only then lightened for days outside
            // the month. An out-of-month Sunday therefore gets a paler highlight, not the normal
            // fill.
            if (cu.isSvatekNedele(act)) {
                barvaFill = getProjekt().getBarvaZvyrazneniFill();
            }
            if (act.get(Calendar.MONTH) != mesic) {
                barvaFill = ColorUtil.interpolate(barvaFill, Color.WHITE, 0.5f);

            }
            AlignedBox box = new AlignedBox2(barvaFill, Alignment.CENTER, 98, 98);

            TextBox text1 = new TextBox(Alignment.CENTER, cu.denCisloString(act), getProjekt().getFontText(Font.BOLD, 12), getProjekt().getBarvaNormalniText());
            TextBox text2 = new TextBox(Alignment.LEFT, cu.denNazevString(act), getProjekt().getFontText(Font.BOLD, 5), getProjekt().getBarvaNormalniText());
            TextBox text3 = new TextBox(Alignment.CENTER, cu.getSvatek(act), getProjekt().getFontText(5f), getProjekt().getBarvaNormalniText());

            box.add(new AlignedBox(Alignment.TOP_LEFT, 26, 30).add(text1));
            box.add(new AlignedBox(Alignment.TOP_RIGHT, 74, 25).add(text2));
            box.add(new AlignedBox(Alignment.BOTTOM, 100, 25).add(text3));

            plan.add(box);
            // act is advanced in place, one day per cell.
            act.add(Calendar.DAY_OF_MONTH, 1);
        }
        String rokString = getProjekt().getRok() + "";
        TextBox rokText = new TextBox(Alignment.CENTER, rokString, getProjekt().getFontText(Font.BOLD, 20), getProjekt().getBarvaZvyrazneniText());
        TextBox mesicText = new TextBox(Alignment.LEFT, cu.mesicString2(cal,6), getProjekt().getFontText(Font.BOLD, 16), getProjekt().getBarvaNormalniText());

        AlignedBox head = new AlignedBox(Alignment.TOP, 99.7, 13.8);
        head.add(new AlignedBox(getProjekt().getBarvaNormalniFill(), Alignment.TOP_RIGHT, 30, 60).add(rokText));
        head.add(new AlignedBox(getProjekt().getBarvaZvyrazneniFill(), Alignment.BOTTOM_LEFT, 100, 40).add(new AlignedBox(Alignment.CENTER, 98.5, 100).add(mesicText)));

        // the notes box stretches over the remaining cells of the last row
        AlignedBox poznamky = new AlignedBox2(getProjekt().getBarvaNormalniFill(), Alignment.CENTER, 98, 98) {

            @Override
            protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer) {
                Rectangle2D vnitrni = super.getBounds(g2, vnejsi, pomer);
                int multi = 3;
                return new Rectangle2D.Double(vnitrni.getX(), vnitrni.getY(), vnitrni.getWidth()+vnejsi.getWidth()*multi, vnitrni.getHeight());
            }
        };
        GridBox linky = new GridBox(1, 8);
        for (int i = 1; i < linky.rows; i++) {
            linky.add(new AlignedBox(getProjekt().getBarvaNormalniText(), Alignment.CENTER, 98, 5), 0, i);
        }
        poznamky.add(linky);
        plan.add(poznamky);

        AlignedBox body = new AlignedBox(Alignment.BOTTOM, 100, 86);
        body.add(plan);

        root.add(head);
        root.add(body);

        return root;
    }

    /**
     * Day-cell and notes-cell box with a gradient background: it starts at the background colour
     * on the left and reaches a colour 30% toward white at mid-width.
     */
    public static class AlignedBox2 extends AlignedBox {

        public AlignedBox2(Color background, Alignment alignment, double pw, double ph) {
            super(background, alignment, pw, ph);
        }

        @Override
        public void paintBackground(Graphics2D g2, Rectangle2D clip) {
            final Color lite = ColorUtil.interpolate(getBackground(), Color.WHITE, 0.3f);
            g2.setPaint(new GradientPaintDouble(clip.getX(), clip.getY(), getBackground(), clip.getX() + clip.getWidth() / 2, clip.getY(), lite, true));
            g2.fill(clip);
        }

    }
}
