/*
 * Final screen of the fixer flow, which FixerVyber opens after a project has been replaced in an
 * order: it shows two localized info lines and a single next button that opens Welcome.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.Welcome;
import cz.teltazo.bestphotobook.client.ui.commands.ContainerAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;

import javax.swing.JComponent;

public class FixerHotovo extends CreatorContainer {

    public FixerHotovo() {

        HeaderPanel headerPanel = new HeaderPanel(Lokalizace.get("fixer"), "theme");
        // Two columns, 100px fixed and 200px growing, with rows at preferred height; each label is
        // passed as a one-element array.
        CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel, "100px,200px:grow", "p");

        formFactory.addRowGap(new JComponent[]{
                    new FieldLabel(Lokalizace.get("fixer.finish.info1"), Skin.scheme().getContrastColor())});

        formFactory.addGap();

        formFactory.addRowGap(new JComponent[]{
                    new FieldLabel(Lokalizace.get("fixer.finish.info2"), Skin.scheme().getLightColor())});

        // The only way on leads to Welcome; no back button is offered.
        formFactory.addButton1(new ContainerAction(Welcome.class, "next", "gtk-go-right").createBigButton());

        add(headerPanel.getContainer());

    }
}
