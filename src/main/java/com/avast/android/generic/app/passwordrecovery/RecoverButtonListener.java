/*
 * Click handler that prepares the holder's dialog and then starts password recovery through
 * RecoveryInitiator, with a RecoveryCallback wrapping this listener.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.view.View;

class RecoverButtonListener implements View.OnClickListener {

    final RecoveryDialogHolder holder;

    RecoverButtonListener(RecoveryDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        holder.dialog.prepareRecovery(holder.dialog.getActivity());

        // Initiate PasswordRecovery
        boolean result = RecoveryInitiator.initiate(holder.dialog.getActivity(), new RecoveryCallback(this), null);

        // A false return means recovery did not start, so the dialog gets the failure result at
        // once; on true nothing more happens here.
        if (!result) {
            holder.dialog.onRecoveryResult(result);
        }
    }
}
