/*
 * Confirmation screen shown after an order has been created: it displays the order id in bold 18pt
 * between two localized info lines and offers a single next button that opens Welcome. The order
 * passed in is kept in objednavka. The form uses a 100px label column beside a growing 200px value
 * column, and a binding group for this container is built and bound once the form is assembled.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.Welcome;
import cz.teltazo.bestphotobook.client.ui.commands.ContainerAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaPolozkaVO;
import cz.teltazo.utils.swing.BeansBindingGroupFactory;

import java.awt.Font;

import javax.swing.JComponent;

public class ObjednavkaHotovo extends CreatorContainer {

    Projekt projekt;
    ObjednavkaDetailVO objednavka;
    ObjednavkaPolozkaVO polozka;

    public ObjednavkaHotovo(ObjednavkaDetailVO objednavka) {

        this.objednavka = objednavka;

        // getId() must be non-null here, otherwise the constructor throws before any layout is
        // built.
        FieldLabel valueId = new FieldLabel(objednavka.getId().toString());
        valueId.setFont(valueId.getFont().deriveFont(Font.BOLD, 18));

        HeaderPanel headerPanel = new HeaderPanel(Lokalizace.get("upload.finish"), "gtk-print");
        CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel, "100px,200px:grow", "p");

        formFactory.addRowGap(new JComponent[]{
                    new FieldLabel(Lokalizace.get("order.finish.info1"), Skin.scheme().getContrastColor())});

        formFactory.addGap();

        formFactory.addRowGap(new JComponent[]{
                    new FieldLabel(Lokalizace.get("order.id")), valueId});
        formFactory.addGap();

        formFactory.addRowGap(new JComponent[]{
                    new FieldLabel(Lokalizace.get("order.finish.info2"), Skin.scheme().getLightColor())});

        formFactory.addButton1(new ContainerAction(Welcome.class, "next", "gtk-go-right").createBigButton());

        // Created and bound after every row and button is in place and before the form is added to
        // this container.
        BeansBindingGroupFactory bindingFactory = new BeansBindingGroupFactory(this);
        bindingFactory.bind();

        add(headerPanel.getContainer());

    }
}
