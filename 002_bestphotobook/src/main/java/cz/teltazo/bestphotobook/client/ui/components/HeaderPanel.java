/*
 * Builds a framed editor section: getContainer places this panel inside a DarkPanel and puts a
 * header above it with an image, a localized title and an optional help button. Set the text,
 * image and help node before calling getContainer, because the header is built from their values
 * at that moment.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class HeaderPanel extends JPanel {

    /**
     * Holds a localization key, not display text; getContainer passes it through Lokalizace.get.
     */
    String headerText;
    String headerImageResource;

    Integer helpNode;


    public HeaderPanel() {
        setOpaque(false);
    }

    public HeaderPanel(String headerText, String headerImageResource) {
        this();
        this.headerText = headerText;
        this.headerImageResource = headerImageResource;
    }

    public HeaderPanel(String headerText, String headerImageResource, Integer helpNode) {
        this();
        this.headerText = headerText;
        this.headerImageResource = headerImageResource;
        this.helpNode = helpNode;
    }

    public void setHeaderImageResource(String headerImageResource) {
        this.headerImageResource = headerImageResource;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setHelpNode(Integer helpNode) {
        this.helpNode = helpNode;
    }

    /**
     * Each call builds a new container and adds this panel to a new DarkPanel, which removes the
     * panel from any earlier parent, so only the latest container shows it.
     */
    public JPanel getContainer() {
        JPanel container = new JPanel();
        container.setOpaque(false);
        container.setLayout(new GridBagLayout());

        // panel s editorem
        DarkPanel darkPanel = new DarkPanel(new BorderLayout());
        darkPanel.add(this, BorderLayout.CENTER);

        // nadpis
        EyeHeader eyeHeader = new EyeHeader();
        eyeHeader.setLayout(new GridBagLayout());
        eyeHeader.setImageResource(headerImageResource);
        eyeHeader.setText(Lokalizace.get(headerText));

        // The help button is added only when a node is given; it sits in column 1 with full
        // weight, anchored east with a 20-pixel right inset.
        if (helpNode != null) {
            HelpButton helpButton = new HelpButton();
            helpButton.setNode(helpNode);
            eyeHeader.add(helpButton, new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 20), 0, 0));
        }


        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(10, 10, 0, 10);
        container.add(eyeHeader, gbc);

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.BOTH;
        // The body is indented 40 pixels on the left and 25 on the right under the header, with 20
        // below.
        gbc.insets = new Insets(0, 40, 20, 25);
        container.add(darkPanel, gbc);

        return container;
    }


    


}
