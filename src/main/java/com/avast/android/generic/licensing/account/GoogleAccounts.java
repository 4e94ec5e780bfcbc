/*
 * Gathers the device's Google accounts from AccountManager, fetches an OAuth token for the email
 * scope for each one through GoogleAuthUtil, and returns them as a set; invalidateTokens later
 * hands those same tokens back so they are dropped from the cache. The two fragment helpers show a
 * Play services error dialog for an error code or start an activity for a result, which can serve
 * the recovery paths of the exceptions getAccountsWithTokens throws. No state is shared, so the
 * calls need no order.
 */
package com.avast.android.generic.licensing.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The device's Google accounts and their auth tokens for the licence server.
 */
public class GoogleAccounts {
	/**
	 * The "oauth2:" prefix makes GoogleAuthUtil.getToken return an OAuth 2 access token for the
	 * scope that follows it.
	 */
	static final String SCOPE = "oauth2:email";

	/**
	 * @return every Google account of the device with a token; the first account without one throws
	 */
	public static Set<GoogleAccount> getAccountsWithTokens(Context context) throws GooglePlayServicesAvailabilityException,
			UserRecoverableAuthException, GoogleAuthException, IOException {
		Set<GoogleAccount> accounts = new HashSet<GoogleAccount>();
		// getToken blocks on the network, so this loop must not run on the main thread; any
		// exception from one account ends the loop and no partial set is returned.
		for (Account account : AccountManager.get(context).getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE)) {
			accounts.add(new GoogleAccount(account.name, account.type, GoogleAuthUtil.getToken(context, account.name, SCOPE)));
		}
		return accounts;
	}

	public static void invalidateTokens(Context context, Set<GoogleAccount> accounts) {
		for (GoogleAccount account : accounts) {
			// Invalidating drops the token from the cache, so the next getAccountsWithTokens call
			// fetches a fresh one for that account.
			GoogleAuthUtil.invalidateToken(context, account.getToken());
		}
	}

	public static void showErrorDialog(Fragment fragment, int errorCode, int requestCode) {
		GooglePlayServicesUtil.getErrorDialog(errorCode, fragment.getActivity(), requestCode).show();
	}

	public static void startIntent(Fragment fragment, Intent intent, int requestCode) {
		fragment.startActivityForResult(intent, requestCode);
	}
}
