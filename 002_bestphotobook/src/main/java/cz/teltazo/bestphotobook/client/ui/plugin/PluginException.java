package cz.teltazo.bestphotobook.client.ui.plugin;

/**
 * Checked exception for a product or page plugin that cannot be found or created; the cause is the
 * original failure.
 */
public class PluginException extends Exception {
    public PluginException(Throwable cause) {
        super(cause);
    }
}
