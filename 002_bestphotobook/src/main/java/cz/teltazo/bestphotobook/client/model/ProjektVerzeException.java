/*
 * Checked exception with no message or fields, declared by the loadGlobal methods.
 */
package cz.teltazo.bestphotobook.client.model;

public class ProjektVerzeException extends Exception {
}
