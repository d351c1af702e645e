/*
 * Holds one optional colour and shows it as a bordered swatch on a button. A click opens the
 * standard Swing colour dialog seeded with the current colour. A confirmed choice goes through
 * setSelectedColor, the one path that both repaints the swatch and notifies listeners. The swatch
 * icon reads the outer field on every paint, so it keeps no copy of the colour.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * Color picker: a swatch of the selected colour, a click opens the colour dialog. A changed colour
 * fires "selectedColor".
 */
public class ColorChooser extends JPanel {

    private Color selectedColor;
    private JButton swatch;

    public ColorChooser() {
        setOpaque(false);
        setLayout(new BorderLayout());
        swatch = new JButton(new SwatchIcon());
        swatch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                Color color = JColorChooser.showDialog(ColorChooser.this, Lokalizace.get("common.color"), selectedColor);
                // Cancel vraci null, barva zustava
                if (color != null) {
                    setSelectedColor(color);
                }
            }
        });
        add(swatch, BorderLayout.CENTER);
    }

    public Color getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(Color selectedColor) {
        Color old = this.selectedColor;
        this.selectedColor = selectedColor;
        swatch.repaint();
        // Equal non-null old and new colours send no event, so choosing the same colour again
        // notifies nobody.
        firePropertyChange("selectedColor", old, selectedColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the panel alone does not stop clicks on its child button. The button's state
        // is also what paintIcon checks to choose the grey outline.
        swatch.setEnabled(enabled);
    }

    /**
     * Fills the button with the selected colour; no colour leaves it empty.
     */
    private class SwatchIcon implements Icon {

        public void paintIcon(Component c, Graphics g, int x, int y) {
            if (selectedColor != null) {
                g.setColor(selectedColor);
                // The fill covers the whole 40x14 icon. The outline uses width-1 and height-1
                // because drawRect covers one pixel more than its size, which keeps the border
                // inside those same 40x14 pixels.
                g.fillRect(x, y, getIconWidth(), getIconHeight());
            }
            g.setColor(c.isEnabled() ? Color.DARK_GRAY : Color.GRAY);
            g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
        }

        public int getIconWidth() {
            return 40;
        }

        public int getIconHeight() {
            return 14;
        }
    }
}
