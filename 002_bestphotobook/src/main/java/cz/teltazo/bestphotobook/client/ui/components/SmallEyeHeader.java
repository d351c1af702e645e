/*
 * Subclass of EyeHeader that adds nothing and inherits all of its behaviour.
 */
package cz.teltazo.bestphotobook.client.ui.components;

public class SmallEyeHeader extends EyeHeader
{
}
