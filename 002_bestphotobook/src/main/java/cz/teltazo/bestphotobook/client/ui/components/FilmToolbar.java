/*
 * Builds a row of four selection buttons, all, odd, even and none, with localized labels and
 * tooltips, followed by an empty panel that callers can fill through getPanel. The toolbar holds
 * no selection logic itself; callers attach a listener to each button through the
 * addActionListener methods. The odd and even buttons are shown only in advanced mode, which the
 * constructor switches off.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class FilmToolbar extends JPanel {

    private DailyButton all;
    private DailyButton none;
    private DailyButton even;
    private DailyButton odd;
    private JPanel panel = new JPanel();

    private boolean advanced;

    public FilmToolbar() {
        
        all = new DailyButton();
        odd = new DailyButton();
        even = new DailyButton();
        none = new DailyButton();

        setOpaque(false);
        setLayout(new GridBagLayout());

        all.setIconResource("gtk-add");
        all.setText(Lokalizace.get("film.selectall"));
        all.setToolTipText(Lokalizace.get("film.selectall.hint"));
        add(all, new GridBagConstraints());

        odd.setIconResource("gtk-odd");
        odd.setText(Lokalizace.get("film.selectodd"));
        odd.setToolTipText(Lokalizace.get("film.selectodd.hint"));
        add(odd, new GridBagConstraints());

        even.setIconResource("gtk-even");
        even.setText(Lokalizace.get("film.selecteven"));
        even.setToolTipText(Lokalizace.get("film.selecteven.hint"));
        add(even, new GridBagConstraints());

        none.setIconResource("gtk-dialog-error");
        none.setText(Lokalizace.get("film.selectnone"));
        none.setToolTipText(Lokalizace.get("film.selectnone.hint"));
        add(none, new GridBagConstraints());

        panel.setOpaque(false);
        // Each component gets fresh default constraints, so the components fall into one row in
        // the order they are added, with this panel last.
        add(panel, new GridBagConstraints());

        // The first button, the two middle ones and the last one receive different side settings
        // that match their place in the row.
        all.openSideRight();
        odd.openSideHorizontal();
        even.openSideHorizontal();
        none.openSideLeft();

        setAdvanced(false);
    }

    public boolean isAdvanced() {
        return advanced;
    }

    /**
     * Only toggles the visibility of odd and even; all and none stay visible in both modes.
     */
    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
        odd.setVisible(advanced);
        even.setVisible(advanced);
    }

    public JPanel getPanel() {
        return panel;
    }

    public void addActionListenerAll(ActionListener l) {
        all.addActionListener(l);
    }

    public void addActionListenerOdd(ActionListener l) {
        odd.addActionListener(l);
    }

    public void addActionListenerEven(ActionListener l) {
        even.addActionListener(l);
    }

    public void addActionListenerNone(ActionListener l) {
        none.addActionListener(l);
    }

    /**
     * Appends the text to the tooltips of all, odd and even but not none; each call appends again,
     * so repeated calls accumulate.
     */
    public void addHintText(String text) {
        addHintText(all, text);
        addHintText(odd, text);
        addHintText(even, text);
    }

    private void addHintText(JComponent comp, String text) {
        comp.setToolTipText(comp.getToolTipText() + " " + text);
    }

    private void initComponents() {
    }
}
