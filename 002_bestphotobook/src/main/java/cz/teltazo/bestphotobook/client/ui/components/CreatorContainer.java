/*
 * Transparent panel holding a replaceable menu component, which starts as an empty transparent
 * JPanel, and a login-menu flag that starts true; it reports a null help context.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.ui.help.HelpContext;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatorContainer extends BestPanel implements HelpContext
{
    protected Logger log = LoggerFactory.getLogger(getClass());
    private JComponent bestPhotobookMenu;

    public CreatorContainer()
    {
        setOpaque(false);
	bestPhotobookMenu = new JPanel();
        bestPhotobookMenu.setOpaque(false);
    }

    /**
     * Declared after the constructor, yet like every field initializer it is set before the
     * constructor body runs.
     */
    private boolean loginMenuEnabled = true;

    public JComponent getBestPhotobookMenu()
    {
        return bestPhotobookMenu;
    }

    public void setBestPhotobookMenu(JComponent bestPhotobookMenu)
    {
        this.bestPhotobookMenu = bestPhotobookMenu;
    }

    public boolean isLoginMenuEnabled()
    {
        return loginMenuEnabled;
    }

    public void setLoginMenuEnabled(boolean loginMenuEnabled)
    {
        this.loginMenuEnabled = loginMenuEnabled;
    }

    @Override
    public Integer getHelpContext()
    {
        return null;
    }

}
