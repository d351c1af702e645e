/*
 * Shows a print-quality rating as one to five star icons beside a heading, with a caption below.
 * The constructor builds the labels and layout; setQuality then stores the value, maps it to a
 * star count, and starLight switches each star's icon between lit and unlit.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import com.jgoodies.forms.builder.ButtonBarBuilder2;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QualityInfo extends JPanel {

    protected Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Last value passed to setQuality; null means unknown and shows one star.
     */
    private Double quality;
    private FieldLabel star1;
    private FieldLabel star2;
    private FieldLabel star3;
    private FieldLabel star4;
    private FieldLabel star5;

    public QualityInfo() {
        initComponents();
    }

    public Double getQuality() {
        return quality;
    }

    public void setQuality(Double quality) {
        this.quality = quality;
        if (quality != null) {
            // Multiplying by 25.4, the millimetres in an inch, turns a per-millimetre value into
            // dots per inch; for example 10 gives 254, which is in the over-200 band and lights
            // four stars.
            double dpi = quality * 25.4;
            if (dpi > 300) {
                starLight(5);
            } else if (dpi > 200) {
                starLight(4);
            } else if (dpi > 100) {
                starLight(3);
            } else {
                // At most 100 dpi, including zero or negative values, still lights two stars, so a
                // known poor value stays distinct from null's single star.
                starLight(2);
            }
        } else {
            starLight(1);
        }
    }

    /**
     * Level is expected to be 1 to 5; with level 3, stars one to three get gtk-about and four and
     * five get gtk-about-not.
     */
    private void starLight(int level) {
        FieldLabel[] stars = {star1, star2, star3, star4, star5};

        try {
            // Rozsvítit hvězdičky
            for (int i = 0; i < level; i++) {
                stars[i].setIconResource("gtk-about");
            }
            // Zhasnout hvězdičky
            for (int i = level; i < 5; i++) {
                stars[i].setIconResource("gtk-about-not");
            }

        } catch (Exception ex) {
            // An exception is only logged, so stars already changed keep their new icons.
            log.error("Error setting star level " + level);
        }
    }

    private void initComponents() {
        setOpaque(false);
        setMinimumSize(new Dimension(80, 48));
        setPreferredSize(new Dimension(140, 48));
        setLayout(new GridBagLayout());

        FieldLabel fieldLabel1 = new FieldLabel();
        fieldLabel1.setSkinColor("Contrast");
        fieldLabel1.setText(Lokalizace.get("editor.quality"));

        FieldLabel fieldLabel2 = new FieldLabel();
        fieldLabel2.setText(Lokalizace.get("editor.qualityinfo"));
        fieldLabel2.setFont(new Font("DejaVu Sans", 0, 10));

        // Vytvorit hvezdicky
        star1 = new StarLabel();
        star2 = new StarLabel();
        star3 = new StarLabel();
        star4 = new StarLabel();
        star5 = new StarLabel();

        // Vlozit hvezdicky
        ButtonBarBuilder2 bbb = new ButtonBarBuilder2();
        bbb.addButton(star1);
        bbb.addButton(star2);
        bbb.addButton(star3);
        bbb.addButton(star4);
        bbb.addButton(star5);
        bbb.addGlue();

        // Layout
        CreatorFormFactory formFactory = new CreatorFormFactory(this, "p,right:30px,p,p,p,p", "p");
        formFactory.setBorder(new EmptyBorder(5, 0, 5, 0));
        formFactory.setGapHorizontal(0);
        formFactory.setGapVertical(5);
        formFactory.addRowGap(fieldLabel1, star1, star2, star3, star4, star5);
        formFactory.addGap();
        formFactory.addRowExt(fieldLabel2);
    }

    protected class StarLabel extends FieldLabel {

        StarLabel() {
            // A fixed 20 by 20 pixel size keeps every star cell equal.
            int s = 20;
            setMinimumSize(new Dimension(s, s));
            setPreferredSize(new Dimension(s, s));
        }
    }
}
