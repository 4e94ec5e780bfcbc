package com.avast.android.generic.app.account;

import com.avast.android.generic.internet.account.AuthType;
import com.avast.android.generic.util.AsyncExecutor;

/**
 * On success starts a ConnectAccountTask with a null email, so the task takes the email from the
 * connect result; the Facebook access token goes to the server as the password.
 */
class FacebookConnectCallback extends ConnectAccountHelper {
	final AccountConnector owner;
	final String avastEmail;
	final FacebookCredentials credentials;

	FacebookConnectCallback(final AccountConnector owner, String avastEmail, final FacebookCredentials credentials) {

		super(owner);
		this.owner = owner;
		this.avastEmail = avastEmail;
		this.credentials = credentials;
	}

	@Override
	public void onSuccess(final String token) {

		owner.connectTask = new ConnectAccountTask(owner, AuthType.FACEBOOK, null, credentials.getAccessToken(), avastEmail, token, null, 0);
		AsyncExecutor.executeAsync(owner.connectTask, new Void[0]);
	}

	@Override
	public void onFailure(final String error) {

		owner.onConnectError(error);
	}
}
