package com.avast.android.generic.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.ui.BaseSinglePaneActivity;

/**
 * The account screen: the sign-in options without a connected account, else the connected account
 * (disconnect), or its connection check when the extras ask for it. The extras are the fragment's
 * arguments.
 */
public class AccountActivity extends BaseSinglePaneActivity {

	static final String EXTRA_CONNECTION_CHECK = "connectionCheck";

	public static void call(Context context, Bundle extras) {
		Intent intent = new Intent(context, AccountActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	@Override
	protected Fragment onCreatePane() {
		if (getIntent().getBooleanExtra(EXTRA_CONNECTION_CHECK, false)) {
			return new ConnectionCheckFragment();
		} else if (ServiceLocator.getService(this, EditionProvider.class).isAccountConnected()) {
			return new DisconnectFragment();
		}
		return new SignInPickerFragment();
	}
}
