/*
 * Splits its area into cols by rows equal cells and paints each placed child in its own cell.
 * Children are kept in a separate array indexed [col][row] and placed with add(e,col,row); the
 * inherited add is disabled. paint first runs the inherited paint for the background and border
 * over the whole area, then paints the cells.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class GridBox extends AbstractBox 
{
	protected int rows;
	protected int cols;

	private AbstractBox[][] childs;
	
	public GridBox(int cols,int rows)
	{
		this.rows=rows;
		this.cols=cols;
		childs=new AbstractBox[cols][rows];
	}

	@Override
	public AbstractBox add(AbstractBox e)
	{
		throw new UnsupportedOperationException();
	}
	
	public AbstractBox add(AbstractBox e,int col,int row)
	{
		try {
			// An index outside the grid prints the stack trace and leaves the grid unchanged.
			childs[col][row]=e;
		} catch (ArrayIndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		return this;
	}
	
	@Override
	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		super.paint(g2, vnejsi, pomer);
		// A width of 300 with 3 columns gives cells 100 wide, so cell (2,1) starts at x+200 and
		// one row height down; the cells divide the outer rectangle and ignore padding.
		double col=vnejsi.getWidth()/cols;
		double row=vnejsi.getHeight()/rows;
		for (int i = 0; i < cols; i++)
		{
			for (int j = 0; j < rows; j++)
			{
				if(childs[i][j]!=null)
				{
					Rectangle2D r2=new Rectangle2D.Double(vnejsi.getX()+i*col, vnejsi.getY()+j*row, col, row);
					childs[i][j].paint(g2, r2, pomer);
				}
			}
		}
		
	}
	
	@Override
	protected Rectangle2D getBounds(Graphics2D g2, Rectangle2D vnejsi, float pomer) {
		return vnejsi;
	}

	public String toString()
	{
		return super.toString()+" rows="+rows+" cols="+cols;
	}
}
