/*
 * Checked exception for project errors; UndefinedVazba is a subtype with the fixed message
 * "UndefinedVazba". None of these constructors set the projekt field.
 */
package cz.teltazo.bestphotobook.client.model;

public class ProjektException extends Exception {

	Projekt projekt;

	public static class UndefinedVazba extends ProjektException {
		public UndefinedVazba() {
			super("UndefinedVazba");
		}
	}

	public ProjektException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProjektException(String message) {
		super(message);
	}

	public ProjektException() {
		super();
	}

}
