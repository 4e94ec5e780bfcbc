package com.avast.android.generic.app.account;

import android.content.Intent;

/**
 * Sign-in helper of one provider: signs in and reports credentials C or error E.
 */
interface UserAuthenticator<C, E> {

	void signIn();

	void onSuccess(C credentials);

	void onError(E error);

	void startListening();

	void stopListening();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	boolean handlesActivityResult(int requestCode, int resultCode, Intent data);
}
