/*
 * Builds an editable form from an Anotace, one label and text field per key, and writes a field's
 * text back into the annotation when that field fires its action. setAnotace detaches the old
 * fields' listeners and then rebuilds the form. The form is reachable through getPanel or shown in
 * the lazily created scroll pane, which setAnotace keeps pointed at the newest form.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Anotace;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.TextField;
import cz.teltazo.utils.swing.FormFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXPanel;

public class QuickEditorAnotace extends JXPanel {

    /**
     * Annotation being shown; null until the first non-null setAnotace or after setting null.
     */
    Anotace anotace;
    JPanel panel;
    JScrollPane scrollPane;

    public QuickEditorAnotace() {
        setLayout(new BorderLayout());
        setOpaque(false);
    }

    public Anotace getAnotace() {
        return anotace;
    }

    public void setAnotace(Anotace anotaceNew) {
        // Old fields are detached first so edits in a discarded form stop reaching the previous
        // annotation; this runs only if a previous annotation existed.
        if (panel != null) {
            for (Component component : panel.getComponents()) {
                if (component instanceof JTextField && anotace != null) {
                    TextField field = (TextField) component;
                    field.removeActionListeners();
                }
            }
        }

        this.anotace = anotaceNew;
        // With null the method returns here, leaving the old panel and scroll view in place but
        // without listeners.
        if (anotace == null) {
            return;
        }

        // Formular
        FormFactory formFactory = new FormFactory("p,p:grow", "p");
        formFactory.setGapHorizontal(2);
        formFactory.setGapVertical(2);
        Locale locale = Lokalizace.instance().getLocale();

        // Anotace
        for (String key : anotace.keys()) {
            String value = anotace.get(key);
            // Labels come from the annotation for the current UI locale, while the key serves as
            // both the field's action command and the listener's target key.
            FieldLabel label = new FieldLabel(anotace.getLabel(locale, key));
            TextField field = new TextField(value);
            field.setActionCommand(key);
            field.addActionListener(new AnotaceListener(anotace, key));
            formFactory.addRowGap(label, field);
        }
        panel = formFactory.getPanel();
        panel.setOpaque(false);
        // Only an existing scroll pane is updated; one created later picks up the current panel in
        // getScrollPane.
        if (scrollPane != null) {
            scrollPane.setViewportView(panel);
        }
    }

    public JPanel getPanel() {
        return panel;
    }

    /**
     * Created lazily. Its first view is the built form if there is one, else this panel itself, and each later setAnotace swaps in the
     * new form.
     */
    public JScrollPane getScrollPane() {
        if (scrollPane == null) {
            scrollPane = new JScrollPane(panel != null ? panel : this);
            scrollPane.setOpaque(false);
            scrollPane.getViewport().setOpaque(false);
            scrollPane.setBorder(null);
        }
        return scrollPane;
    }

    public static class AnotaceListener implements ActionListener {

        Anotace ano;
        String key;

        public AnotaceListener(Anotace ano, String key) {
            this.ano = ano;
            this.key = key;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Events from other source types are ignored; a TextField's whole text is stored under
            // the key and then fireChanged is called on the annotation.
            if (e.getSource() instanceof TextField) {
                String text = ((TextField) e.getSource()).getText();
                ano.put(key, text);
                ano.fireChanged();
            }
        }
    }
}
