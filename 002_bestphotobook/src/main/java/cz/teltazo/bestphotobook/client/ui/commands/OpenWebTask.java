package cz.teltazo.bestphotobook.client.ui.commands;

import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.utils.WorkerTask;

import java.awt.Desktop;
import java.net.URI;

/**
 * Otevre webovou stranku v systemovem prohlizeci. Prubeh ukazuje adresu.
 */
public class OpenWebTask extends WorkerTask
{
    private String url;

    public OpenWebTask(String url)
    {
        super(url);
        this.url = url;
    }

    @Override
    public void doTask()
    {
        // Chyba (neplatna adresa, system bez prohlizece) se jen ukaze v dialogu.
        try
        {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                throw new UnsupportedOperationException("No system browser to open " + url);
            }
            Desktop.getDesktop().browse(new URI(url));
        } catch (Throwable th)
        {
            DialogFactory.exception("Error opening web page " + url, th);
        }
    }
}
