/*
 * Transparent panel that paints a half-translucent black wash over whatever lies behind it,
 * through a matte background painter.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;
import java.awt.LayoutManager;

import org.jdesktop.swingx.color.ColorUtil;
import org.jdesktop.swingx.painter.MattePainter;

public class DarkPanel extends BestPanel
{
    public DarkPanel(LayoutManager layout)
    {
        super(layout);

        initBackground();
    }

    public DarkPanel()
    {
        initBackground();
    }

    private void initBackground()
    {
        setOpaque(false);
        setBackground(Color.BLACK);
        // The painter colour is derived from getBackground, so black must be set first; alpha 128
        // of 255 covers about half.
        setBackgroundPainter(new MattePainter(ColorUtil.setAlpha(getBackground(), 128)));
    }
}
