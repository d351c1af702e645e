/*
 * Plays the project's pages as a slideshow in a panel, with a strip of page thumbnails beside it
 * and a control bar of close, previous, stop, play and next buttons. The current page lives in the
 * shared field strana. That field is read and advanced by the strip listener, the buttons and a
 * background SlideshowThread. Every display change goes through produceStrana, which renders the
 * page into an offscreen image and hands it to the panel. The constructor starts a slideshow at
 * once. Stop and Close end it by interrupting the thread, and Play starts a new one.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacImage;
import cz.teltazo.bestphotobook.client.render.VykreslovacStrana;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjektSlideShow extends CreatorContainer implements CreatorContainerListener {

	private Logger log = LoggerFactory.getLogger(getClass());
	/**
	 * Taken once at construction, so the slideshow and the strip both work on the project that was
	 * global when this container was built.
	 */
	private Projekt projekt = ProjektManager.getGlobal();
	private AbstractStrana strana;
	/**
	 * Holds the running slideshow. Stop clears it, Close only interrupts it, and Play replaces it
	 * with a fresh thread.
	 */
	private SlideshowThread thread;

	public ProjektSlideShow() {
		initComponents();
		setBestPhotobookMenu(slideShowMenu);

		buttonPrev.openSideRight();
		buttonStop.openSideHorizontal();
		buttonPlay.openSideHorizontal();
		buttonNext.openSideLeft();

		// The panel, the strip and produceStrana each use their own quality level: working quality
		// for the panel, preview for thumbnails and print quality for the rendered image.
		panel.setQuality(ImageQuality.PRACOVNI);
		film1.setQuality(ImageQuality.NAHLED);
		film1.setVykreslovac(VykreslovacStrana.class);
		film1.setFields(projekt.getStrany());
		film1.addEntitaSelectionListener(new EntitaSelectionListener() {

			@Override
			public void entitaSelected(EntitaSelectionEvent event) {
				// Picking a page in the strip makes it the current page and shows it at once. A
				// slideshow thread started later continues from this page because it reads
				// getStrana().
				setStrana((AbstractStrana) event.getEntita());
				produceStrana(strana);
			}
		});

		// Starting here means the slideshow begins as soon as the container is created, with no
		// press of Play.
		thread = new SlideshowThread();
		thread.start();
	}

	/**
	 * Vrati strany, na ktere je prave ukazano.
	 * 
	 * @return strana na ukazani
	 */
	public AbstractStrana getStrana() {
		return strana;
	}

	/**
	 * Nastavi stranu, na kterou budu ukazovat.
	 * 
	 * @param strana
	 *            strana k ukazani
	 */
	private void setStrana(AbstractStrana strana) {
		this.strana = strana;
	}

	/**
	 * Vygeneruje pohled na stranu jako obrazek a vlozi ho do panelu.
	 * 
	 * @param strana
	 *            strana k ukazani
	 */
	protected void produceStrana(AbstractStrana strana) {
		// prepare surface
		Dimension rozmery = panel.getSize();
		// Sized to the panel's current size, so the panel must already be laid out. BufferedImage
		// rejects a zero width or height.
		BufferedImage image = new BufferedImage(rozmery.width, rozmery.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = (Graphics2D) image.getGraphics();
		// paint the page
		VykreslovacStrana vs = new VykreslovacStrana();
		vs.setAlignCenter(true);
		vs.setEntita(strana);
		// The page is drawn into the image and centred in the panel's dimensions. The panel then
		// only blits the finished image through VykreslovacImage.
		vs.doPaint(g2, rozmery, ImageQuality.TISK);
		// Releases the image's graphics context once painting is done. The finished image is still
		// used after this.
		g2.dispose();
		// show the page
		fieldStrana.setText(strana.getNazev());
		panel.setVykreslovac(new VykreslovacImage(image));
	}

	/**
	 * Nastavi aktualni stranu, ktera bude zobrazena.
	 * 
	 * @param index
	 *            index strany
	 * @return true, pokud strana s danym indexem existuje
	 */
	private boolean setStrana(Integer index) {
		// Returns false and leaves the current page unchanged when the project has no page at that
		// index. Callers use this to stop stepping at the end.
		AbstractStrana s = projekt.getStrana(index);
		if (s == null) {
			return false;
		}
		setStrana(s);
		return true;
	}

	/**
	 * Prejde na dalsi stranu.
	 * 
	 * @return uspesnost zmeny
	 */
	private boolean setStranaNext() {
		// With no current page this starts at index 0; otherwise it asks for the next index. For
		// example, at index 3 it requests 4, and if no page 4 exists the result is false and page
		// 3 stays current. The int expression is boxed, so the Integer overload is chosen and not
		// the page overload.
		return setStrana(strana == null ? Integer.valueOf(0) : strana.getIndex() + 1);
	}

	/**
	 * Prejde na predchozi stranu.
	 * 
	 * @return uspesnost zmeny
	 */
	private boolean setStranaPrev() {
		// Mirrors setStranaNext: with no page it goes to index 0, otherwise to the current index
		// minus one. Success depends on whether the project returns a page for that index.
		return setStrana(strana == null ? Integer.valueOf(0) : strana.getIndex() - 1);
	}

	/**
	 * Nastavi, zda probiha prezentace fotek nebo ne.
	 * 
	 * @param presentation
	 *            ano
	 */
	private void setMode(boolean presentation) {
		// Stop is enabled only while presenting. Play, next and previous are enabled only outside
		// it. The thumbnail strip is hidden during a presentation.
		buttonStop.setEnabled(presentation);
		buttonPlay.setEnabled(!presentation);
		buttonNext.setEnabled(!presentation);
		buttonPrev.setEnabled(!presentation);
		film1.setVisible(!presentation);
	}

	/**
	 * Vlakno reprezentujici slideshow.
	 */
	private class SlideshowThread extends Thread {

		/**
		 * Declared but not read anywhere in this class.
		 */
		public AtomicBoolean lock = new AtomicBoolean(false);

		SlideshowThread() {
			super("Slideshow");
		}

		@Override
		public void run() {
			try {
				// Waits briefly before switching the controls into presentation mode and drawing
				// the first page.
				sleep(200);
				setMode(true);
				if (getStrana() == null) {
					// Picks page 0 when nothing is selected yet, so the loop has a page to show.
					setStranaNext();
				}
				// Shows the current page, waits four seconds, then advances. The loop ends when
				// setStranaNext finds no further page, so the last page stays on screen for a full
				// interval. Example: with three pages starting at index 0, it shows 0, 1 and 2,
				// then stops.
				do {
					produceStrana(getStrana());
					sleep(4000);
				} while (setStranaNext());
			} catch (InterruptedException ex) {
				// slideshow stopped
				return;
			} finally {
				// Runs both after the last page and after an interrupt, because an interrupt
				// surfaces as InterruptedException from sleep. The buttons and strip are restored
				// and the current page is redrawn either way.
				setMode(false);
				produceStrana(getStrana());
			}
		}
	}

	@Override
	public JComponent getBestPhotobookMenu() {
		return slideShowMenu;
	}

	@Override
	public void onContainerClose() {
		// Empties the thumbnail strip when the container closes.
		film1.setFields(null);
	}

	@Override
	public void onContainerOpen() {
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		slideShowMenu = new javax.swing.JPanel();
		buttonClose = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();
		jPanel1 = new javax.swing.JPanel();
		fieldStrana = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
		buttonPrev = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();
		buttonStop = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();
		buttonPlay = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();
		buttonNext = new cz.teltazo.bestphotobook.client.ui.components.ToolButton();
		film1 = new cz.teltazo.bestphotobook.client.ui.components.FilmStrany();
		panel = new cz.teltazo.bestphotobook.client.render.VykreslovaciPanelStrana();

		slideShowMenu.setOpaque(false);
		slideShowMenu.setLayout(new java.awt.GridBagLayout());

		buttonClose.setIconResource("gtk-close");
		buttonClose.setText(Lokalizace.get("close"));
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		// The control bar is a single GridBag row: close at column 0, page name at 1, then
		// previous, stop, play and next at columns 2 to 5.
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(2, 10, 2, 10);
		slideShowMenu.add(buttonClose, gridBagConstraints);

		jPanel1.setOpaque(false);

		org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 100, Short.MAX_VALUE));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 40, Short.MAX_VALUE));

		// The empty panel at column 7 takes all spare width (weightx 1, fill BOTH). This keeps the
		// buttons packed to the left of the bar.
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		slideShowMenu.add(jPanel1, gridBagConstraints);

		// A single space rather than empty text keeps the label's height before the first page
		// name is shown.
		fieldStrana.setText(" ");
		fieldStrana.setFont(new java.awt.Font("Dialog", 0, 13));
		fieldStrana.setMinimumSize(new java.awt.Dimension(120, 16));
		fieldStrana.setPreferredSize(new java.awt.Dimension(120, 16));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		slideShowMenu.add(fieldStrana, gridBagConstraints);

		buttonPrev.setIconResource("gtk-go-left");
		buttonPrev.setText(Lokalizace.get("slideshow.prev"));
		buttonPrev.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonPrevActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(2, 10, 2, 0);
		slideShowMenu.add(buttonPrev, gridBagConstraints);

		buttonStop.setIconResource("gtk-stop");
		buttonStop.setText(Lokalizace.get("slideshow.stop"));
		buttonStop.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonStopActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
		slideShowMenu.add(buttonStop, gridBagConstraints);

		buttonPlay.setIconResource("gtk-jump-to-ltr");
		buttonPlay.setText(Lokalizace.get("slideshow.play"));
		buttonPlay.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonPlayActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 0);
		slideShowMenu.add(buttonPlay, gridBagConstraints);

		buttonNext.setIconResource("gtk-go-right");
		buttonNext.setText(Lokalizace.get("slideshow.next"));
		buttonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonNextActionPerformed(evt);
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(2, 0, 2, 10);
		slideShowMenu.add(buttonNext, gridBagConstraints);

		setLayout(new java.awt.BorderLayout());

		// The strip sits on the left with two preferred columns, and the page panel fills the
		// remaining centre.
		film1.setComponentPrefferedCols(2);
		add(film1, java.awt.BorderLayout.WEST);

		org.jdesktop.layout.GroupLayout panelLayout = new org.jdesktop.layout.GroupLayout(panel);
		panel.setLayout(panelLayout);
		panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 172, Short.MAX_VALUE));
		panelLayout.setVerticalGroup(panelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 304, Short.MAX_VALUE));

		add(panel, java.awt.BorderLayout.CENTER);
	}// </editor-fold>//GEN-END:initComponents

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
		if (thread != null) {
			// Ends the slideshow before leaving full screen. The reference is kept here, unlike
			// Stop.
			thread.interrupt();
		}
		CreatorFrame.instance().hideFullScreen();
	}//GEN-LAST:event_buttonCloseActionPerformed

	private void buttonPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPrevActionPerformed
		// Redraws only when the previous page exists, so pressing at the first page leaves the
		// display as it is.
		if (setStranaPrev()) {
			produceStrana(getStrana());
		}

	}//GEN-LAST:event_buttonPrevActionPerformed

	private void buttonNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonNextActionPerformed
		// Redraws only when a next page exists. At the last page nothing changes.
		if (setStranaNext()) {
			produceStrana(getStrana());
		}

	}//GEN-LAST:event_buttonNextActionPerformed

	private void buttonStopActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonStopActionPerformed
		if (thread != null) {
			// The interrupt wakes the thread from sleep, and its finally block puts the controls
			// back into browsing mode.
			thread.interrupt();
			thread = null;
		}
	}//GEN-LAST:event_buttonStopActionPerformed

	private void buttonPlayActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPlayActionPerformed
		// Play is enabled only outside presentation mode, so a new thread is normally started only
		// after the previous one has restored the controls.
		thread = new SlideshowThread();
		thread.start();
	}//GEN-LAST:event_buttonPlayActionPerformed
	// Variables declaration//GEN-BEGIN:variables
	private cz.teltazo.bestphotobook.client.ui.components.ToolButton buttonClose;
	private cz.teltazo.bestphotobook.client.ui.components.ToolButton buttonNext;
	private cz.teltazo.bestphotobook.client.ui.components.ToolButton buttonPlay;
	private cz.teltazo.bestphotobook.client.ui.components.ToolButton buttonPrev;
	private cz.teltazo.bestphotobook.client.ui.components.ToolButton buttonStop;
	private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldStrana;
	private cz.teltazo.bestphotobook.client.ui.components.Film film1;
	private javax.swing.JPanel jPanel1;
	private cz.teltazo.bestphotobook.client.render.VykreslovaciPanelStrana panel;
	private javax.swing.JPanel slideShowMenu;
	// End of variables declaration//GEN-END:variables
}
