/*
 * Looks up the recover button and progress view in the inflated dialog layout, and attaches a
 * RecoverButtonListener that reaches the dialog back through this holder.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.view.View;
import android.widget.Button;

import com.avast.android.generic.IdRes;

/**
 * Views of the recovery dialog.
 */
class RecoveryDialogHolder {

	final PasswordRecoveryDialog dialog;

	final Button recoverButton;

	final View progress;

	RecoveryDialogHolder(PasswordRecoveryDialog dialog, View view) {
		this.dialog = dialog;
		recoverButton = (Button) view.findViewById(IdRes.recoverButton);
		progress = view.findViewById(IdRes.recoveryProgress);
		recoverButton.setOnClickListener(new RecoverButtonListener(this));
	}
}
