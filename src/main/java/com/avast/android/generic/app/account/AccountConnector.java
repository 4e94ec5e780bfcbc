package com.avast.android.generic.app.account;

import android.content.Context;

import com.avast.android.generic.util.AnalyticsCategory;
import com.avast.android.generic.util.AnalyticsTracker;

/**
 * Class responsible for connecting to My Avast with Email and Facebook
 * accounts.
 */
public abstract class AccountConnector {
	Context context;
	/**
	 * Assigned by the connect callbacks on success; a later attempt overwrites it.
	 */
	ConnectAccountTask connectTask;
	LoginProvider authType;

	/**
	 * Constructor.
	 *
	 * @param context Valid context object.
	 */
	public AccountConnector(final Context context) {

		this.context = context;
	}

	/**
	 * Establishes a service connection with the given Facebook credentials.
	 *
	 * @param credentials Facebook credentials.
	 */
	public void connectWithFacebook(final FacebookCredentials credentials, final String avastEmail) {

		// Records the provider of the latest attempt; each connect call replaces it.
		authType = LoginProvider.FACEBOOK;
		// The callback keeps avastEmail and hands it to ConnectAccountTask as its name
		// argument.
		FacebookConnectCallback connectCallback = new FacebookConnectCallback(this, avastEmail, credentials);
		connectCallback.register(10000);
	}

	/**
	 * Establishes a service connection with the given Email credentials.
	 *
	 * @param email    Email credentials.
	 * @param password Password.
	 */
	public void connectWithEmail(final String email, final String password, final String name) {

		authType = LoginProvider.EMAIL;
		EmailConnectCallback connectCallback = new EmailConnectCallback(this, email, password, name);
		connectCallback.register(10000);
	}

	/**
	 * Notifies this object about a completed connection of the device to
	 * My Avast service, with the given credentials.
	 */
	public abstract void onConnected(LoginProvider authType, String authUuid, String firstName, String lastName, String avatarUrl, String apiKey, String locale, String avastEmail);

	/**
	 * Notifies this object about a failed connection attempt.
	 *
	 * @param error String describing the error.
	 */
	public abstract void onConnectError(final String error);

	/**
	 * Notifies this object that the account already exists and the password
	 * is needed.
	 */
	public abstract void onAccountConnected();

	/**
	 * Does nothing by default.
	 */
	public void reset() {

	}

	/**
	 * Maps the account provider onto the analytics enum; EMAIL and any value other than FACEBOOK
	 * or GPLUS are reported as EMAIL. A null authType throws NullPointerException in the switch.
	 */
	protected void trackLogin(LoginProvider authType, String id) {

		com.avast.android.generic.util.LoginProvider analyticsAuthType;
		switch (authType) {
		case FACEBOOK:
			analyticsAuthType = com.avast.android.generic.util.LoginProvider.FACEBOOK;
			break;
		case GPLUS:
			analyticsAuthType = com.avast.android.generic.util.LoginProvider.GPLUS;
			break;
		default:
			analyticsAuthType = com.avast.android.generic.util.LoginProvider.EMAIL;
			break;
		}
		final AnalyticsTracker tracker = AnalyticsTracker.getInstance(context);
		tracker.onAccountConnected(AnalyticsCategory.ACCOUNT, analyticsAuthType, id);
	}
}
