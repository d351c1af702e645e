/*
 * Builds the box tree for one page of a family-planner calendar, with colours, fonts and sizes
 * taken from the global project on every call. Page 1 is a cover that shows only the year in large
 * bold text. Every other page shows one month with one row per day. Each row holds the day's
 * annotation, the day number and ruled column separators. Above the rows sit a trapezoid band with
 * the year and month name, a header of rounded coloured frames (one per column, each overlaid with
 * a shared image) and, if a matching resource exists, a month picture.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;
import cz.teltazo.bestphotobook.client.render.special.calendar.CalendarUtils;
import cz.teltazo.bestphotobook.client.ui.plugin.product.calendarplan.CalendarPlanProjekt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.jdesktop.swingx.color.ColorUtil;

@VykreslovacAnotace(VykreslovacAnotaceRozsah.MESIC)
public class VykreslovacCalendarFamilyMonth extends VykreslovacStranaSpecial {

    /**
     * The cast throws ClassCastException if the global project is some other kind of project.
     */
    private CalendarPlanProjekt getProjekt() {
        return (CalendarPlanProjekt)ProjektSelector.instance().getGlobal();
    }

    /**
     * Header frame i takes colour i, so the project's column count must not exceed these six
     * entries or the header loop runs past the array.
     */
    private static Color[] colorPalette = {
        Color.red,
        Color.yellow,
        Color.blue,
        Color.green,
        Color.magenta,
        Color.black
    };

    @Override
    protected AbstractBox initRootBox() {
        // The position among pages of the same kind selects the layout: 1 is the cover, and 2 or
        // more passes month index poradi - 2 (page 2 gives 0).
        int poradi = getPoradiDleDruhu(getEntita());
        AlignedBox root = new AlignedBox(Alignment.RIGHT, 100, 100);
        root.setBackground(getProjekt().getBarvaPozadi());
        String rokString = String.valueOf(getProjekt().getRok());
        if (poradi == 1) {
            AlignedBox titl = new AlignedBox(Alignment.BOTTOM, 86, 20);
            titl.setPaddingVertical(0.2f);
            titl.add(new TextBox(Alignment.CENTER, rokString, getProjekt().getFontText(Font.BOLD, 50), getProjekt().getBarvaObalka(), false));
            root.add(titl);
        } else {
            GregorianCalendar gc = getProjekt().getMonthCalendar(getProjekt().getRok(), poradi - 2);
            CalendarUtils cu = getProjekt().getCalendarUtils();
            TextBox rokText = new TextBox(Alignment.CENTER, rokString, getProjekt().getFontText(Font.BOLD, 13), getProjekt().getBarvaZvyrazneniText());
            TextBox mesicText = new TextBox(Alignment.CENTER, cu.mesicString(gc).toLowerCase(), getProjekt().getFontText(Font.BOLD, 13), getProjekt().getBarvaZvyrazneniText());
            // A month has 28 to 31 days, so the 32 slots of the flow below always leave room.
            int days = gc.getActualMaximum(Calendar.DAY_OF_MONTH);
            GridFlowBox flow = new GridFlowBox(1, 32, false);
            for (int i = 1; i <= days; i++) {
                AlignedBox box = new AlignedBox(Alignment.CENTER, 100, 100);
                // The same calendar object is moved to each day in turn, so the holiday/Sunday
                // test and the highlight see the current day.
                gc.set(Calendar.DAY_OF_MONTH, i);
                if (cu.isSvatekNedele(gc)) {
                    box.setBackground(getProjekt().getBarvaZvyrazneniFill());
                }
                if (getEntita().hasAnotace()) {
                    // Annotation keys are zero-based day numbers as strings, so day 1 reads key
                    // "0". A missing key yields null text.
                    String text = getEntita().getAnotace().get(String.valueOf(i - 1));
                    box.add(new AlignedBox(Alignment.BOTTOM_RIGHT, 94, 100).add(new TextBox(Alignment.LEFT, text, getProjekt().getFontText(6f), getProjekt().getBarvaNormalniText())));
                }
                box.add(new AlignedBox(Alignment.BOTTOM_LEFT, 4, 100).add(new TextBox(Alignment.CENTER, String.valueOf(i), getProjekt().getFontText(6f), getProjekt().getBarvaNormalniText())));
                // A thin horizontal rule runs across the whole row near its top.
                box.add(new LineBox(0, 2.75, 100, 8, getProjekt().getBarvaNormalniText()));
                float lineHeight = 98;
                // The first vertical rule closes the 4%-wide day-number column. The loop then
                // spreads one rule per column over the remaining 96%; with 3 columns they fall at
                // 4, 36, 68 and 100.
                box.add(new LineBox(4, 0, 0.2f, lineHeight, getProjekt().getBarvaNormalniText()));
                int sloupcu = getProjekt().getSloupcu();
                for (int j = 1; j <= sloupcu; j++) {
                    float px = (j * 96f) / sloupcu;
                    box.add(new LineBox(4 + px, 0, 0.2f, lineHeight, getProjekt().getBarvaNormalniText()));
                }

                flow.add(box);
            }
            AlignedBox titl = new AlignedBox(Alignment.TOP, 80, 100) {

                @Override
                public void paintBackground(Graphics2D g2, Rectangle2D clip) {
                    // The bottom edge is inset by 1/16 of the width on both sides, which makes a
                    // trapezoid. Its fill fades from the highlight colour at the top to halfway
                    // toward white at the bottom.
                    double diff = clip.getWidth() / 16;
                    Path2D path = new Path2D.Double();
                    path.moveTo(clip.getX(), clip.getY());
                    path.lineTo(clip.getX() + clip.getWidth(), clip.getY());
                    path.lineTo(clip.getX() + clip.getWidth() - diff, clip.getY() + clip.getHeight());
                    path.lineTo(clip.getX() + diff, clip.getY() + clip.getHeight());
                    path.lineTo(clip.getX(), clip.getY());
                    g2.setPaint(new GradientPaintDouble(clip.getX(), clip.getY(), getProjekt().getBarvaZvyrazneniFill(), clip.getX(), clip.getY() + clip.getHeight(), ColorUtil.interpolate(getProjekt().getBarvaZvyrazneniFill(), Color.white, 0.5f)));
                    g2.fill(path);
                }
            };
            titl.add(new AlignedBox(Alignment.LEFT, 60, 100).add(rokText));
            titl.add(new AlignedBox(Alignment.RIGHT, 60, 100).add(mesicText));
            AlignedBox head = new AlignedBox(Alignment.CENTER, 100, 100);

            int sloupcu = getProjekt().getSloupcu();
            float px = 0;
            // px is never changed, so frame i starts at 1 + i*pw percent and is pw - 2 wide, which
            // leaves a 1% gap on each side. With 4 columns: pw 25, and frames at 1, 26, 51 and 76,
            // each 23 wide.
            for (int i = 0; i < sloupcu; i++) {
                float pw = 100f / sloupcu;
                final Color colorBase = colorPalette[i];
                final Color colorLite = ColorUtil.interpolate(colorBase, Color.white, 0.33f);
                head.add(new PositionBox(1 + px + i * pw, 0, pw - 2, 100) {

                    @Override
                    public void paintChilds(Graphics2D g2, Rectangle2D vnejsi, float pomer) {
                        // Children are painted first, and the white rounded rectangle is then
                        // filled over them. The ring that remains after subtracting the inner
                        // shape is height/16 thick, and its corner radius equals the full height.
                        super.paintChilds(g2, vnejsi, pomer);
                        double round = vnejsi.getHeight();
                        double width = round / 16;
                        Area outer = new Area(new RoundRectangle2D.Double(vnejsi.getX(), vnejsi.getY(), vnejsi.getWidth(), vnejsi.getHeight(), round, round));
                        g2.setPaint(Color.WHITE);
                        g2.fill(outer);
                        Area inner = new Area(new RoundRectangle2D.Double(vnejsi.getX() + width, vnejsi.getY() + width, vnejsi.getWidth() - 2 * width, vnejsi.getHeight() - 2 * width, round, round));
                        outer.subtract(inner);
                        g2.setPaint(new GradientPaintDouble(vnejsi.getX(), vnejsi.getY(), colorLite, vnejsi.getX(), vnejsi.getY() + vnejsi.getHeight(), colorBase));
                        g2.fill(outer);

                        // The image is fetched on each paint and scaled into a 12 by 6 unit
                        // rectangle, where a unit is height/8. It is centred horizontally and
                        // starts one unit below the top edge.
                        BufferedImage image = CreatorResources.getImage("calendar-family.png");
                        double unit = vnejsi.getHeight() / 8;
                        int imageX = (int)(vnejsi.getX() + vnejsi.getWidth() / 2 - unit * 6); 
                        int imageY = (int)(vnejsi.getY() + unit);
                        int imageW = (int)(unit * 12);
                        int imageH = (int)(unit * 6);
                        g2.drawImage(image, imageX, imageY, imageW, imageH, null);
                    }
                });
            }
            // The body takes the lower 70% of the page. The title band (top 41%, height 4%) and
            // the header row (top 49%, height 3%) are placed over it by percentage.
            AlignedBox main = new AlignedBox(getProjekt().getBarvaNormalniFill(), Alignment.TOP, 96, 98);
            main.add(new AlignedBox(Alignment.BOTTOM, 94, 88).add(flow));
            root.add(new AlignedBox(Alignment.BOTTOM, 100, 70).add(main));
            root.add(new PositionBox(20, 41, 60, 4).add(titl));
            root.add(new PositionBox(9, 49, 86, 3).add(head));
            // The month index is zero-padded to two digits: page 2 gives "00" and page 13 gives
            // "11". If no such resource is found, no picture is added.
            String cislo = new DecimalFormat("00").format(poradi - 2);
            BufferedImage image = CreatorResources.getImage("calendar-family-" + cislo + ".png");
            if (image != null) {
                root.add(new PositionBox(1, 40, 14, 7).add(new ImageBox(image)));
            }
        }

        return root;
    }
}
