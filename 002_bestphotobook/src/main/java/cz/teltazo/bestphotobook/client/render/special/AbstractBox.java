/*
 * Paints a tree of nested boxes into a Graphics2D, where each subclass uses getBounds to pick its
 * rectangle inside the one its parent passes down. paint keeps a fixed order: compute the inner
 * rectangle, fill the background, call the paintBackground hook, draw the border (or a random
 * translucent outline when debug is active), paint the children through paintChilds, then call
 * paintForeground. Children get the parent's inner rectangle, shrunk by the padding fractions, and
 * the same pomer value. add returns this, so a box tree can be built in one expression.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public abstract class AbstractBox {
	
	Logger log=Logger.getLogger(getClass());
	
	/**
	 * Children in paint order, so later children draw over earlier ones; null entries are skipped
	 * when painting.
	 */
	private ArrayList<AbstractBox> childs=new ArrayList<AbstractBox>();
	
	
	private Color border;
	
	private Color background;
	
	/**
	 * Fraction of the width cut from both the left and the right; at 0.5 or more the children's
	 * width drops to zero or below.
	 */
	private double paddingHorizontal=0;
	
	private double paddingVertical=0;
	
	/**
	 * When false, paintChilds still computes the padded area but draws no children; the box itself
	 * and its hooks still paint.
	 */
	private boolean paintChilds=true;

	/**
	 * @return the background
	 */
	public Color getBackground() {
		return background;
	}

	/**
	 * @param background the background to set
	 */
	public void setBackground(Color background) {
		this.background = background;
	}

	/**
	 * @return the border
	 */
	public Color getBorder() {
		return border;
	}

	/**
	 * @param border the border to set
	 */
	public void setBorder(Color border) {
		this.border = border;
	}

	/**
	 * @return the paintChilds
	 */
	public boolean isPaintChilds() {
		return paintChilds;
	}

	/**
	 * @param paintChilds the paintChilds to set
	 */
	public void setPaintChilds(boolean paintChilds) {
		this.paintChilds = paintChilds;
	}

	/**
	 * @return the paddingHorizontal
	 */
	public double getPaddingHorizontal() {
		return paddingHorizontal;
	}

	/**
	 * @param paddingHorizontal the paddingHorizontal to set
	 */
	public void setPaddingHorizontal(double paddingHorizontal) {
		this.paddingHorizontal = paddingHorizontal;
	}

	/**
	 * @return the paddingVertical
	 */
	public double getPaddingVertical() {
		return paddingVertical;
	}

	/**
	 * @param paddingVertical the paddingVertical to set
	 */
	public void setPaddingVertical(double paddingVertical) {
		this.paddingVertical = paddingVertical;
	}
	
	/**
	 * Returns the live list, so adding to it directly bypasses any add override in a subclass,
	 * such as GridBox, which rejects add.
	 */
	public ArrayList<AbstractBox> getChilds()
	{
		return childs;
	}

	
	/**
	 * Appends at the end, so the new child paints above those added earlier; returns this, not the
	 * child, so calls can be chained.
	 */
	public AbstractBox add(AbstractBox e)
	{
		childs.add(e);
		return this;
	}
	
	public String print(Rectangle2D r2)
	{
		// Formats a rectangle as [x,y,width,height] for logging.
		return "["+r2.getX()+","+r2.getY()+","+r2.getWidth()+","+r2.getHeight()+"]";
	}
	
	public void paint(Graphics2D g2, Rectangle2D vnejsi, double pomer)
	{
		// Narrows pomer to float and delegates; subclasses override the float form.
		this.paint(g2, vnejsi, (float)pomer);
	}
	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		// The subclass decides where this box sits inside the outer rectangle; everything below
		// paints into that result.
		Rectangle2D vnitrni=getBounds(g2, vnejsi, pomer);
		if(background!=null)
		{
			g2.setColor(getBackground());
			g2.fill(vnitrni);
		}
		paintBackground(g2, vnitrni);
		if(border!=null)
		{
			g2.setColor(getBorder());
			g2.draw(vnitrni);
		}else
		{
			// With no border set and debug active, the box is outlined in a new random colour on
			// every paint.
			if(TeltazoDebug.instance().isActive())
			{				
				g2.setColor(getRandomColor());				
				g2.draw(vnitrni);
			}
		}
		paintChilds(g2, vnitrni, pomer);
		paintForeground(g2, vnitrni);
	}
		
	/**
	 * paint special objects by subclasses
	 * @param g2
	 * @param clip
	 */
	public void paintBackground(Graphics2D g2, Rectangle2D clip)
	{
		
	}  
	
	/**
	 * paint special objects over the children by subclasses
	 * @param g2
	 * @param clip
	 */
	public void paintForeground(Graphics2D g2, Rectangle2D clip)
	{
		
	}
	
	public void paintChilds(Graphics2D g2, Rectangle2D clip, float pomer)
	{
		// padding is a fraction of the box size on each side
		if(paddingHorizontal>0||paddingVertical>0)
		{
			// For a clip at y=0 with height 100 and paddingVertical 0.2, y becomes 20 and h
			// becomes 100-40=60.
			double x=clip.getX()+paddingHorizontal*clip.getWidth();
			double y=clip.getY()+paddingVertical*clip.getHeight();
			double w=clip.getWidth()-2*paddingHorizontal*clip.getWidth();
			double h=clip.getHeight()-2*paddingVertical*clip.getHeight();
			clip=new Rectangle2D.Double(x, y, w, h);
		}
		if(isPaintChilds())
		{
			for (AbstractBox abstractBox : childs) {
				if(abstractBox!=null)
				{
					abstractBox.paint(g2, clip, pomer);
				}
			}
		}
	}
	
	/**
	 * Returns the rectangle this box takes inside the parent's area; paint uses it for its own
	 * drawing and passes it on as the children's area.
	 */
	protected abstract Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer);
	
	public double getRelativeX(Rectangle2D vnejsi,double percent)
	{
		// percent runs from 0 to 100 of the outer width: x=10, width=200 and percent=25 give
		// 10+2*25=60.
		return vnejsi.getX()+(vnejsi.getWidth()/100)*percent;
	}
	
	public double getRelativeY(Rectangle2D vnejsi,double percent)
	{
		return vnejsi.getY()+(vnejsi.getHeight()/100)*percent;
	}
	
	protected Color getRandomColor()
	{
		// An alpha of 64 out of 255 keeps the outline translucent; each channel comes from
		// getRandom.
		return new Color(getRandom(), getRandom(), getRandom(), 64);
	}

	protected int getRandom() {
		// Truncates a random double below 128, giving an int from 0 to 127, so debug colours stay
		// in the darker half of the range.
		return new BigDecimal(Math.random()*128).intValue();
	}
	
	/**
	 * Builds an indented tree: each level adds three spaces, a box with no children prints only
	 * its class name, and a box with children lists them one per line between " [" and a "]" at
	 * its own indent.
	 */
	public String toString(String prefix)
	{
		StringBuilder sb1=null;
		for (AbstractBox box : childs) {
			if(sb1==null)
			{
				sb1=new StringBuilder();
			}
			sb1.append(box.toString(prefix+"   ")).append("\n");
		}
		
		StringBuilder sb0=new StringBuilder();
		sb0.append(prefix);
		sb0.append(this.getClass().getSimpleName());
		if(sb1!=null)
		{
			sb0.append(" [\n");
			sb0.append(sb1);
			sb0.append(prefix);
			sb0.append("]");
		}
		return sb0.toString();
	}
	
	public String toString()
	{
		return this.toString("");
	}
	
	
}
