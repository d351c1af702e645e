/*
 * Builds a demo special page on a full-size centered root. The root holds two black centered
 * boxes, one 90 wide and 10 tall and one 10 wide and 90 tall, which cross each other. A blue Arial
 * label sits in the bottom-right corner.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.render.VykreslovacStranaSpecial;

import java.awt.Color;
import java.awt.Font;

public class VykreslovacDemoStranaSpecial extends VykreslovacStranaSpecial {
	@Override
	protected AbstractBox initRootBox() {
		AlignedBox root = new AlignedBox(Alignment.CENTER, 100, 100);

		root.add(new AlignedBox(Color.BLACK, Alignment.CENTER,90, 10));
		root.add(new AlignedBox(Color.BLACK, Alignment.CENTER,10, 90));
		root.add(new TextBox(Alignment.BOTTOM_RIGHT, "VykreslovacStranaSpecialDemo", new Font("Arial", Font.PLAIN, 20), Color.BLUE));

		return root;
	}
}
