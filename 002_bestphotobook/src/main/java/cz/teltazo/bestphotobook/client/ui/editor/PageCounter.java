/*
 * Shows a small status grid for the open project: captions on the left and, on the right, a notice
 * icon, the current page position, a page-count bar and a fill bar. When strukturaChanged is
 * called, it reads the global project from projektSelector1 and refreshes the position text and
 * the page bar. The notice icon is not set by the listener; it comes through a binding to
 * global.pocetStranIkona. stranaChanged and hrbetChanged do nothing.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class PageCounter extends DarkPanel implements ProjektChangeListener{


    /**
     * Both counts are read from the global project on every call. The position is shown 1-based:
     * index 0 in a 12-page project gives "Page 1 of 12". When there is no aktualniStrana, the
     * position text is cleared.
     */
    @Override
    public void strukturaChanged() {
        int pocetStran = projektSelector1.getGlobal().getStrany().size();
        int maxStran = projektSelector1.getGlobal().getVazba().getMaxStran();

        if (projektSelector1.getGlobal().getAktualniStrana()==null)
            position.setText("");
        else {
            int index = projektSelector1.getGlobal().getAktualniStrana().getIndex();
            position.setText("Page " + (index+1) + " of " + pocetStran);
        }

        //// strany
        pages.setMaximum(maxStran);
        pages.setValue(pocetStran);
        // With stringPainted on, this string replaces the default percentage, so the bar reads
        // "12" rather than "50%".
        pages.setString(String.valueOf(pocetStran));
        pages.setToolTipText("Shows page count. Maximum: " + maxStran);
        //// fill
        fill.setToolTipText("Shows project fill, the usage of ...");

    }


    /**
     * These two notifications are accepted but ignored; only structure changes refresh this panel.
     */
    @Override
    public void stranaChanged(){};
    @Override
    public void hrbetChanged(){};


    public PageCounter() {
        initComponents();
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();
        // projektSelector1 supplies the global project both to strukturaChanged and to the notice
        // binding.
        projektSelector1 = new ProjektSelector();
        fieldLabel1 = new FieldLabel();
        fieldLabel2 = new FieldLabel();
        fieldLabel3 = new FieldLabel();
        fieldLabel4 = new FieldLabel();
        notice = new FieldLabel();
        position = new FieldLabel();
        pages = new JProgressBar();
        fill = new JProgressBar();

        setMinimumSize(new java.awt.Dimension(80, 100));
        setPreferredSize(new java.awt.Dimension(140, 120));
        setLayout(new java.awt.GridBagLayout());

        fieldLabel1.setText(Lokalizace.get("status"));
        fieldLabel1.setPreferredSize(new Dimension(50, 17));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The caption column is anchored EAST and the value column WEST with weightx 1, so any
        // extra width goes to the values.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(fieldLabel1, gridBagConstraints);

        fieldLabel2.setText(Lokalizace.get("editor.counter.position"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(fieldLabel2, gridBagConstraints);

        fieldLabel3.setText(Lokalizace.get("editor.counter.pages"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(fieldLabel3, gridBagConstraints);

        fieldLabel4.setText(Lokalizace.get("editor.counter.fill"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(fieldLabel4, gridBagConstraints);

        // The binding below drives only the icon, so this placeholder text is not changed by it.
        notice.setText("<notice>");
        notice.setMinimumSize(new Dimension(20,20));
        notice.setPreferredSize(new Dimension(20,20));

        // The icon resource of notice follows ${global.pocetStranIkona} on projektSelector1.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, projektSelector1, ELProperty.create("${global.pocetStranIkona}"), notice, BeanProperty.create("iconResource"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(notice, gridBagConstraints);

        // This placeholder stays until the first strukturaChanged call overwrites or clears it.
        position.setText("<position>");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(position, gridBagConstraints);

        // An empty string with stringPainted true keeps the bar from showing a percentage before
        // any count arrives.
        pages.setString("");
        pages.setStringPainted(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(pages, gridBagConstraints);

        // The fill bar starts the same way, with an empty string and no percentage shown.
        fill.setString("");
        fill.setStringPainted(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(fill, gridBagConstraints);

        // The notice binding takes effect only from this call on.
        bindingGroup.bind();
    }

    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel2;
    private FieldLabel fieldLabel3;
    private FieldLabel fieldLabel4;

    private FieldLabel notice;
    private JProgressBar pages;
    private FieldLabel position;
    private JProgressBar fill;

    private ProjektSelector projektSelector1;
    private BindingGroup bindingGroup;
}
