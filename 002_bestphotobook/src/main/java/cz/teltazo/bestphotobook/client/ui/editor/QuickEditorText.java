/*
 * Compact side editor for the text decoration of a selected element. It offers a text pane bound
 * both ways to the element's text, four buttons that set its horizontal or vertical alignment, and
 * a button that opens the full text editor on the same element. When an element without text is
 * assigned, the default text decoration is copied into it before the binding reads it. The binding
 * reaches the element through getEntita, so it follows whatever setEntita last stored.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceText;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class QuickEditorText extends Editor<Prvek> {

	/**
	 * Components and the binding are built first. The open-side calls then follow each alignment
	 * button's place in the vertical stack: top first, then left and center, then bottom last.
	 */
	public QuickEditorText() {
		initComponents();
		setHideOnNull(true);
		textTop.openSideBottom();
		textLeft.openSideVertical();
		textCenter.openSideVertical();
		textBottom.openSideTop();
	}

	/**
	 * Only delegates to the superclass; the ${entita.dekoraceText.text} binding reads the element
	 * through this getter.
	 */
	@Override
	public Prvek getEntita() {
		return super.getEntita();
	}

	@Override
	public void setEntita(Prvek entita) {
		// Defaults are filled only for a non-null element whose text is null or empty. With text
		// "" the default decoration is copied in; with "Hi" the element is left as it is. The
		// change multicaster is suspended only around the copy and resumed before super.setEntita,
		// so later edits go through it normally.
		if (entita != null
				&& (entita.getDekoraceText().getText() == null || entita
						.getDekoraceText().getText().isEmpty())) {
			entita.getMulticasterChange().setSuspended(true);
			EditorPrvekText.defaultText.copyto(entita.getDekoraceText(),
					false);
			entita.getMulticasterChange().setSuspended(false);
		}
		super.setEntita(entita);
	}

	private void initComponents() {
		// All bindings are collected here and activated together by bind() at the end of the
		// method, after every component exists.
		bindingGroup = new BindingGroup();

		jScrollPane1 = new JScrollPane();
		jTextPane1 = new JTextPane();
		fieldLabel2 = new FieldLabel();
		menuRotace1 = new JPanel();
		textTop = new DailyButton();
		textLeft = new DailyButton();
		textCenter = new DailyButton();
		textBottom = new DailyButton();
		dailyButton1 = new DailyButton();
		
		// Width is kept at 240, while the height may shrink from 180 to 140.
		setMinimumSize(new Dimension(240, 140));
		setPreferredSize(new Dimension(240, 180));
		getContentContainer().setLayout(new GridBagLayout());

		// ---- jTextPane1 ----
		jTextPane1.setBorder(null);
		jTextPane1.setToolTipText(Lokalizace
				.get("editor.quick.text.hint"));
		// READ_WRITE keeps the pane and the element's text in step: typing updates the element,
		// and a change to the element's text shows up in the pane.
		Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${entita.dekoraceText.text}"), jTextPane1, BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		jScrollPane1.setViewportView(jTextPane1);
		// The scroll pane sits at column 0, row 1 and spans two columns. Its weights of 1.0 give
		// it all spare width and height.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		getContentContainer().add(jScrollPane1, gridBagConstraints);

		// ---- fieldLabel2 ----
		fieldLabel2.setSkinColor("Contrast");
		fieldLabel2.setText("Text");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		getContentContainer().add(fieldLabel2, gridBagConstraints);

		// ======== menuRotace1 ========
		{
			menuRotace1.setOpaque(false);
			menuRotace1.setLayout(new BoxLayout(menuRotace1,
					BoxLayout.Y_AXIS));

			// ---- textTop ----
			textTop.setIconResource("text_top");
			textTop.setToolTipText(Lokalizace
					.get("editor.text.align.top.hint"));
			textTop.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					textTopActionPerformed(evt);
				}
			});
			menuRotace1.add(textTop);

			// ---- textLeft ----
			textLeft.setIconResource("text_left");
			textLeft.setToolTipText(Lokalizace
					.get("editor.text.align.left.hint"));
			textLeft.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					textLeftActionPerformed(evt);
				}
			});
			menuRotace1.add(textLeft);

			// ---- textCenter ----
			textCenter.setIconResource("text_center");
			textCenter.setToolTipText(Lokalizace
					.get("editor.text.align.center.hint"));
			textCenter.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					textCenterActionPerformed(evt);
				}
			});
			menuRotace1.add(textCenter);

			// ---- textBottom ----
			textBottom.setIconResource("text_bottom");
			textBottom.setToolTipText(Lokalizace
					.get("editor.text.align.bottom.hint"));
			textBottom.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					textBottomActionPerformed(evt);
				}
			});
			menuRotace1.add(textBottom);
		}
		// The alignment column goes to column 2 of the same row, right of the text area. It is
		// anchored top-right and has no weight, so it keeps its preferred size.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		getContentContainer().add(menuRotace1, gridBagConstraints);

		// ---- dailyButton1 ----
		dailyButton1.setIconResource("font");
		dailyButton1.setText(Lokalizace.get("editor.text.button"));
		dailyButton1.setToolTipText(Lokalizace
				.get("editor.quick.text.hint"));
		dailyButton1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				dailyButton1ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		getContentContainer().add(dailyButton1, gridBagConstraints);
		
		bindingGroup.bind();
	}

	/**
	 * Each alignment handler calls getEntita() without a null check, so an element must have been
	 * set. Left and center change the horizontal alignment; top and bottom change the vertical
	 * one.
	 */
	private void textLeftActionPerformed(ActionEvent evt) {
		getEntita().getDekoraceText().setZarovnaniHorizontalni(
				DekoraceText.ZarovnaniHorizontalni.LEFT);
	}

	/**
	 * A new EditorPrvekText is created on each click and opened on the element this quick editor
	 * shows.
	 */
	private void dailyButton1ActionPerformed(ActionEvent evt) {
		openAdvancedEditor(new EditorPrvekText(), getEntita());
	}

	private void textTopActionPerformed(ActionEvent evt) {
		getEntita().getDekoraceText().setZarovnaniVertikalni(
				DekoraceText.ZarovnaniVertikalni.TOP);
	}

	private void textCenterActionPerformed(ActionEvent evt) {
		getEntita().getDekoraceText().setZarovnaniHorizontalni(
				DekoraceText.ZarovnaniHorizontalni.CENTER);
	}

	private void textBottomActionPerformed(ActionEvent evt) {
		getEntita().getDekoraceText().setZarovnaniVertikalni(
				DekoraceText.ZarovnaniVertikalni.BOTTOM);
	}

	private BindingGroup bindingGroup;
	private JScrollPane jScrollPane1;
	private JTextPane jTextPane1;
	private FieldLabel fieldLabel2;
	private JPanel menuRotace1;
	private DailyButton textTop;
	private DailyButton textLeft;
	private DailyButton textCenter;
	private DailyButton textBottom;
	private DailyButton dailyButton1;
}
