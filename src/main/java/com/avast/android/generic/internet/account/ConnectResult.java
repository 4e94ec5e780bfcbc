package com.avast.android.generic.internet.account;

/**
 * The account that the server connected the device to.
 */
public class ConnectResult {
	public String email;
	public String encodedMail;
	public String firstName;
	public String lastName;
	public String avatarUrl;
	public String locale;
}
