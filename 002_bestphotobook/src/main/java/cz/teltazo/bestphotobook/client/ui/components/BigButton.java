/*
 * Button variant from this package that reports a 24-pixel icon size.
 */
package cz.teltazo.bestphotobook.client.ui.components;

public class BigButton extends AbstractButton
{
    @Override
    public int getIconSize()
    {
        return 24;
    }
}
