/*
 * Creator container whose background is a stripe pattern in the scheme's dark and light background
 * colours.
 */
package cz.teltazo.bestphotobook.client.ui.components;

@Deprecated
public class PinePanel extends CreatorContainer
{

	public PinePanel() 
	{
		setBackgroundPainter(new StripePainter(Skin.scheme().getBackgroundDarkColor(), Skin.scheme().getBackgroundLightColor()));
	}

}
