package cz.teltazo.utils.security;

import org.springframework.remoting.RemoteAccessException;

/**
 * The dock server cannot be reached (connection refused, unknown host, server error).
 */
public class AxUnavilableException extends RemoteAccessException {

	private static final long serialVersionUID = 1L;

	public AxUnavilableException(String msg) {
		super(msg);
	}

	public AxUnavilableException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
