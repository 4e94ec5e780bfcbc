/*
 * Shows a dialog with a new-password field and a confirming field, and every edit in either goes
 * to one ChangePasswordWatcher that is given this dialog. OK is wired in onShow rather than
 * through the builder. A click therefore runs onClick, and the dialog closes only when onClick
 * stores the password and dismisses it.
 */
package com.avast.android.generic.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ui.widget.PasswordEditText;
import com.avast.android.generic.util.ActivityUtils;

/**
 * Sets a new password: entered twice, checked while typing, stored on OK when valid.
 */
public class ChangePasswordDialog extends DialogFragment implements DialogInterface.OnShowListener, View.OnClickListener {

	/**
	 * These views are set in onCreateDialog and stay null until it runs.
	 */
	PasswordEditText newPassword;

	PasswordEditText confirmPassword;

	ImageView newPasswordIcon;

	ImageView confirmPasswordIcon;

	TextView errorText;

	public static void show(FragmentManager fragmentManager) {
		new ChangePasswordDialog().show(fragmentManager, "changePasswordDialog");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View view = View.inflate(ActivityUtils.getDialogContext(getActivity()), LayoutIds.changePasswordDialog, null);
		newPassword = (PasswordEditText) view.findViewById(IdRes.newPassword);
		confirmPassword = (PasswordEditText) view.findViewById(IdRes.confirmPassword);
		newPasswordIcon = (ImageView) view.findViewById(IdRes.newPasswordIcon);
		confirmPasswordIcon = (ImageView) view.findViewById(IdRes.confirmPasswordIcon);
		errorText = (TextView) view.findViewById(IdRes.passwordError);
		final ChangePasswordWatcher watcher = new ChangePasswordWatcher(this);
		newPassword.addTextChangedListener(watcher);
		confirmPassword.addTextChangedListener(watcher);
		// The OK button gets no listener here and onShow attaches this class to it, because a
		// button listener set through the builder always closes the dialog after a click, even on
		// invalid input.
		final AlertDialog dialog = new AlertDialog.Builder(ActivityUtils.getDialogContext(getActivity()))
				.setTitle(ResourceIds.change_password_title).setView(view)
				.setPositiveButton(ResourceIds.ok, null).setNegativeButton(ResourceIds.cancel, null).create();
		dialog.setOnShowListener(this);
		return dialog;
	}

	/**
	 * The dialog's buttons exist only once it is shown, so the click listener can be set no
	 * earlier.
	 */
	@Override
	public void onShow(DialogInterface dialog) {
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
	}

	/** OK: stores the password when the watcher shows no error and both entries match. */
	@Override
	public void onClick(View v) {
		// A visible errorText is taken as the watcher's verdict and blocks saving; for example,
		// new 'abc' with confirmation 'abd' stores nothing and the dialog stays open.
		if (newPassword.length() > 0 && errorText.getVisibility() != View.VISIBLE
				&& newPassword.getPassword().equals(confirmPassword.getPassword())) {
			new PasswordChecker(getActivity()).setPassword(newPassword.getPassword());
			dismiss();
		}
	}
}
