/*
 * Holds the application's look: a lazily created shared Skin and ColorScheme, fonts loaded from
 * bundled DejaVu files, and a switch between a custom Substance silver look and Substance
 * Graphite. The constructor makes the main font the default for every font key in UIManager, and
 * setLaf then applies a look and feel. Callers reach the shared Skin through instance() and the
 * colours through the static scheme(), which initScheme1 can replace.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.ui.skin.BestSilverSkin;

import java.awt.Font;
import java.io.InputStream;
import java.util.Enumeration;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.pushingpixels.substance.api.SubstanceLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceGraphiteLookAndFeel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Skin {

    /**
     * Created by the first instance() call; the constructor is public, so each other instance
     * built repeats the font setup.
     */
    private static Skin instance;
    /**
     * Static and independent of any Skin object, so scheme() works before a Skin is built.
     */
    private static ColorScheme scheme;

	protected Logger log = LoggerFactory.getLogger(getClass());

    public static Skin instance()
    {
        if (instance == null)
        {
            instance = new Skin();
        }
        return instance;
    }

    public static ColorScheme scheme()
    {
        if (scheme == null)
        {
            scheme = new ColorScheme();
        }
        return scheme;
    }

    private Font fontMain;
    private Font fontBold;

    public Skin() {
        // Turns off the insubstantial logging and checks for calls made outside the event dispatch
        // thread.
        System.setProperty("insubstantial.logEDT", "false");
        System.setProperty("insubstantial.checkEDT", "false");

        try
        {

            // try-with-resources closes each font stream. A failure jumps to the catch below and
            // skips the later steps.
            try (InputStream in = getClass().getResourceAsStream("/cz/teltazo/bestphotobook/resources/DejaVuSans.ttf")) {
                fontMain = Font.createFont(Font.TRUETYPE_FONT, in);
            }
            try (InputStream in = getClass().getResourceAsStream("/cz/teltazo/bestphotobook/resources/DejaVuSans-Bold.ttf")) {
                fontBold = Font.createFont(Font.TRUETYPE_FONT, in);
            }

            // Each default whose value is a FontUIResource is replaced with the main font at 12
            // points. UIManager.put writes the developer defaults, which take precedence over the
            // look and feel's own fonts; only the keys present at this moment are changed.
            Enumeration keys = UIManager.getDefaults().keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                Object value = UIManager.get(key);
                if (value instanceof FontUIResource) {
                  FontUIResource resource =  (FontUIResource) value;
                  UIManager.put(key, fontMain.deriveFont(12f));
                }
            }

        } catch (Exception ex) {
             log.error("Error registering fonts",ex);
        }

    }

    /**
     * Failures are logged and not rethrown.
     */
    public void setLaf(LookAndFeel laf)
    {
        try {
            UIManager.setLookAndFeel(laf);
        } catch (Exception ex) {
            log.error("Error setting Look and Feel",ex);
            ex.printStackTrace();
        }
    }

    /**
     * Each call derives a new 12-point copy from the loaded font; getFontBold does the same for
     * the bold font.
     */
    public Font getFontMain()
    {
        return fontMain.deriveFont(12f);
    }

    public Font getFontBold()
    {
        return fontBold.deriveFont(12f);
    }

    /**
     * The default look is the silver one.
     */
    public void initDefault()
    {
        initLaf1();
    }

    public void initLaf1()
    {
        setLaf(new SilverLookAndFeel());
    }

    public void initLaf2()
    {
        setLaf(new SubstanceGraphiteLookAndFeel());
    }

    public void initScheme1()
    {
        // Replaces the shared scheme with a new ColorScheme; components keep the colours they have
        // already applied.
        scheme = new ColorScheme();
    }

    /**
     * Substance look and feel built on BestSilverSkin.
     */
    public static class SilverLookAndFeel extends SubstanceLookAndFeel {

        public SilverLookAndFeel() {
            super(new BestSilverSkin());
        }
    }

}
