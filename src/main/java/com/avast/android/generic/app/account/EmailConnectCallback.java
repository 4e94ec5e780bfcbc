/*
 * Turns a successful token from ConnectAccountHelper into an email connect. It builds a
 * ConnectAccountTask with the stored email, password and name, a null locale and device id 0,
 * stores it in owner.connectTask and runs it through AsyncExecutor; a failure goes straight to
 * owner.onConnectError.
 */
package com.avast.android.generic.app.account;

import com.avast.android.generic.internet.account.AuthType;
import com.avast.android.generic.util.AsyncExecutor;

class EmailConnectCallback extends ConnectAccountHelper {
	final AccountConnector owner;
	final String email;
	final String password;
	final String name;

	EmailConnectCallback(final AccountConnector owner, final String email, final String password, final String name) {
		super(owner);
		this.owner = owner;
		this.email = email;
		this.password = password;
		this.name = name;
	}

	@Override
	public void onSuccess(final String token) {

		owner.connectTask = new ConnectAccountTask(owner, AuthType.EMAIL, email, password, name, token, null, 0);
		AsyncExecutor.executeAsync(owner.connectTask, new Void[0]);
	}

	@Override
	public void onFailure(final String error) {

		owner.onConnectError(error);
	}
}
