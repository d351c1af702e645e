/*
 * Label with no text that shows a 16-pixel icon from the application resources and keeps a fixed
 * 16 by 16 size.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;

import java.awt.Dimension;

import javax.swing.JLabel;

public class Reqired extends JLabel {

    public Reqired() {
        super("");
        setIcon(CreatorResources.getIcon("gtk-stop",16));
        // Minimum, maximum and preferred sizes are equal, so layouts neither stretch nor shrink
        // it.
        Dimension size = new Dimension(16,16);
        setMinimumSize(size);
        setMaximumSize(size);
        setPreferredSize(size);
    }
}
