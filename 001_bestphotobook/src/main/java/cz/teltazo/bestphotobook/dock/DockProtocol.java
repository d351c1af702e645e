/*
 * Holds the dock protocol version as a non-final static string.
 */
package cz.teltazo.bestphotobook.dock;

public class DockProtocol {
    public static String VERSION = "1.9";
}
