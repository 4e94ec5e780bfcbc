package com.avast.scan.proto;

/**
 * Stand-in for the streamback client library's client description. StreamBackWrapper only passes
 * the default instance, which carries nothing.
 */
public final class ClientInfo {

	private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

	public static ClientInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
