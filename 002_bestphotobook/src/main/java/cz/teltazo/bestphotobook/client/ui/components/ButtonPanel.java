/*
 * Transparent strip that lays out buttons built from actions in one FormLayout row, appending a
 * column per button and telling neighbouring buttons which of their sides join another button.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel
{
    private FormLayout formLayout;
    private BoxLayout boxLayout;
    private LinkedList<AbstractButton> buttons;

    public ButtonPanel()
    {
	setOpaque(false);
	buttons = new LinkedList<AbstractButton>();
	formLayout = new FormLayout();
	formLayout.appendRow(RowSpec.decode("d"));
	setLayout(formLayout);
    }

    public void addAction(CreatorAction action)
    {
	AbstractButton button = action.createToolButton();
	button.setPreferredSize(new Dimension(36, 24));

	// With three buttons the first ends open right, the second open on both sides and the third
	// open left; the first button added gets no open call.
	if (buttons.size() == 1)
	{
	    buttons.getLast().openSideRight();
	    button.openSideLeft();
	}
	else
	    if (buttons.size() > 1)
	    {
		buttons.getLast().openSideHorizontal();
		button.openSideLeft();
	    }

	buttons.add(button);

	formLayout.appendColumn(ColumnSpec.decode("d"));
	// The column index equals the new count, so the nth button goes into the column appended just
	// before.
	add(button, new CellConstraints(buttons.size(), 1));
    }
}
