package com.avast.proto;

/**
 * Stand-in for the streamback client library's protocol error: the server refused the message or
 * answered something that is not a ClientConfig.
 */
public class ProtoException extends Exception {

	public ProtoException(String message, Throwable cause) {
		super(message, cause);
	}
}
