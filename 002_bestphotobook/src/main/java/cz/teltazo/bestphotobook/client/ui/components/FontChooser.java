/*
 * Lets the user pick a font from a family combo box, a size slider and bold and italic checkboxes.
 * The constructor replaces the placeholder family list with the installed families that can
 * display 'a', and draws each entry in its own typeface. Any change to family, size or style fires
 * a "selectedFont" property change that carries the font built by getSelectedFont, with null as
 * the old value. setSelectedFont pushes a font into the controls and fires the same property.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FontChooser extends JPanel {

    private JCheckBox bold;
    private JCheckBox italic;
    private IntegerSlider size;
    private JComboBox style;

    public FontChooser() {
        initComponents();
        bold.setOpaque(false);
        italic.setOpaque(false);
        // nezapomenu na rendererer ...
        style.setRenderer(new DefaultListCellRenderer(){

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                String s = (String) value;
                setFont(new Font(s, Font.PLAIN, 14));
                setText(s);
                return this;
            }

        });
        // inicializuju dostupne fony ...
        try {
        GraphicsEnvironment ge =
                GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] src = ge.getAvailableFontFamilyNames();
        ArrayList<String> dest = new ArrayList<String>();
        for(String s : src) {
            // A 1-point plain font is enough to test whether the family has a glyph for 'a';
            // families without one are left out of the list.
            if (new Font(s, Font.PLAIN, 1).canDisplay('a')) dest.add(s);
        }
        style.setModel(new DefaultComboBoxModel(dest.toArray()));
        } catch (Throwable ex) {
            // chyba pri nacitani fontu se ignoruje
        }
        style.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                firePropertyChange("selectedFont", null, getSelectedFont());
            }
        });

        size.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                firePropertyChange("selectedFont", null, getSelectedFont());
            }
        });
        // barvy ---------------
        bold.setForeground(Skin.scheme().getLightColor());
        italic.setForeground(Skin.scheme().getLightColor());
    }

    public boolean isFontSizeEnabled() {
        return size.isVisible();
    }

    /**
     * Only hides or shows the slider; getSelectedFont still reads the slider's value while it is
     * hidden.
     */
    public void setFontSizeEnabled(boolean fontSizeEnabled) {
        size.setVisible(fontSizeEnabled);
    }
    
    /**
     * Setting the family fires the combo's item listener, so a selectedFont event may go out
     * before the final one here; setSelected on the checkboxes does not trigger their action
     * listeners. With null, only the family selection is cleared, and the size and style controls
     * keep their values.
     */
    public void setSelectedFont(Font font) {
        if (font != null) {
            style.setSelectedItem(font.getFamily());
            size.setValue(font.getSize());
            bold.setSelected(font.isBold());
            italic.setSelected(font.isItalic());
        } else {
            style.setSelectedItem(null);
        }
        firePropertyChange("selectedFont", null, font);
    }

    /**
     * Builds the style by adding flag values: bold adds 1 (Font.BOLD) and italic adds 2
     * (Font.ITALIC), so both give 3, which equals BOLD | ITALIC. An empty slider falls back to 10
     * points. With no family selected the name is null, which the Font constructor turns into
     * "Default".
     */
    public Font getSelectedFont() {
        int newStyle = Font.PLAIN;
        if (bold.isSelected()) {
            newStyle++;
        }
        if (italic.isSelected()) {
            newStyle = newStyle + 2;
        }
        int newSize = size.getValue() == null ? 10 : size.getValue().intValue();
        String newName = (String) style.getSelectedItem();
        return new Font(newName, newStyle, newSize);
    }

    /**
     * Lays the controls out on a grid: the family combo on row 0 and the size slider on row 1,
     * each spanning three columns and stretching horizontally, with bold and italic side by side
     * on row 2. The slider accepts 5 to 100.
     */
    private void initComponents() {

        style = new JComboBox();
        bold = new JCheckBox();
        italic = new JCheckBox();
        size = new IntegerSlider();

        setOpaque(false);
        setLayout(new GridBagLayout());

        style.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        add(style, gridBagConstraints);

        bold.setText(Lokalizace.get("editor.fontchooser.bold"));
        bold.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        bold.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                styleChange(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        add(bold, gridBagConstraints);

        italic.setText(Lokalizace.get("editor.fontchooser.italic"));
        italic.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        italic.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                styleChange(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        add(italic, gridBagConstraints);

        size.setMaximum(new Integer(100));
        size.setMinimum(new Integer(5));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        add(size, gridBagConstraints);
    }

    /**
     * Shared by both checkboxes, so toggling a style reports the new font just as family and size
     * changes do.
     */
    private void styleChange(ActionEvent evt) {
        firePropertyChange("selectedFont", null, getSelectedFont());
    }
}
