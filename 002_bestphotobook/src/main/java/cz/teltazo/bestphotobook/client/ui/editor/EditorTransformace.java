package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Barva;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaChangeListener;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.operace.Orez;
import cz.teltazo.bestphotobook.client.model.operace.TransformaceSupport;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.utils.OrezUtils;
import cz.teltazo.utils.image.TransformaceObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Larger editor of the photo in a field (Prvek) or of a page background (PozadiEntita): crop
 * position by dragging, zoom between the limits of the crop, rotation, flips, the adjustments
 * (brightness, contrast, sharpness, greyscale, sepia) and a reset of the transformation. Other
 * entities, a field without a photo and a colour background have nothing to transform, so the
 * controls stay disabled.
 */
public class EditorTransformace extends AdvancedEditor<Entita> implements EntitaChangeListener {

	private FieldLabel fieldLabel1;
	private EntitaPozicePanel pozicePanel;
	private JPanel menuRotace;
	private DailyButton rotateRight;
	private DailyButton rotatelLeft;
	private DailyButton flipHorizontal;
	private DailyButton flipVertical;
	private DailyButton reset;
	private FieldLabel fieldLabelZoom;
	private IntegerSlider zoomSlider;
	private FieldLabel zoomProcenta;
	private QualityInfo qualityInfo1;
	private IntegerSlider jasSlider;
	private IntegerSlider kontrastSlider;
	private IntegerSlider ostrostSlider;
	private JCheckBox cernobila;
	private JCheckBox sepie;

	/**
	 * Set while the slider is moved by this editor, so only the user's moves change the zoom.
	 */
	private boolean nastavujiZoom = false;

	/**
	 * Set while the adjustment controls are filled from the entity, so that only the user's changes
	 * are written to the photo.
	 */
	private boolean nastavujiUpravy = false;

