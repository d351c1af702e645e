package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Moves a window without a native title bar: dragging the handle (its title label) drags the
 * target window along.
 */
public class DialogDrag extends MouseAdapter
{
	private Window target;
	/**
	 * Mouse position relative to the window's corner when the drag started.
	 */
	private Point offset;

	public DialogDrag(JComponent handle)
	{
		handle.addMouseListener(this);
		handle.addMouseMotionListener(this);
	}

	public void setTarget(Window target)
	{
		this.target = target;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		if (target == null) return;
		Point window = target.getLocation();
		offset = new Point(e.getXOnScreen() - window.x, e.getYOnScreen() - window.y);
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		if (target == null || offset == null) return;
		target.setLocation(e.getXOnScreen() - offset.x, e.getYOnScreen() - offset.y);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		offset = null;
	}
}
