/*
 * Shows the version choice list and the retry message, and maps a release to a style id.
 * showVersionChoiceDialog wires its four items to VersionChoiceListener, which either reports a
 * release to the callback or calls showRetryDialog. The retry message's OK button reopens the list
 * through RetryClickListener, so the user keeps being asked until a version is chosen.
 */
package com.avast.android.antitheft_setup_components.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.VersionStyles;
import com.avast.android.generic.Dialogs;
import com.avast.android.generic.util.AndroidRelease;

/**
 * Helper methods for displaying dialogs that enable version choosing.
 *
 */
public class VersionDialogs {

	/**
	 * Null, JB and any release not listed all give DEFAULT_STYLE. Only ICS and OLD get their own
	 * styles; for example OLD gives OLD_STYLE.
	 */
	public static int getVersionStyle(AndroidRelease version) {
		final int retValue;

		if (version == null) {
			retValue = VersionStyles.DEFAULT_STYLE;
		} else {
			switch (version) {
				case ICS: {
					retValue = VersionStyles.ICS_STYLE;
					break;
				}
				case JB: {
					retValue = VersionStyles.DEFAULT_STYLE;
					break;
				}
				case OLD: {
					retValue = VersionStyles.OLD_STYLE;
					break;
				}
				default: {
					retValue = VersionStyles.DEFAULT_STYLE;
					break;
				}
			}
		}

		return retValue;
	}

	/**
	 * The item order must match the positions VersionChoiceListener checks: 0 JB, 1 ICS, 2 OLD, 3
	 * retry. Reordering this array changes which release a tap reports.
	 */
	public static void showVersionChoiceDialog(final Context ctx, final VersionSelectionCallback callback) {
		Dialogs.showListDialog(ctx, ctx.getString(AntiTheftStrings.VERSION_CHOICE_TITLE), new String[]{
			ctx.getString(AntiTheftStrings.VERSION_JB_ITEM),
			ctx.getString(AntiTheftStrings.VERSION_ICS_ITEM),
			ctx.getString(AntiTheftStrings.VERSION_OLD_ITEM),
			ctx.getString(AntiTheftStrings.VERSION_RETRY_ITEM),
			}, new VersionChoiceListener(callback, ctx));
	}

	/**
	 * Package-private, and reached from VersionChoiceListener when the retry item or any unknown
	 * position is tapped.
	 */
	static void showRetryDialog(final Context ctx, final VersionSelectionCallback callback) {
		final String text = ctx.getString(AntiTheftStrings.RETRY_MESSAGE);
		final DialogInterface.OnClickListener okListener = new RetryClickListener(ctx, callback);
		Dialogs.showMessageWithListener(ctx, text, okListener);
	}
}
