/*
 * Chooses between the in-app print order and the web shop on each click. It reads the global
 * project and the frame's current screen every time, so the same action behaves differently
 * depending on the screen it is used from. The in-app branch needs all three checks to pass. If
 * any one fails, or the action was built with web true, the shop address is opened in the browser
 * through the frame's excuteTask.
 */
package cz.teltazo.bestphotobook.client.ui.commands;

import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.order.ObjednavkaPriprava;
import cz.teltazo.bestphotobook.client.ui.order.ProjektUploadHotovo;
import cz.teltazo.utils.Konfigurace;

import java.awt.event.ActionEvent;

/**
 * Objednavka: na obrazovce po uploadu (ProjektUploadHotovo, projekt ma remoteId) vede na
 * objednavku tisku v aplikaci (ObjednavkaPriprava). Jinde, nebo s priznakem web (tlacitko uctu v
 * menu), otevre webovy obchod (konfigurace shopurl) v prohlizeci.
 */
public class ShopAction extends CreatorAction
{
    private boolean web;

    public ShopAction(boolean web)
    {
        super("order.prepare", "package");
        this.web = web;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Projekt projekt = ProjektManager.getGlobal();
        if (!web && projekt != null && projekt.getRemoteId() != null
                && CreatorFrame.instance().getContainer() instanceof ProjektUploadHotovo)
        {
            ObjednavkaPriprava objednavka;
            try
            {
                // Any error while building the order screen is shown in a dialog and returns
                // early, so the upload-done screen stays in place.
                objednavka = new ObjednavkaPriprava();
            } catch (Throwable th)
            {
                DialogFactory.exception("Error preparing order", th);
                return;
            }
            CreatorFrame.instance().setContainer(objednavka);
        } else
        {
            // OpenWebTask shows its own error dialog when the configured shopurl cannot be opened
            // in a browser.
            CreatorFrame.instance().excuteTask(new OpenWebTask(Konfigurace.instance().getProperty("shopurl")));
        }
    }
}
