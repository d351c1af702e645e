package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaChangeListener;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Komponenta zobrazujici jeden {@link Vykreslovac vykreslovac} a jeho entitu.
 * <p>
 * With a {@link VykreslovaciManazer manager} the renderer's buffer is drawn and a new render is
 * requested from the manager whenever the buffer is missing, dirty or of another size; the
 * renderer then reports {@link #bufferPainted()} and the panel repaints. Without a manager, or
 * when the renderer has no entity (calibration, placeholders, {@link VykreslovacImage}), the
 * renderer paints straight into the component.
 * </p>
 * A mouse click fires an {@link EntitaSelectionEvent} with the renderer's entity, the mouse event
 * and this panel to the element selection listeners.
 */
@SuppressWarnings("serial")
public class VykreslovaciPanel extends JPanel implements EntitaChangeListener, EntitaSelectionListener, VykreslovacListener {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private Vykreslovac vykreslovac;
	/** Entita, na jejiz zmeny je panel prihlasen spolu s vykreslovacem. */
	private Entita sledovanaEntita;
	private VykreslovaciManazer vykreslovaciManager;
	private ImageQuality quality;
	private final List<EntitaSelectionListener> elementSelectionListeners = new CopyOnWriteArrayList<EntitaSelectionListener>();

	public VykreslovaciPanel() {
		// Areas the renderer leaves uncovered show what lies beneath.
		setOpaque(false);
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				Vykreslovac v = vykreslovac;
				// Placeholders without an entity select nothing.
				if (v == null || v.getEntita() == null) {
					return;
				}
				fireElementSelected(new EntitaSelectionEvent(v.getEntita(), e, VykreslovaciPanel.this));
			}
		});
	}

	public Vykreslovac getVykreslovac() {
		return vykreslovac;
	}

	/**
	 * Moves the panel's buffer listener and entity change listener from the old renderer to the new
	 * one and hands it the panel's quality. Null leaves the panel empty.
	 */
	public void setVykreslovac(Vykreslovac vykreslovac) {
		Vykreslovac old = this.vykreslovac;
		if (old != null) {
			old.getMulticaster().removeListener(this);
		}
		if (sledovanaEntita != null) {
			sledovanaEntita.removeEntitaChangeListener(this);
			sledovanaEntita = null;
		}
		this.vykreslovac = vykreslovac;
		if (vykreslovac != null) {
			if (quality != null) {
				vykreslovac.setQuality(quality);
			}
			vykreslovac.getMulticaster().addListener(this);
			sledovanaEntita = vykreslovac.getEntita();
			if (sledovanaEntita != null) {
				sledovanaEntita.addEntitaChangeListener(this);
			}
		}
		repaint();
	}

	public ImageQuality getQuality() {
		return quality;
	}

	/**
	 * The quality is kept for renderers set later and applied to the current one, which then has
	 * to render again.
	 */
	public void setQuality(ImageQuality quality) {
		this.quality = quality;
		Vykreslovac v = vykreslovac;
		if (v != null) {
			v.setQuality(quality);
			v.setDirty();
		}
		repaint();
	}

	public VykreslovaciManazer getVykreslovaciManager() {
		return vykreslovaciManager;
	}

	public void setVykreslovaciManager(VykreslovaciManazer vykreslovaciManager) {
		this.vykreslovaciManager = vykreslovaciManager;
		repaint();
	}

	public void addElementSelectionListener(EntitaSelectionListener l) {
		elementSelectionListeners.add(l);
	}

	public void removeElementSelectionListener(EntitaSelectionListener l) {
		elementSelectionListeners.remove(l);
	}

	protected void fireElementSelected(EntitaSelectionEvent event) {
		for (EntitaSelectionListener l : elementSelectionListeners) {
			l.entitaSelected(event);
		}
	}

	/*************************************************************************************************************/

	/**
	 * The entity changed: the buffer no longer matches it.
	 */
	@Override
	public void entitaChanged() {
		Vykreslovac v = vykreslovac;
		if (v != null) {
			v.setDirty();
		}
		repaint();
	}

	/**
	 * The selection is drawn over the buffer (paintExtra), so a repaint is enough.
	 */
	@Override
	public void entitaSelected(EntitaSelectionEvent event) {
		repaint();
	}

	@Override
	public void bufferPainted() {
		repaint();
	}

	/*************************************************************************************************************/

	/**
	 * Part of the panel the renderer paints into; the whole panel here.
	 */
	protected Rectangle getOblastVykreslovace() {
		return new Rectangle(0, 0, getWidth(), getHeight());
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Vykreslovac v = vykreslovac;
		if (v == null) {
			return;
		}
		Rectangle oblast = getOblastVykreslovace();
		if (oblast.width < 1 || oblast.height < 1) {
			return;
		}
		// Renderers may dispose the graphics they get, so each gets its own copy.
		Graphics2D g2 = (Graphics2D) g.create(oblast.x, oblast.y, oblast.width, oblast.height);
		try {
			paintVykreslovac(g2, v, oblast.getSize());
		} finally {
			g2.dispose();
		}
	}

	protected void paintVykreslovac(Graphics2D g2, Vykreslovac v, Dimension rozmery) {
		VykreslovaciManazer manager = vykreslovaciManager;
		if (manager != null && v.getEntita() != null) {
			if (!v.paintBuffered(g2, rozmery)) {
				manager.request(v);
			}
		} else {
			v.paintImmediate(g2, rozmery);
		}
	}

}
