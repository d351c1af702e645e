/*
 * Lets a component report an Integer help context identifier.
 */
package cz.teltazo.bestphotobook.client.ui.help;

public interface HelpContext {

    Integer getHelpContext();

}
