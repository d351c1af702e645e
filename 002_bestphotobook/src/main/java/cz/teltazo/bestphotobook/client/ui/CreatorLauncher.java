/*
 * Starts the editor: launch() queues work on the event thread that applies the default skin and
 * shows the shared main window. A one-shot listener removes itself on first open and calls the
 * subclass's finish(). If finish() throws, the stack trace is printed and the process exits with
 * status 1.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.ui.components.Skin;

import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public abstract class CreatorLauncher {
	
	Runnable frame = new Runnable() {
		@Override
		public void run() {
			
			// Runs before the first instance() call here, so a frame not created earlier is built
			// under the skin.
			Skin.instance().initDefault();
			
			CreatorFrame.instance().addWindowListener(listener);
			CreatorFrame.instance().setVisible(true);
			
		}
	};
	
	WindowListener listener = new WindowAdapter() {
		@Override
		public void windowOpened(WindowEvent e) {
			CreatorFrame.instance().removeWindowListener(listener);
			try {
				finish();
			} catch (Exception ex) {
				ex.printStackTrace();
				System.exit(1);
			}
		}
	};
	
	public void launch() {
        EventQueue.invokeLater(frame);
	}
	
	public abstract void finish() throws Exception;

}
