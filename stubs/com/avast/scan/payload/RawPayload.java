package com.avast.scan.payload;

/**
 * Stand-in for the streamback client library's raw payload: bytes sent as they are.
 */
public class RawPayload {

	final byte[] data;

	public RawPayload(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
