/*
 * Checked exception that carries either a cause or a message.
 */
package cz.teltazo.bestphotobook.client.content;

public class ContentInvalidException extends Exception {

	public ContentInvalidException(Throwable cause) {
		super(cause);
	}

	public ContentInvalidException(String message) {
		super(message);
	}

}
