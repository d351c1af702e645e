/*
 * Button variant reporting a 16-pixel icon size; both constructors pass straight to the
 * superclass, one with an Action.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import javax.swing.Action;

public class DailyButton extends AbstractButton
{
    public DailyButton()
    {
        super();
    }

    public DailyButton(Action a)
    {
        super(a);
    }

    @Override
    public int getIconSize()
    {
        return 16;
    }
}
