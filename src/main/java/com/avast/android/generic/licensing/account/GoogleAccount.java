package com.avast.android.generic.licensing.account;

/**
 * A Google account of the device with its auth token.
 */
public class GoogleAccount {
	private final String name;
	private final String type;
	private final String token;

	public GoogleAccount(String name, String type, String token) {
		this.name = name;
		this.type = type;
		this.token = token;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getToken() {
		return token;
	}
}
