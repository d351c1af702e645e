/*
 * Switches the main frame to a new screen whose class is fixed at construction. If that screen
 * cannot be built, an exception dialog names the class and the frame keeps showing its current
 * screen.
 */
package cz.teltazo.bestphotobook.client.ui.commands;

import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;

import java.awt.event.ActionEvent;

/**
 * Prechod na jinou obrazovku: kazde spusteni vytvori novou instanci ciloveho containeru (verejny
 * konstruktor bez parametru) a zobrazi ji v hlavnim okne.
 */
public class ContainerAction extends CreatorAction
{
    private Class<? extends CreatorContainer> target;

    public ContainerAction(Class<? extends CreatorContainer> target, String nameTextKlic, String iconResource)
    {
        super(nameTextKlic, iconResource);
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        CreatorContainer container;
        try
        {
            // newInstance can rethrow any exception of the constructor without declaring it, so
            // Throwable is caught here rather than only the reflective exceptions.
            container = target.newInstance();
        } catch (Throwable th)
        {
            DialogFactory.exception("Error creating container " + target.getName(), th);
            return;
        }
        CreatorFrame.instance().setContainer(container);
    }
}
