package com.avast.android.generic.internet;

/**
 * A server's answer: HTTP status code and body.
 */
public class HttpResponse2 {
	public final int code;
	public final byte[] body;

	public HttpResponse2(int code, byte[] body) {
		this.code = code;
		this.body = body;
	}
}
