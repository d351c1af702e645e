/*
 * Header panel whose background is three painters drawn in order: a translucent black capsule with
 * a round hole cut near its left end, a left-aligned image, and left-aligned glowing text. Every
 * size derives from imageSize, which sets the panel height, glow width, font size and insets, so
 * the image lands in the hole and the text starts just right of it.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.color.ColorUtil;
import org.jdesktop.swingx.painter.AbstractAreaPainter;
import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.TextPainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.GlowPathEffect;
import org.pushingpixels.substance.api.skin.SubstanceOfficeSilver2007LookAndFeel;

public class EyeHeader extends JXPanel
{
    String text;
    String imageResource;
    TextPainter textPainter;
    ImagePainter imagePainter;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
        textPainter.setText(text);
    }

    public String getImageResource()
    {
        return imageResource;
    }

    public void setImageCharacter(char character)
    {
    }

    public void setImageResource(String imageResource)
    {
        // Loads the image at three quarters of imageSize, 24 pixels for the default 32.
        setImage(CreatorResources.getImage(imageResource, imageSize * 3 / 4));
        this.imageResource = imageResource;
    }

    public void setImage(BufferedImage image)
    {
        imagePainter.setImage(image);
    }
    /**
     * Field initializers run before any constructor body, so the sized constructor overrides this
     * default before initialize reads it.
     */
    private int imageSize = 32;

    public EyeHeader(int size)
    {
        imageSize = size;
        initialize();
    }

    public EyeHeader()
    {
        initialize();
    }

    private void initialize()
    {
        setOpaque(false);
        setMinimumSize(new Dimension(10, imageSize));
        setPreferredSize(new Dimension(120, imageSize));

        GlowPathEffect glow = new GlowPathEffect();
        glow.setBrushColor(Skin.scheme().getContrastColor());
        // Integer division: 32 gives a 4-pixel glow, and any size below 8 gives 0.
        glow.setEffectWidth(imageSize / 8);

        textPainter = new TextPainter();
        textPainter.setText(getText());
        // The font size is 70% of imageSize, 22.4 points for the default.
        textPainter.setFont(new Skin().getFontMain().deriveFont(imageSize * 0.7f));
        textPainter.setFillPaint(Skin.scheme().getLightColor());
        // A left inset of imageSize + 3, 35 for the default, places the text right of the hole.
        textPainter.setInsets(new Insets(3, imageSize + 3, 0, 0));
        textPainter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.TOP);
        textPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
        textPainter.setAntialiasing(true);
        textPainter.setAreaEffects(new AreaEffect[] { glow });

        imagePainter = new ImagePainter();
        imagePainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
        imagePainter.setInsets(new Insets(0, imageSize / 8, 0, 0));

        // Painters draw in array order, so the image and text lie on top of the capsule.
        setBackgroundPainter(new CompoundPainter(new Painter[] {
                new EyePainter(ColorUtil.setAlpha(Color.BLACK, 128)),
                imagePainter,
                textPainter }));
    }

    private class EyePainter extends AbstractAreaPainter
    {

        EyePainter(Color color)
        {
            setFillPaint(color);
        }

        @Override
        protected Shape provideShape(Graphics2D g, Object comp, int width, int height)
        {
            // Arc width and height both equal the height, which rounds both ends into full
            // semicircles.
            Area capsule = new Area(new RoundRectangle2D.Float(
                    0,
                    0,
                    width,
                    height,
                    height,
                    height));

            // The hole starts one ninth of the height from the top and left, with a diameter of
            // seven ninths. For height 32 it spans about 3.6 to 28.4, and a 24-pixel image at
            // inset 4 falls inside it.
            float rate = 9f;
            float base1 = height / rate;
            float base2 = (height / rate) * (rate - 2f);
            capsule.subtract(new Area(new Ellipse2D.Float(
                    base1,
                    base1,
                    base2,
                    base2)));

            return capsule;
        }

        @Override
        protected void doPaint(Graphics2D g, Object object, int width, int height)
        {
            Shape s = provideShape(g, object, width, height);
            g.setPaint(getFillPaint());
            g.fill(s);
        }
    }

    /**
     * Standalone demo showing a header with sample text and a classpath icon; an unsupported look
     * and feel or an image read error is ignored.
     */
    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(new SubstanceOfficeSilver2007LookAndFeel());
        }
        catch (UnsupportedLookAndFeelException ex)
        {
        }

        Frame f = new JFrame()
        {
            @Override
            public void setVisible(boolean b)
            {
                // Close behaviour is set whenever the frame is shown, so closing the demo window
                // exits the JVM.
                this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);

                super.setVisible(b);
            }
        };

        f.setLayout(new BorderLayout());

        EyeHeader h = new EyeHeader();
        h.setText("Test");

        try
        {
            h.setImage(ImageIO.read(f.getClass().getResource("/bestphotobook/resources/gtk-new.png")));
        }
        catch (IOException ex)
        {
        }

        f.add(h, BorderLayout.CENTER);
        f.pack();
        f.setVisible(true);
    }
}
