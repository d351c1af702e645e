/*
 * JXPanel offering a constructor that takes a layout manager and a no-argument one; it adds no
 * behaviour of its own.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.LayoutManager;

import org.jdesktop.swingx.JXPanel;

public class BestPanel extends JXPanel
{
    public BestPanel(LayoutManager layout)
    {
        super(layout);
    }

    public BestPanel()
    {
    }
}
