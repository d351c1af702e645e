/*
 * Builds a fixed test page: a white background, gray squares in the four corners, a black cross in
 * the centre, and blue labels at the top, centre and bottom. Together these exercise the corner
 * alignments, centred boxes and text placement.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;

import java.awt.Color;
import java.awt.Font;

public class VykreslovacTest extends VykreslovacStranaSpecial {

	@Override
	protected AbstractBox initRootBox() {
		AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100);
		root.setBackground(Color.WHITE);

		// The four 10 x 10 squares each use one corner alignment.
		root.add(new AlignedBox(Color.GRAY,Alignment.TOP_LEFT, 10, 10));
		root.add(new AlignedBox(Color.GRAY,Alignment.TOP_RIGHT, 10, 10));
		root.add(new AlignedBox(Color.GRAY,Alignment.BOTTOM_LEFT, 10, 10));
		root.add(new AlignedBox(Color.GRAY,Alignment.BOTTOM_RIGHT, 10, 10));

		// A wide, flat bar and a narrow, tall bar, both centred, form the cross.
		root.add(new AlignedBox(Color.BLACK,Alignment.CENTER, 90, 10));
		root.add(new AlignedBox(Color.BLACK,Alignment.CENTER, 10, 90));

		// Each label's text names its own alignment, so a misplaced label is easy to spot.
		root.add(new TextBox(Alignment.TOP, "VykreslovacTest TOP", new Font("Arial", Font.BOLD, 0), Color.BLUE));
		root.add(new TextBox(Alignment.CENTER, "VykreslovacTest CENTER", new Font("Arial", Font.PLAIN, 0), Color.BLUE));
		root.add(new TextBox(Alignment.BOTTOM, "VykreslovacTest BOTT", new Font("Arial", Font.PLAIN, 0), Color.BLUE));
		
		return root;
	}

}
