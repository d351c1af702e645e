/*
 * Declares no members, so it behaves as a plain Film.
 */
package cz.teltazo.bestphotobook.client.ui.components;

public class FilmMulti extends Film {

}
