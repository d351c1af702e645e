/*
 * Toggle button variant that reports a 16-pixel icon size.
 */
package cz.teltazo.bestphotobook.client.ui.components;

public class DailyToggleButton extends AbstractToggleButton
{
    @Override
    public int getIconSize()
    {
        return 16;
    }
}
