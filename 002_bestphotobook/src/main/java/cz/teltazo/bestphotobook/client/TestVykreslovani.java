/*
 * A Swing test panel for text rendering: a drawing panel shows a text decoration rendered at print
 * quality on a background thread, with a progress bar and a Repaint button. The button prepends
 * "+" to the text and marks the renderer dirty. The next paint shows the last finished image under
 * a grey overlay and starts a worker that renders a new image at the current panel size. When the
 * worker finishes, it swaps the image in under a lock and asks the panel to repaint.
 */
package cz.teltazo.bestphotobook.client;

import cz.teltazo.bestphotobook.client.model.Pole;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.Vykreslovac;
import cz.teltazo.bestphotobook.client.render.VykreslovaciPanel;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleVO;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.TransformaceZaokrouhlovani;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JProgressBar;

public class TestVykreslovani extends CreatorContainer {
	
	JProgressBar progress;
	VykreslovaciPanel panel;
	TestVykreslovac vykreslovac = new TestVykreslovac();
	
	public TestVykreslovani() {
		
		progress = new JProgressBar(0, 100);
		progress.setIndeterminate(true);
		progress.setStringPainted(true);

		panel = new VykreslovaciPanel();
		panel.setVykreslovac(vykreslovac);
		panel.setPreferredSize( new Dimension(300, 200) );

        setLayout( new BorderLayout() );
        add(panel, BorderLayout.CENTER);
        add(progress, BorderLayout.SOUTH);
        
        add( new JButton(new AbstractAction("Repaint") {
            public void actionPerformed(ActionEvent e) {
            	// Locks the decoration so the text does not change while the worker is laying it
            	// out and painting it.
            	synchronized (vykreslovac.getDekoraceText()) {
            		vykreslovac.getDekoraceText().setText( "+" + vykreslovac.getDekoraceText().getText() );
            	}
            	vykreslovac.setDirty();
            	panel.repaint();
            }
        }), BorderLayout.NORTH);
		
		
	}
	
	public class TestVykreslovac extends Vykreslovac {
		
		public String TEXT = "\n==============================\nAnkara - Výbuch bomby v centru turecké metropole Ankary dnes připravil o život tři lidi. Dalších 15 bylo zraněno, z toho pět vážně, oznámil turecký ministr vnitra Idris Naim Şahin. Je podle něj vysoce pravděpodobné, že šlo o teroristický útok.\n==============================\nŠtrasburk - Ruské úřady nechtěly záměrně zničit ruský ropný koncern Jukos, který byl v roce 2006 doveden k bankrotu. Tento verdikt dnes vynesl Evropský soud pro lidská práva, který ale odložil rozhodnutí o požadavku akcionářů bývalé společnosti o ...";
		
		private DekoraceText dekoraceText;
		/**
		 * Guards image and repaint, which the painting thread and the worker share.
		 */
		private final Object lock = new Object();
		/**
		 * Starts true so the first paint launches a render.
		 */
		private final AtomicBoolean dirty = new AtomicBoolean(true);
		private BufferedImage image;
		private Dimension pruhled;
		private Thread repaint;
		
		public TestVykreslovac() {
			dekoraceText = new DekoraceText();
			dekoraceText.setText(TEXT);
			dekoraceText.setFont(new Font("ubuntu", Font.PLAIN, 200) );
		}
		
		public DekoraceText getDekoraceText() {
			return dekoraceText;
		}
		
		@Override
		public void setDirty() {
			dirty.set(true);
		}
		
		@Override
		public void doPaint(Graphics2D g, Dimension vr, ImageQuality quality) {
			long t1 = System.currentTimeMillis();
			g.setColor(Color.RED);
			g.fillRect(0, 0, vr.width, vr.height);
			// The worker is checked and started under the same lock the worker uses for its swap,
			// so at most one render runs at a time.
			synchronized (lock) {
				g.drawImage(image, 0, 0, null);
				
				// na pozadi zmensi nahled
				if (dirty.get()) {
					// If a render is already running, dirty stays set. The repaint requested at
					// the end of that render then starts another one with the newer text.
					if (repaint == null) {
						// odstin
						g.setColor( new Color(127, 127, 127, 127) );
						g.fillRect(0, 0, vr.width, vr.height);
						
						dirty.set(false);
						// The size is captured before the thread starts, so the worker renders for
						// the viewport that triggered it.
						pruhled = vr;
						repaint = new Thread(this);
						repaint.start();
					}
				}
			}
			g.setColor(Color.BLUE);
			g.setFont( new Font("dialog", Font.BOLD, 12) );
			long t2 = System.currentTimeMillis();
			// Shows how long this paint took, drawn over the image.
			g.drawString((t2-t1)+"ms", 10, 20);
		}
		
		@Override
		public void run() {
			BufferedImage buffer = ImageUtils.image(pruhled.width, pruhled.height, false);
			Graphics2D graphics = buffer.createGraphics();
			graphics.setColor(Color.WHITE);
			graphics.fillRect(0, 0, pruhled.width, pruhled.height);
			Dimension strana = new Dimension(1000, 1000);
			// The text field covers the whole 1000×1000 page, and the transformation maps that
			// page onto the captured viewport size.
			Pole pole = new Pole( new PoleVO(1, 0, 0, strana.width, strana.height, PoleTyp.TEXT, 0f, 0f, 1f, 1f), strana );
			TransformacePomeru tp = new TransformacePomeru(pruhled, strana, TransformaceZaokrouhlovani.ARITMETICKE);
			synchronized (dekoraceText) {
				dekoraceText.margin(new Rectangle(0, 0, pruhled.width, pruhled.height), pole, tp, ImageQuality.TISK);
				dekoraceText.paint(graphics, tp, ImageQuality.TISK);
			}
			// Publishes the new image and clears repaint together, so doPaint can start the next
			// render straight afterwards.
			synchronized (lock) {
				image = buffer;
				repaint = null;
				panel.repaint();
			}
		}
		
	}

}
