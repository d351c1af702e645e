/*
 * Drives a help icon button from a numeric help node: setNode looks the node up in HelpManager,
 * enabling the button with the help title as tooltip when help exists or disabling it with "N/A"
 * when it does not. A click asks HelpManager to show the stored node.
 */
package cz.teltazo.bestphotobook.client.ui.help;

import cz.teltazo.bestphotobook.client.content.HelpManager;
import cz.teltazo.bestphotobook.client.model.Napoveda;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HelpButton extends DailyButton implements ActionListener {

    private Integer node;

    public HelpButton() {
        setIconResource("help-browser");
        setText("");
        // Starts disabled so the button cannot be clicked until setNode has found help for a node.
        setEnabled(false);
        addActionListener(this);
    }

    public Integer getNode() {
        return node;
    }

    public void setNode(Integer node) {
        this.node = node;
        //overeni existence napovedy
        try {
            Napoveda help = HelpManager.instance().getHelp(node);
            if (help == null) {
                setEnabled(false);
                setToolTipText("N/A");
            } else {
                setEnabled(true);
                setToolTipText(help.getTitle());
            }
        } catch (Throwable th) {
            // A failing lookup is only printed, so the enabled state and tooltip stay as they were
            // while the new node is already stored.
            th.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e) {
        HelpManager.instance().show(node);
    }
}
