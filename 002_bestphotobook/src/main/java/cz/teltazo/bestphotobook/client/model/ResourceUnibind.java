/*
 * Describes a binding cover by colour and a cut flag, and converts it to and from a colour-flag
 * string. It also renders the cover background with an optional oval window. getCollection lazily
 * builds one cut variant per colour.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.utils.RenderQuality;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class ResourceUnibind extends Entita {

	private static final String[] colors = new String[]{"brown", "wine", "white", "black"};
	private static List<ResourceUnibind> collection;
	
	public static List<ResourceUnibind> getCollection() {
		if(collection == null){
			collection = new ArrayList<ResourceUnibind>();
			for(String c: colors){
				collection.add(new ResourceUnibind(true, c));
			}
		}
		return collection;
	}
	
	/**
	 * Parses the toString form, for example black-true. A string without a dash throws and falls
	 * back to wine and false, while an unreadable flag simply parses as false.
	 */
	public ResourceUnibind(String string) {
		try{
			String[] s = string.split("-");
			this.color = s[0];
			this.cut = Boolean.valueOf(s[1]);
		}catch(Exception ex){
			this.color = "wine";
			this.cut = false;
		}
	}

	public ResourceUnibind(boolean cut, String color) {
		this.cut = cut;
		this.color = color;
	}

	private boolean cut;
	private String color;

	/**
	 * The background is stretched to the outer size. With a cut rectangle, a 2 pixel black oval
	 * outline is drawn, then the CLEAR composite erases the oval's inside, which the alpha channel
	 * of TYPE_4BYTE_ABGR keeps transparent.
	 */
	public BufferedImage getImage(Dimension vnejsiRozmery, Rectangle cut){
		BufferedImage imageSrc = CreatorResources.getImage("unibind-"+getColor()+"-back.jpg");
		BufferedImage imageDest = new BufferedImage(vnejsiRozmery.width, vnejsiRozmery.height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = imageDest.createGraphics();
		g2.drawImage(imageSrc, 0, 0, vnejsiRozmery.width, vnejsiRozmery.height, null);
		
		if(cut != null){
			g2.setRenderingHints(RenderQuality.MAP_HIGH);
			g2.setPaint(Color.BLACK);
			g2.setStroke(new BasicStroke(2));
			g2.drawOval(cut.x, cut.y, cut.width-1, cut.height-1);
	
			g2.setPaint(Color.WHITE);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR));
			g2.fillOval(cut.x, cut.y, cut.width, cut.height);
		}
		g2.dispose();
		return imageDest;
	}
	
	public boolean isCut() {
		return cut;
	}

	public String getColor() {
		return color;
	}

	@Override
	protected boolean allowListener() {
		return false;
	}

	@Override
	public String toString() {
		return getColor()+"-"+Boolean.toString(cut);
	}
	
}
