/*
 * Panel with a label and a combo box for choosing one content category, or none. The combo's items
 * come from getKategorie through a Beans Binding on the "kategorie" property. The renderer shows
 * each category's localized name, and the localized "all" text for the null entry. Each selection,
 * made in the combo or through setSelected, is passed to the registered KategorieFiltrListener
 * objects as the chosen category or null.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.utils.LokalizaceUtils;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KategorieFiltr extends JPanel {
    protected Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Last chosen category; null means no category filter.
     */
    private KategorieVO selected;

    /**
     * Builds the list on the first read and caches it. It copies the categories from
     * ContentManager, sorts them by localized name and puts null first, so later reads return the
     * same list.
     */
    public List<KategorieVO> getKategorie() {
        if (kategorie==null)
        {
            kategorie = new ArrayList<KategorieVO>(ContentManager.instance().getKategorie());
            Collections.sort(kategorie, new Comparator<KategorieVO>() {
                public int compare(KategorieVO o1, KategorieVO o2) {
                    try {
                        return LokalizaceUtils.string(o1.getNazevLocal()).compareTo(LokalizaceUtils.string(o2.getNazevLocal()));
                    }
                    catch (Exception ex)
                    {
                        // Two names that cannot be compared count as equal, so one bad entry does
                        // not abort the sort.
                        return 0;
                    }
                }
            });
            // Index 0 holds null, which the renderer shows as the all-categories item and which
            // selects no filter.
            kategorie.add(0, null);
        }
        return kategorie;
    }

    /**
     * Cached, sorted item list; null until getKategorie first runs.
     */
    private List<KategorieVO> kategorie;

    public KategorieFiltr() {
        initComponents();
        // Sets the text by item type: a category shows its localized name, and anything else,
        // including the leading null, shows the localized all text.
        this.jComboBox1.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                if (value != null && value instanceof KategorieVO) {
                    setText(LokalizaceUtils.string(((KategorieVO)value).getNazevLocal()));
                } else {
                    setText(Lokalizace.get("common.all"));
                }
                return this;
            }
        });
    }

    public KategorieVO getSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.jComboBox1.setEnabled(enabled);
    }

    /**
     * Programmatic selection: stores the category, moves the combo to it and notifies the
     * listeners. The combo can show only an item that is in its bound list.
     */
    public void setSelected(KategorieVO selected) {
        this.selected = selected;
        this.jComboBox1.setSelectedItem(selected);
        fireKategorieChanged(selected);
    }

    /**
     * Listeners are notified in registration order; duplicates are kept, and remove drops one
     * occurrence.
     */
    private ArrayList<KategorieFiltrListener> arrayKategorieFiltrListeners = new ArrayList<KategorieFiltrListener>();

    public void addKategorieFiltrListener(KategorieFiltrListener l) {
        arrayKategorieFiltrListeners.add(l);
    }

    public void removeKategorieFiltrListener(KategorieFiltrListener l) {
        arrayKategorieFiltrListeners.remove(l);
    }

    /**
     * Calls each registered listener synchronously with the category, where null means all.
     */
    public void fireKategorieChanged(KategorieVO selected) {
        log.debug("fireKategorieChanged " + (selected==null? "null" : selected.getNazev()));
        for(KategorieFiltrListener l : arrayKategorieFiltrListeners) {
            l.kategorieChanged(selected);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        fieldLabel1 = new cz.teltazo.bestphotobook.client.ui.components.FieldLabel();
        jComboBox1 = new javax.swing.JComboBox();

        setOpaque(false);
        setLayout(new java.awt.GridBagLayout());

        fieldLabel1.setText(Lokalizace.get("editor.category"));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(fieldLabel1, gridBagConstraints);

        // Placeholder model; the binding below replaces the items with the list from getKategorie
        // once bind runs.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "" }));

        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${kategorie}");
        // READ_WRITE binding of the combo's items to this panel's kategorie property, read through
        // getKategorie.
        org.jdesktop.swingbinding.JComboBoxBinding jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings.createJComboBoxBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, jComboBox1);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox1, gridBagConstraints);

        // Activating the binding makes the first getKategorie call, so ContentManager is queried
        // while the panel is being constructed.
        bindingGroup.bind();
    }

    /**
     * Runs for user choices and for setSelectedItem calls. The cast holds because the bound items
     * are KategorieVO objects or null.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
        JComboBox cb = (JComboBox)evt.getSource();
        selected = (KategorieVO)cb.getSelectedItem();
        log.debug("actionPerformed " + (selected==null? "null" : selected.getNazev()));
        fireKategorieChanged(selected);
    }


    private cz.teltazo.bestphotobook.client.ui.components.FieldLabel fieldLabel1;
    private javax.swing.JComboBox jComboBox1;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

}
