/*
 * Places two texts side by side in the parent's whole area: initFirst puts bold text at the bottom
 * left of the left 40%, and initSecond puts smaller text at the bottom right of the right 50%.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Color;
import java.awt.Font;

public class DualTextBox extends AlignedBox {
	
	Font font;

	public DualTextBox(Font font) {
		super(Alignment.TOP_LEFT, 100, 100);
		this.font=font;
	}
	
	public DualTextBox initFirst(String text,Color color)
	{
		TextBox textBox=new TextBox(Alignment.BOTTOM_LEFT, text, font.deriveFont(Font.BOLD), color,false);
		add(new AlignedBox(Alignment.LEFT, 40, 100).add(textBox));
		return this;
	}
	
	public DualTextBox initSecond(String text,Color color)
	{
		// The second text uses 60% of the base size, so a 20 pt font gives 12 pt.
		TextBox textBox=new TextBox(Alignment.BOTTOM_RIGHT, text, font.deriveFont((float)(font.getSize2D()*0.6f)), color,false);
		add(new AlignedBox(Alignment.RIGHT, 50, 100).add(textBox));
		return this;
	}

}
