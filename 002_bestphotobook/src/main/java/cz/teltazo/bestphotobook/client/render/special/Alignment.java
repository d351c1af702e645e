/*
 * Defines nine placements that turn a length and the space it sits in into an offset from the
 * start of that space, one axis at a time. getX and getY are computed separately, so each constant
 * pairs a horizontal rule (start, centre, end) with a vertical one. Static helpers swap LEFT and
 * RIGHT and merge a side with TOP or BOTTOM into a corner.
 */
package cz.teltazo.bestphotobook.client.render.special;

public enum Alignment {

	CENTER
	{
		@Override
		public double getX(double length,double space) {
			return getCenter(length, space);
		}

		@Override
		public double getY(double length,double space) {
			return getCenter(length, space);
		}		
		
	},
	TOP
	{
		@Override
		public double getX(double length,double space) {
			return getCenter(length, space);
		}

		@Override
		public double getY(double length,double space) {
			return 0;
		}		
		
	},
	TOP_LEFT
	{
		@Override
		public double getX(double length,double space) {
			return 0;
		}

		@Override
		public double getY(double length,double space) {
			return 0;
		}		
		
	},
	TOP_RIGHT
	{
		@Override
		public double getX(double length,double space) {
			// End-aligned: a length of 30 in a space of 100 starts at 70, and a length larger than
			// the space gives a negative offset.
			return space-length;
		}

		@Override
		public double getY(double length,double space) {
			return 0;
		}		
		
	},
	BOTTOM
	{
		@Override
		public double getX(double length,double space) {
			return getCenter(length, space);
		}

		@Override
		public double getY(double length,double space) {
			return space-length;
		}		
		
	},
	BOTTOM_LEFT
	{
		@Override
		public double getX(double length,double space) {
			return 0;
		}

		@Override
		public double getY(double length,double space) {
			return space-length;
		}		
		
	},
	BOTTOM_RIGHT
	{
		@Override
		public double getX(double length,double space) {
			return space-length;
		}

		@Override
		public double getY(double length,double space) {
			return space-length;
		}		
		
	},
	LEFT
	{
		@Override
		public double getX(double length,double space) {
			return 0;
		}

		@Override
		public double getY(double length,double space) {
			return getCenter(length, space);
		}		
		
	},
	RIGHT
	{
		@Override
		public double getX(double length,double space) {
			return space-length;
		}

		@Override
		public double getY(double length,double space) {
			return getCenter(length, space);
		}		
		
	};
	
	protected double getCenter(double length,double space)
	{
		// A length of 40 in a space of 100 gives 50-20=30, leaving equal margins of 30 on both
		// sides.
		return (space/2)-(length/2);
	}
	
	public abstract double getX(double length,double space);
	
	public abstract double getY(double length,double space);
	
	/**
	 * Only LEFT and RIGHT have an opposite; every other value, CENTER included, gives null.
	 */
	public static Alignment opposite(Alignment a)
	{
		switch(a)
		{
			case LEFT:return RIGHT;
			case RIGHT:return LEFT;
			default:return null;
		}	
	}
	
	/**
	 * Merges a side with a vertical edge: LEFT with TOP gives TOP_LEFT and RIGHT with BOTTOM gives
	 * BOTTOM_RIGHT; any other pair returns a unchanged.
	 */
	public static Alignment plus(Alignment a,Alignment b)
	{
		switch(a)
		{
			case LEFT:
			{
				switch(b)
				{
					case TOP:return TOP_LEFT;
					case BOTTOM:return BOTTOM_LEFT;
				}
			}
			case RIGHT:
			{
				switch(b)
				{
					case TOP:return TOP_RIGHT;
					case BOTTOM:return BOTTOM_RIGHT;
				}
			}
		}		
		return a;	
	}
	
	/**
	 * Swaps a LEFT or RIGHT side before merging, so LEFT with TOP gives TOP_RIGHT; any other value
	 * of a gives null.
	 */
	public static Alignment oppositeplus(Alignment a,Alignment b)
	{
		switch(a)
		{
			case LEFT:return plus(RIGHT,b);
			case RIGHT:return plus(LEFT,b);
			default:return null;
		}	
	}
}
