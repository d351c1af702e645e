/*
 * Base toolbar that is transparent, non-floating and without rollover borders, whose four
 * Component add overrides pass each component to the subclass setup method before adding it.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import java.awt.Component;

import javax.swing.JToolBar;

public abstract class AbstractToolbar extends JToolBar {

    public AbstractToolbar(int orientation) {
        super(orientation);
        setOpaque(false);
        setRollover(false);
        setFloatable(false);
    }

    /**
     * Runs before the component joins the toolbar, so subclasses can style it.
     */
    protected abstract void setup(Component comp);

    @Override
    public Component add(Component comp) {
        setup(comp);
        return super.add(comp);
    }

    @Override
    public Component add(Component comp, int index) {
        setup(comp);
        return super.add(comp, index);
    }

    @Override
    public void add(Component comp, Object constraints) {
        setup(comp);
        super.add(comp, constraints);
    }

    @Override
    public void add(Component comp, Object constraints, int index) {
        setup(comp);
        super.add(comp, constraints, index);
    }

}
