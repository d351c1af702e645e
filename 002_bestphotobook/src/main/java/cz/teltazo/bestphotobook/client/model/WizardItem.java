/*
 * Base for wizard entries, each of which turns its stored text into a Swing component when asked.
 * The constructor resolves %brand%, and for two brand values a %brand.helpline% placeholder; other
 * brands leave the helpline placeholder as it is. The subclasses build a step header, an HTML
 * label or one of three button kinds, while BR gives no component.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.components.ToolButton;

import java.awt.Dimension;

import javax.swing.JComponent;

public abstract class WizardItem {

	private String text;

	public WizardItem(String text) {
		super();
		// A null text stays null.
		if (text != null) {
			text = text.replaceAll("%brand%", CreatorMain.instance().getBrand());
			if (CreatorMain.instance().getBrand().equals("BestPhotobook"))
				text = text.replaceAll("%brand.helpline%", "helpline@photobook-one.example");
			if (CreatorMain.instance().getBrand().equals("FotoKnihaSK"))
				text = text.replaceAll("%brand.helpline%", "helpline@photobook-two.example");
		}
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public abstract JComponent getComponent();

	public static class BR extends WizardItem {

		public BR() {
			// The component is null, so callers must handle it before adding it to a layout.
			super("");
		}

		@Override
		public JComponent getComponent() {
			return null;
		}
	}

	public static class Step extends WizardItem {

		private int step;

		public Step(String text, int step) {
			super(text);
			this.step = step;
		}

		@Override
		public JComponent getComponent() {
			EyeHeader eye = new EyeHeader(28);
			// The image resource is the step number as a string; for example, step 2 gives "2".
			eye.setImageResource(String.valueOf(step));
			eye.setText(getText());
			return eye;
		}
	}
	
	public static class Line extends WizardItem {
		
		public Line(String text) {
			super(text);
		}
		
		protected JComponent getField() {
			int size = 12;
			
			FieldLabel field = new FieldLabel();
			field.setForeground(Skin.scheme().getLightColor());
			field.setFont(field.getFont().deriveFont((float) size));
			// Newlines become <br> inside an HTML wrapper; for example, "a\nb" becomes
			// "<html><body>a<br>b</body></html>".
			String html = "<html><body>" + getText().replaceAll("\n", "<br>") + "</body></html>";
			field.setText(html);
			return field;
		}
		
		public JComponent getComponent() {
			return getField();
		}
	}
	
	protected static abstract class Button extends WizardItem {
		
		private String icon;

		Button(String text, String icon) {
			super(text);
			this.icon = icon;
		}
		
		public String getIcon() {
			return icon;
		}
		
		/**
		 * Removes only the first mouse listener and the first mouse-motion listener. If either
		 * array is empty, the index error is swallowed, and a mouse listener already removed stays
		 * removed.
		 */
		protected void fixListeners(JComponent c) {
			// odebrani prvniho mouse a mouse motion listeneru komponenty
			try {
				c.removeMouseListener(c.getMouseListeners()[0]);
				c.removeMouseMotionListener(c.getMouseMotionListeners()[0]);
			} catch (Exception ex) {}
		}
	}
	
	public static class Button1 extends Button {
		
		public Button1(String text, String icon) {
			super(text, icon);
		}
		
		@Override
		public JComponent getComponent() {
			DailyButton button = new DailyButton();
			fixListeners(button);
			// The brand-substituted text is used as a Lokalizace key, not shown as it stands.
			button.setText(Lokalizace.get(getText()));
			button.setIconResource(getIcon());
			return button;
		}
	}
	
	public static class Button2 extends Button {
		
		public Button2(String text, String icon) {
			super(text, icon);
		}
		
		@Override
		public JComponent getComponent() {
			BigButton button = new BigButton();
			fixListeners(button);
			button.setText(Lokalizace.get(getText()));
			button.setIconResource(getIcon());
			return button;
		}
	}
	
	public static class Button3 extends Button {
		
		public Button3(String text, String icon) {
			super(text, icon);
		}
		
		@Override
		public JComponent getComponent() {
			ToolButton button = new ToolButton();
			fixListeners(button);
			// This button kind gets a fixed preferred size of 100 by 34, unlike the other two.
			button.setPreferredSize(new Dimension(100, 34));
			button.setText(Lokalizace.get(getText()));
			button.setIconResource(getIcon());
			return button;
		}
	}
}
