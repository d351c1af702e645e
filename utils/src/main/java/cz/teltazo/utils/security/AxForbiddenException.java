package cz.teltazo.utils.security;

import org.springframework.remoting.RemoteAccessException;

/**
 * The dock server forbids the call to the signed-in user (HTTP 403).
 */
public class AxForbiddenException extends RemoteAccessException {

	private static final long serialVersionUID = 1L;

	public AxForbiddenException(String msg) {
		super(msg);
	}

	public AxForbiddenException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
