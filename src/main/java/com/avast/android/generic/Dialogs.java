/*
 * Static helpers that show alert dialogs from any context. The message helpers pass through
 * showTwoButtonDialog and showTwoButtonDialogWithListeners into showDialog. showDialog builds an
 * untitled message dialog, which is always cancelable on this path, and gives it a positive
 * button. A negative button is added only when its text is set. showListDialog builds a titled
 * list of tappable items instead. In both builders an exception is printed and swallowed rather
 * than thrown to the caller.
 */
package com.avast.android.generic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.avast.android.generic.util.ActivityUtils;

public class Dialogs {

	/**
	 * showMessage and showSimpleMessage behave the same: an untitled, cancelable dialog whose OK
	 * button has no listener.
	 */
	public static void showMessage(Context context, String text) {
		showTwoButtonDialog(context, text, null, null, null);
	}

	public static void showSimpleMessage(Context context, String text) {
		showTwoButtonDialog(context, text, null, null, null);
	}

	/**
	 * Dialog with OK button calling the given listener and without any title
	 */
	public static void showMessageWithListener(Context context, String text, DialogInterface.OnClickListener okListener) {
		showTwoButtonDialog(context, text, null, null, okListener);
	}

	/**
	 * With null positive text, the button label is the literal "OK" rather than a localized
	 * string.
	 */
	public static void showTwoButtonDialog(Context context, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener listener) {
		showTwoButtonDialogWithListeners(context, message, positiveButtonText, negativeButtonText, listener, null);
	}

	public static void showTwoButtonDialogWithListeners(Context context, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {
		showDialog(context, message, positiveButtonText, negativeButtonText, listener, negativeListener, true);
	}
	
	public static void showDialog(Context context, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
		try {
			Context dialogContext = ActivityUtils.getDialogContext(context);
			AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
			builder.setMessage(message);

			if (positiveButtonText != null) {
				builder.setPositiveButton(positiveButtonText, listener);
			} else {
				builder.setPositiveButton("OK", listener);
			}

			if (negativeButtonText != null) {
				builder.setNegativeButton(negativeButtonText, negativeListener);
			}
			
			// Only false changes the builder; true keeps its default of being cancelable.
			if (!cancelable) {
			    builder.setCancelable(false);
			}

			builder.show();			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void showListDialog(final Context context, final String title, final CharSequence[] values, final DialogInterface.OnClickListener listener) {
		try {
			Context dialogContext = ActivityUtils.getDialogContext(context);
			AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);

			builder.setTitle(title);
			// The listener receives the tapped item's index as which, which VersionChoiceListener
			// relies on.
			builder.setItems(values, listener);
			builder.create().show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