	public EditorTransformace() {
		initComponents();
		pozicePanel.setQuality(ImageQuality.PRACOVNI);
		zoomSlider.setFieldVisible(false);
		zoomSlider.addPropertyChangeListener("value", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				zoomSliderChanged();
			}
		});
		rotateRight.openSideBottom();
		rotatelLeft.openSideVertical();
		flipHorizontal.openSideVertical();
		flipVertical.openSideVertical();
		reset.openSideTop();
		setEntita(null);
	}

	/**
	 * Moves the change listener from the old entity to the new one and reloads the zoom limits.
	 */
	@Override
	public void setEntita(Entita entita) {
		if (getEntita() != null) {
			getEntita().removeEntitaChangeListener(this);
		}
		super.setEntita(entita);
		pozicePanel.setEntita(entita);
		boolean enabled = isTransformovatelna(entita);
		pozicePanel.setVisible(enabled);
		for (Component c : menuRotace.getComponents()) {
			c.setEnabled(enabled);
		}
		zoomSlider.setEnabled(enabled);
		jasSlider.setEnabled(enabled);
		kontrastSlider.setEnabled(enabled);
		ostrostSlider.setEnabled(enabled);
		cernobila.setEnabled(enabled);
		sepie.setEnabled(enabled);
		if (entita != null) {
			entita.addEntitaChangeListener(this);
		}
		if (enabled) {
			obnovZoom();
		}
		entitaChanged();
	}

	/**
	 * A field with a photo, or a background showing a photo or a content image.
	 */
	static boolean isTransformovatelna(Entita entita) {
		if (entita instanceof Prvek) {
			return ((Prvek) entita).getFotka() != null;
		}
		if (entita instanceof PozadiEntita) {
			Entita obsah = ((PozadiEntita) entita).getEntita();
			return obsah != null && !(obsah instanceof Barva);
		}
		return false;
	}

	/**
	 * Zoom limits in thousandths: the largest crop that still fits the image, the smallest a fifth
	 * of it, as Orez sets them for fields. A background computes the largest crop the same way
	 * PozadiEntita.resetZoom does, including the spread over two pages.
	 */
	private int getMaxZoom() {
		if (getEntita() instanceof Prvek) {
			return Orez.getMaxZoom((Prvek) getEntita(), ImageQuality.PRACOVNI);
		}
		PozadiEntita pozadi = (PozadiEntita) getEntita();
		BufferedImage i = pozadi.getImage(ImageQuality.PRACOVNI);
		Dimension obrazek = new Dimension(i.getWidth(), i.getHeight());
		if (pozadi.isDvoustrana()) {
			return OrezUtils.getMaxZoom(obrazek, new Dimension(pozadi.getRozmery(ImageQuality.PRACOVNI).width * 2
				+ pozadi.getStrana().getSpadVnejsi() * 2, pozadi.getRozmery(ImageQuality.TISK).height),
				OrezUtils.getZoomJednotka(pozadi.getRozmery(ImageQuality.TISK).width, i.getWidth()));
		}
		return OrezUtils.getMaxZoom(obrazek, pozadi.getRozmery(ImageQuality.TISK));
	}

	private Integer getZoom() {
		if (getEntita() instanceof Prvek) {
			return ((Prvek) getEntita()).getTransformaceOrez().getZoom();
		}
		return ((PozadiEntita) getEntita()).getZoom();
	}

	/**
	 * Sets the slider range and value from the entity without changing the entity.
	 */
	private void obnovZoom() {
		nastavujiZoom = true;
		try {
			int max = getMaxZoom();
			zoomSlider.setMinimum(max / 5);
			zoomSlider.setMaximum(max);
			zoomSlider.setValue(getZoom() == null ? max : getZoom());
		} catch (Exception ex) {
			log.error("Error reading zoom", ex);
		} finally {
			nastavujiZoom = false;
		}
	}

	/**
	 * The new zoom goes through EntitaPozicePanel.change, which keeps the crop inside the image.
	 */
	private void zoomSliderChanged() {
		if (nastavujiZoom || !isTransformovatelna(getEntita()) || zoomSlider.getValue() == null) {
			return;
		}
		EntitaPozicePanel.change(zoomSlider.getValue(), null, null, getEntita());
	}

	/**
	 * Refreshes the zoom text, the quality stars and the position view.
	 */
	@Override
	public void entitaChanged() {
		Double kvalita = null;
		String procenta = " ";
		if (isTransformovatelna(getEntita())) {
			try {
				if (getEntita() instanceof Prvek) {
					Orez orez = ((Prvek) getEntita()).getTransformaceOrez();
					kvalita = orez.getKvalita();
					procenta = orez.getZoomProcenta();
				} else {
					PozadiEntita pozadi = (PozadiEntita) getEntita();
					kvalita = pozadi.getKvalita();
					procenta = Math.round(pozadi.getRealZoom() * 100) + " %";
				}
			} catch (Exception ex) {
				log.error("Error reading transformation", ex);
			}
		}
		qualityInfo1.setQuality(kvalita);
		zoomProcenta.setText(procenta);
		obnovUpravy();
		pozicePanel.repaint();
	}

	/**
	 * Shows the photo's brightness, contrast, sharpness, greyscale and sepia (also after an undo).
	 */
	private void obnovUpravy() {
		if (!isTransformovatelna(getEntita())) {
			return;
		}
		nastavujiUpravy = true;
		try {
			TransformaceObject t = getTransformaceSupport().getTransformace();
			jasSlider.setValue(t.getBrightness());
			kontrastSlider.setValue(t.getContrast());
			ostrostSlider.setValue(t.getConvolution());
			cernobila.setSelected(t.isGrayscale());
			sepie.setSelected(t.isSepia());
		} finally {
			nastavujiUpravy = false;
		}
	}

	/**
	 * Writes the adjustment controls to the photo; each setter fires its change, which redraws the
	 * field and records the step in the history.
	 */
	private void upravyChanged() {
		if (nastavujiUpravy || !isTransformovatelna(getEntita())) {
			return;
		}
		TransformaceObject t = getTransformaceSupport().getTransformace();
		if (jasSlider.getValue() != null && jasSlider.getValue() != t.getBrightness()) {
			t.setBrightness(jasSlider.getValue());
		}
		if (kontrastSlider.getValue() != null && kontrastSlider.getValue() != t.getContrast()) {
			t.setContrast(kontrastSlider.getValue());
		}
		if (ostrostSlider.getValue() != null && ostrostSlider.getValue() != t.getConvolution()) {
			t.setConvolution(ostrostSlider.getValue());
		}
		if (cernobila.isSelected() != t.isGrayscale()) {
			t.setGrayscale(cernobila.isSelected());
		}
		if (sepie.isSelected() != t.isSepia()) {
			t.setSepia(sepie.isSelected());
		}
	}

	/**
	 * A slider of one adjustment, -100..100 % with 0 in the middle, in the given row.
	 */
	private IntegerSlider addUprava(String klic, int radek) {
		FieldLabel label = new FieldLabel();
		label.setText(Lokalizace.get(klic));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = radek;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(label, gridBagConstraints);

		IntegerSlider slider = new IntegerSlider();
		slider.setMinimum(-100);
		slider.setMaximum(100);
		slider.setValue(0);
		slider.addPropertyChangeListener("value", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				upravyChanged();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = radek;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(slider, gridBagConstraints);
		return slider;
	}

	private JCheckBox addFiltr(JPanel panel, String klic) {
		JCheckBox box = new JCheckBox(Lokalizace.get(klic));
		box.setOpaque(false);
		box.setForeground(new Color(238, 238, 238));
		box.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				upravyChanged();
			}
		});
		panel.add(box);
		return box;
	}

	private TransformaceSupport getTransformaceSupport() {
		return (TransformaceSupport) getEntita();
	}

	/**
	 * Like the quick editors: rotation resets the zoom, so the limits are read again; flips keep
	 * it.
	 */
	private void rotateRightActionPerformed(ActionEvent evt) {
		getTransformaceSupport().getTransformace().rotateRight();
		getTransformaceSupport().resetZoom();
		obnovZoom();
	}

	private void rotatelLeftActionPerformed(ActionEvent evt) {
		getTransformaceSupport().getTransformace().rotateLeft();
		getTransformaceSupport().resetZoom();
		obnovZoom();
	}

	private void flipHorizontalActionPerformed(ActionEvent evt) {
		getTransformaceSupport().getTransformace().flipHorizontal();
	}

	private void flipVerticalActionPerformed(ActionEvent evt) {
		getTransformaceSupport().getTransformace().flipVertical();
	}

	/**
	 * Back to the untransformed image with the whole crop, position 0,0 and the largest zoom.
	 */
	private void resetActionPerformed(ActionEvent evt) {
		getTransformaceSupport().getTransformace().resetDefaults();
		getTransformaceSupport().resetZoom();
		obnovZoom();
	}

	private DailyButton addTlacitko(DailyButton button, String icon, String hint) {
		button.setIconResource(icon);
		button.setToolTipText(Lokalizace.get(hint));
		menuRotace.add(button);
		return button;
	}

	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents() {
		fieldLabel1 = new FieldLabel();
		pozicePanel = new EntitaPozicePanel();
		menuRotace = new JPanel();
		rotateRight = new DailyButton();
		rotatelLeft = new DailyButton();
		flipHorizontal = new DailyButton();
		flipVertical = new DailyButton();
		reset = new DailyButton();
		fieldLabelZoom = new FieldLabel();
		zoomSlider = new IntegerSlider();
		zoomProcenta = new FieldLabel();
		qualityInfo1 = new QualityInfo();

		setEditorNazev(Lokalizace.get("editor.transform.title"));
		setFillX(true);
		setFillY(true);
		setIconResource("transform");
		setButtonCloseEnabled(true);
		setPreferredSize(new Dimension(600, 500));
		getContentContainer2().setLayout(new GridBagLayout());

		fieldLabel1.setSkinColor("Contrast");
		fieldLabel1.setText(Lokalizace.get("editor.field.position"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(fieldLabel1, gridBagConstraints);

		pozicePanel.setToolTipText(Lokalizace.get("editor.quick.field.hint"));
		pozicePanel.setPreferredSize(new Dimension(480, 360));
		// The position view takes all spare space; the buttons keep their size beside it.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(pozicePanel, gridBagConstraints);

		menuRotace.setOpaque(false);
		menuRotace.setLayout(new BoxLayout(menuRotace, BoxLayout.Y_AXIS));
		addTlacitko(rotateRight, "object-rotate-right", "rotate.right.hint").addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rotateRightActionPerformed(evt);
			}
		});
		addTlacitko(rotatelLeft, "object-rotate-left", "rotate.left.hint").addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rotatelLeftActionPerformed(evt);
			}
		});
		addTlacitko(flipHorizontal, "object-flip-horizontal", "flip.horizontal.hint").addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				flipHorizontalActionPerformed(evt);
			}
		});
		addTlacitko(flipVertical, "object-flip-vertical", "flip.vertical.hint").addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				flipVerticalActionPerformed(evt);
			}
		});
		addTlacitko(reset, "gtk-refresh", "editor.transform.reset.hint").addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resetActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		getContentContainer2().add(menuRotace, gridBagConstraints);

		fieldLabelZoom.setText(Lokalizace.get("editor.transform.zoom"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(fieldLabelZoom, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(zoomSlider, gridBagConstraints);

		zoomProcenta.setPreferredSize(new Dimension(60, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentContainer2().add(zoomProcenta, gridBagConstraints);

		jasSlider = addUprava("editor.transform.brightness", 3);
		kontrastSlider = addUprava("editor.transform.contrast", 4);
		ostrostSlider = addUprava("editor.transform.sharpness", 5);

		JPanel filtry = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		filtry.setOpaque(false);
		cernobila = addFiltr(filtry, "editor.transform.greyscale");
		sepie = addFiltr(filtry, "editor.transform.sepia");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(filtry, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		getContentContainer2().add(qualityInfo1, gridBagConstraints);
	}// </editor-fold>//GEN-END:initComponents

}
