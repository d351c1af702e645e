/*
 * Draws wrapped text inside an inset area. The constructor fixes the position and loads a
 * MultilineText with the text and color, and paintChilds scales the font by the render ratio
 * before painting into the clip.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.operace.MultilineText;
import cz.teltazo.bestphotobook.client.render.ImageQuality;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;

public class RichTextBox extends PositionBox
{
	Font font;
	MultilineText multilineText;
    private InputStream is;

	public RichTextBox(String text, Font font, Color color)
	{
		// Insets 5 percent from the left and 2 from the top; PositionBox derives the y offset from
		// the outer width.
		super(5, 2, 90, 96);
		this.font = font;
		multilineText = new MultilineText();
		multilineText.setText(text);
		multilineText.setColor(color);
		setPaddingVertical(10);
	}

	@Override
	public void paintChilds(Graphics2D g2, Rectangle2D clip, float pomer)
	{
		// Null or empty text paints nothing, so area and font stay unset.
		if (multilineText.getText() == null || multilineText.getText().isEmpty())
		{
			return;
		}
		multilineText.setArea(clip);
		// A 10 pt font at ratio 2 is drawn at 20 pt.
		multilineText.setFont(font.deriveFont((float) font.getSize2D() * pomer));
		multilineText.paint(g2, ImageQuality.TISK);
	}
}
