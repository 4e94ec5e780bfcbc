package com.avast.android.generic.internet;

/**
 * A request body and its content type.
 */
public class HttpPayload {
	public final byte[] data;
	public final String contentType;

	public HttpPayload(byte[] data, String contentType) {
		this.data = data;
		this.contentType = contentType;
	}
}
