/*
 * Lays its children side by side in one row. Each child gets a share of the width weighted by the
 * number its TextBox shows. The children are painted here because the constructor turns off the
 * normal child painting.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class SpliffBox extends AbstractBox
{
	public SpliffBox()
	{
		setPaintChilds(false);
	}

	/**
	 * Numbers under 10 weigh 1, 10 to 19 weigh 1.5, larger ones 1.6. A child that is not a
	 * TextBox, or whose text is not an integer, falls through the catch to 1.
	 */
	private double koeficient(AbstractBox abstractBox)
	{
		try
		{
			int l = Integer.valueOf(((TextBox) abstractBox).getText());
			if (l < 10)
			{
				return 1;
			}
			else if (l < 20)
			{
				return 1.5;
			}
			else
			{
				return 1.6;
			}
		}
		catch (Exception e)
		{
			return 1;
		}
	}

	@Override
	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		super.paint(g2, vnejsi, pomer);
		double pocet = 0;
		for (AbstractBox abstractBox : getChilds())
		{
			pocet += koeficient(abstractBox);
		}
		// Example: children 5, 12 and 25 in width 410 weigh 4.1 in all, so the unit is 100 and
		// their widths are 100, 150 and 160.
		double jednotka = vnejsi.getWidth() / pocet;
		double odsazeni = vnejsi.getX();
		for (AbstractBox abstractBox : getChilds())
		{
			double sirka = jednotka * koeficient(abstractBox);
			Rectangle2D r2 = new Rectangle2D.Double(odsazeni, vnejsi.getY(), sirka, vnejsi.getHeight());
			abstractBox.paint(g2, r2, pomer);
			odsazeni += sirka;
		}
	}
	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		return vnejsi;
	}
}
