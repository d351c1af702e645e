/*
 * Fills a GridBox in order through add(e): when horizontal, each row left to right, otherwise each
 * column top to bottom; placing at explicit positions is disabled. With 1 column and 3 rows filled
 * vertically, adds go to rows 0, 1 and 2; a fourth add targets column 1, outside the grid, so
 * GridBox prints the error and drops it.
 */
package cz.teltazo.bestphotobook.client.render.special;

public class GridFlowBox extends GridBox {

	public GridFlowBox(int cols,int rows,boolean horizontal) {
		super(cols,rows);
		this.horizontal=horizontal;
	}
	
	private int nextrow=0;
	private int nextcol=0;
	
	private boolean horizontal;
	
	@Override
	public AbstractBox add(AbstractBox e,int col,int row)
	{
		throw new UnsupportedOperationException();		
	}
	
	@Override
	public AbstractBox add(AbstractBox e)
	{
		super.add(e, nextcol, nextrow);
		if(horizontal)
		{
			nextcol++;
			if(nextcol==cols)
			{
				nextcol=0;
				nextrow++;
			}
		}else
		{
			nextrow++;
			if(nextrow==rows)
			{
				nextrow=0;
				nextcol++;
			}
		}
		return this;
	}
	
	public String toString()
	{
		return super.toString()+" horiz="+horizontal;
	}
	

}
