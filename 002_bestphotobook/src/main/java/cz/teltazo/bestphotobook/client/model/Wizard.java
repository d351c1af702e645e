/*
 * Holds one wizard screen: an id, a text with %brand% replaced by the current brand when it is
 * built, two flags selecting which info panels to show, and an ordered list of WizardItem entries.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.client.CreatorMain;

import java.util.ArrayList;

public class Wizard {

	private String id;
	private String text;
	
	public Wizard(String id, String text, String info) {
		super();
		this.id = id;
		this.text = text == null ? null : text.replaceAll("%brand%", CreatorMain.instance().getBrand());
		// The field initializers run before this body, so their false defaults do not overwrite
		// the flags. For example, info "01" sets both, "1" sets only showInfo1, and null leaves
		// both false.
		if (info != null) {
			showInfo0 = info.contains("0");
			showInfo1 = info.contains("1");
		}
	}

	private boolean showInfo0 = false;
	private boolean showInfo1 = false;
	private ArrayList<WizardItem> items = new ArrayList<>();
	
	public String getId() {
		return id;
	}

	public ArrayList<WizardItem> getItems() {
		return items;
	}

	public String getText() {
		return text;
	}

	public void setItems(ArrayList<WizardItem> items) {
		this.items = items;
	}

	public boolean isShowInfo0() {
		return showInfo0;
	}

	public boolean isShowInfo1() {
		return showInfo1;
	}
}
