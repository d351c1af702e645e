/*
 * Final screen after a successful upload. It saves the global project again, shows the remote id
 * that PripravaWorkerTask stored just before switching here, and offers buttons to the shop, to
 * FixerVyber and back to Welcome.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.Welcome;
import cz.teltazo.bestphotobook.client.ui.commands.ContainerAction;
import cz.teltazo.bestphotobook.client.ui.commands.ShopAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;

import java.awt.Font;

public class ProjektUploadHotovo extends CreatorContainer {

    public ProjektUploadHotovo() {
        Projekt projekt = ProjektManager.getGlobal();
        // Saving happens in the constructor, so the project is persisted each time this screen is
        // built.
        ProjektBinder.saveProjekt(projekt);

        FieldLabel labelId = new FieldLabel(Lokalizace.get("upload.id"));
        FieldLabel valueId = new FieldLabel(String.valueOf(projekt.getRemoteId()));
        valueId.setFont(valueId.getFont().deriveFont(Font.BOLD, 18));

        HeaderPanel headerPanel = new HeaderPanel(Lokalizace.get("upload.finish"), "gtk-print");

        // Two columns: a fixed 100px label column and a value column of at least 200px that grows.
        CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel, "100px,200px:grow", "p");

        formFactory.addRowGap(new FieldLabel(Lokalizace.get("upload.finish.info1"), Skin.scheme().getContrastColor()));

        formFactory.addGap();

        formFactory.addRowGap(labelId, valueId);

        formFactory.addGap();
        formFactory.addRowGap(new FieldLabel(Lokalizace.get("upload.finish.info3"), Skin.scheme().getLightColor()));
        // The shop, FixerVyber and Welcome buttons each sit under their own explanatory label.
        formFactory.addButton1(new ShopAction(false).createHugeButton());

        formFactory.addRowGap(new FieldLabel(Lokalizace.get("upload.finish.info5"), Skin.scheme().getLightColor()));
        formFactory.addButton1(new ContainerAction(FixerVyber.class, "fixer", "theme").createBigButton());


        formFactory.addRowGap(new FieldLabel(Lokalizace.get("upload.finish.info4"), Skin.scheme().getLightColor()));
        formFactory.addButton1(new ContainerAction(Welcome.class, "next", "gtk-go-right").createBigButton());

        add(headerPanel.getContainer());
    }

}
