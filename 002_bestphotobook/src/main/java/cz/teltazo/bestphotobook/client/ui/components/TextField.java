/*
 * Extends a Swing text field so that every change to its document is reported to its
 * ActionListeners as an action event, letting listeners react to each edit rather than only to
 * Enter.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TextField extends JTextField {

    public TextField() {
        this(null);
    }

    public TextField(String text) {
        super(text);
        // Insert, remove and attribute changes all fire an action, so one edit can produce several
        // events; a replacement that removes and then inserts fires two.
        getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                fireActionPerformed();
            }
            @Override
            public void removeUpdate(DocumentEvent e) {
                fireActionPerformed();
            }
            @Override
            public void changedUpdate(DocumentEvent e) {
                fireActionPerformed();
            }

        });
    }

    public void documentChanged(DocumentEvent e) {
        fireActionPerformed();
    }
    
    public void removeActionListeners() {        
        for (ActionListener actionListener : getActionListeners()) {
            removeActionListener(actionListener);
        }
    }

}
