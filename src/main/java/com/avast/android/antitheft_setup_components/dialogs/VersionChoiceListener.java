/*
 * Maps a tapped position in the version choice list to a release. Positions 0, 1 and 2 report JB,
 * ICS and OLD to the callback, matching the order VersionDialogs lists them. Any other position,
 * such as the retry item at 3, shows the retry message instead.
 */
package com.avast.android.antitheft_setup_components.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.avast.android.generic.util.AndroidRelease;

final class VersionChoiceListener implements DialogInterface.OnClickListener {
	final VersionSelectionCallback callback;
	final Context ctx;

	VersionChoiceListener(final VersionSelectionCallback callback, final Context ctx) {
		this.callback = callback;
		this.ctx = ctx;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			callback.onVersionSelected(AndroidRelease.JB);
		} else if (which == 1) {
			callback.onVersionSelected(AndroidRelease.ICS);
		} else if (which == 2) {
			callback.onVersionSelected(AndroidRelease.OLD);
		} else {
			VersionDialogs.showRetryDialog(ctx, callback);
		}
	}
}
