/*
 * Wraps content in an undecorated dialog owned by the main creator frame, with a gradient header
 * holding a bold title label and a close button above a content area. The close button and Escape
 * on any registered component both go through fireClose, which hides the dialog and then tells the
 * content component, if it implements ActionListener. The constructor must run initControls before
 * setTitle and setIconResource, because both write into the header label created there.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.DialogDrag;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.GradientPainter;
import cz.teltazo.bestphotobook.client.ui.components.Skin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.jdesktop.swingx.JXPanel;

public class BestPhotobookDialog extends JDialog {

	private JXPanel top;
	private JPanel container;
	private FieldLabel label;
	private DailyButton buttonClose;

	private DialogDrag dialogDrag;
	private ActionListener listenerClose;
	
	public BestPhotobookDialog() {
		this("Dialog", null);
	}

	/**
	 * Runs after instance field initializers, so adapterClose already exists when initControls
	 * registers the close button for Escape.
	 */
	public BestPhotobookDialog(String title, String icon) {
		super(CreatorFrame.instance());
		initControls();
		setUndecorated(true);
		setTitle(title);
		setIconResource(icon);
	}

	private void initControls() {
		top = new JXPanel(new GridBagLayout());
		top.setBackgroundPainter(new GradientPainter(Color.WHITE,Skin.scheme()
				.getContrastColor()));

		container = new JPanel(new BorderLayout());

		label = new FieldLabel();
		label.setSkinColor("Mid");
		// Keeps the label's existing style, adds bold and grows the size by two points, so a
		// 12-point plain font becomes 14-point bold.
		label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD,label.getFont().getSize() + 2));
		
		// Hands DialogDrag the label together with this dialog as its target.
		dialogDrag = new DialogDrag(label);
		dialogDrag.setTarget(this);

		buttonClose = new DailyButton();
		buttonClose.setIconResource("gtk-close");
		buttonClose.setText(Lokalizace.get("close"));
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				fireClose(evt.getSource());
			}
		});
		registerEscapeClose(buttonClose);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		// Only the label gets horizontal weight, so it takes all spare width and keeps the close
		// button at the right edge.
		gbc.weightx = 1.0d;
		gbc.insets = new Insets(5, 5, 5, 0);
		top.add(label, gbc);

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbc.insets = new Insets(5, 0, 5, 5);
		top.add(buttonClose, gbc);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EtchedBorder());
		panel.add(top, BorderLayout.NORTH);
		panel.add(container, BorderLayout.CENTER);
		add(panel);
	}

	/**
	 * One shared listener, so every component passed to registerEscapeClose closes the dialog in
	 * the same way.
	 */
	private KeyAdapter adapterClose = new KeyAdapter() {
		@Override
		public void keyPressed(KeyEvent e) {
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				fireClose(e.getSource());
			}
		}
	};
	
	/**
	 * Escape is heard only while the registered component has keyboard focus, so components that
	 * should react must be registered one by one.
	 */
	public void registerEscapeClose(JComponent component) {
		component.addKeyListener(adapterClose);
	}
	
	/**
	 * The dialog is hidden before the listener runs; the event passes the clicked or keyed
	 * component as its source, with id 0 and command "close".
	 */
	protected void fireClose(Object src) {
		setVisible(false);
		if(listenerClose != null) {
			listenerClose.actionPerformed(new ActionEvent(src, 0, "close"));
		}
	}
	
	/**
	 * Each call adds to the center region; listenerClose changes only when the new component is an
	 * ActionListener, otherwise a previously set one is kept.
	 */
	public void setComponent(JComponent component) {
		container.add(component, BorderLayout.CENTER);
		if(component instanceof ActionListener) {
			listenerClose = (ActionListener) component;
		}
	}

	/**
	 * Overridden so the window title and the header label always show the same text.
	 */
	@Override
	public void setTitle(String title) {
		super.setTitle(title);
		label.setText(title);
	}

	public void setIconResource(String icon) {
		label.setIconResource(icon);
	}
}
