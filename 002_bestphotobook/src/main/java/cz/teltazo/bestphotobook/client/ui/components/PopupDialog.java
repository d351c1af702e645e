/*
 * Dialog that holds one component in the centre of a border layout and can place itself over
 * another component. The dialog's size must be set first, through the two-argument constructor or
 * setSize, because showInsideComponent subtracts its current width and height when it computes the
 * position.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingConstants;

public class PopupDialog extends JDialog {
    private JComponent component;

    public PopupDialog() {
        super();
        setLayout(new BorderLayout());
    }

    public PopupDialog(JComponent component) {
        super();
        setLayout(new BorderLayout());
        setComponent(component);
    }

    public PopupDialog(JComponent component, Dimension size) {
        super();
        setLayout(new BorderLayout());
        setSize(size);
        setComponent(component);
    }

    public JComponent getComponent() {
        return component;
    }

    public void setComponent(JComponent component) {
        // This stored reference is what getComponent returns.
        this.component = component;
        add(component, BorderLayout.CENTER);
    }

    public void showAtCursor(Component invoker,int addX, int addY) {

    }

    public void showAtCursor(Component invoker,Point p) {

    }

    public void showAtCursor(Component invoker) {

    }

    public void showAtComponent(Component invoker) {}

    /**
     * Zobrazi dialog na pozici komponenty na dane pozici
     * @param invoker
     * @param horizontal
     * @param vertical
     */
    public void showInsideComponent(Component invoker, int horizontal, int vertical) {
        // Starts from the invoker's top-left corner on screen; getLocationOnScreen requires the
        // invoker to be showing.
        int x = invoker.getLocationOnScreen().x;
        int y = invoker.getLocationOnScreen().y;

        // RIGHT aligns the right edges and any other value keeps the left edges aligned; BOTTOM
        // below does the same vertically. An invoker at (100, 200) sized 300x50 and a 120x80
        // dialog with RIGHT and BOTTOM give (280, 170).
        switch(horizontal)
        {
            case SwingConstants.RIGHT:
                x+=invoker.getWidth();
                x-=this.getWidth();
                break;
        }

        switch(vertical)
        {
            case SwingConstants.BOTTOM:
                y+=invoker.getHeight();
                y-=this.getHeight();
                break;
        }

        // The position is set before the dialog becomes visible, so it appears directly in place.
        setLocation(x,y);
        setVisible(true);
    }
}
