/*
 * Declares an empty class with no fields, methods or supertype.
 */
package cz.teltazo.bestphotobook.client.render.special;

public class MesicLineBox
{
}
