/*
 * Reports refused credentials as a Spring RemoteAccessException, so callers that catch remote
 * access failures also catch this one.
 */
package cz.teltazo.utils.security;

import org.springframework.remoting.RemoteAccessException;

/**
 * The dock server refused the credentials (HTTP 401).
 */
public class AxUnauthorizedException extends RemoteAccessException {

	private static final long serialVersionUID = 1L;

	public AxUnauthorizedException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the lower-level failure as the cause.
	 */
	public AxUnauthorizedException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
