/*
 * Handles the OK button of the retry message by reopening the version choice list with the same
 * context and callback. Together with VersionChoiceListener, this loops until a version is picked.
 */
package com.avast.android.antitheft_setup_components.dialogs;

import android.content.Context;
import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	final Context ctx;
	final VersionSelectionCallback callback;

	RetryClickListener(final Context ctx, final VersionSelectionCallback callback) {
		this.ctx = ctx;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		VersionDialogs.showVersionChoiceDialog(ctx, callback);
	}
}
