/*
 * Value object that pairs a severity level with a text and derives the presentation from the
 * level: icon name, delay, flash colour and flash count.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Color;

public class Message
{

	/**
	 * Severity rises as the number falls; the getters accept only these three levels.
	 */
	public final static int INFO = 2;
	public final static int ALERT = 1;
	public final static int CRITICAL = 0;

	private int level;
	private String message;

	/**
	 * Accepts any int; an unknown level fails only later, when a getter throws
	 * UnsupportedOperationException.
	 */
	public Message(int level, String message)
	{
		this.level = level;
		this.message = message;
	}

	public int getLevel()
	{
		return level;
	}

	public String getMessage()
	{
		return message;
	}

	public String getIconName()
	{
		switch(level)
		{
			case INFO :
				return "messagebox_info";
			case ALERT :
				return "messagebox_alert";
			case CRITICAL :
				return "messagebox_critical";
			default : 
				throw new UnsupportedOperationException("Neznamy level " + level);
		}
	}

	/**
	 * The delay grows with severity, so a more serious message stays longer.
	 */
	public int getDelay()
	{
		switch(level)
		{
			case INFO :
				return 1200;
			case ALERT :
				return 1800;
			case CRITICAL :
				return 2200;
			default : 
				throw new UnsupportedOperationException("Neznamy level " + level);
		}
	}

	public Color getFlashColor()
	{
		switch(level)
		{
			case INFO :
				// INFO uses the scheme's contrast colour and so follows the skin; ALERT and
				// CRITICAL use fixed colours.
				return Skin.scheme().getContrastColor();
			case ALERT :
				return Color.ORANGE;
			case CRITICAL :
				return Color.RED;
			default : 
				throw new UnsupportedOperationException("Neznamy level " + level);
		}
	}

	/**
	 * INFO flashes once, and the other two levels flash twice.
	 */
	public int getFlashCount()
	{
		switch(level)
		{
			case INFO :
				return 1;
			case ALERT :
				return 2;
			case CRITICAL :
				return 2;
			default : 
				throw new UnsupportedOperationException("Neznamy level " + level);
		}
	}

}
