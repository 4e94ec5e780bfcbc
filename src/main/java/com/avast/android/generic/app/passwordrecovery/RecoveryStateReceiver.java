/*
 * Broadcast receiver that turns the "state_code" extra into a RecoveryState and reports it to the
 * dialog. INITIATED_AND_VALID broadcasts ACTION_RECOVERY_INITIATED through the dialog's
 * broadcastManager and reports success. SMS_SENDING_FAILED and INIT_ERROR report failure, and the
 * other states are ignored.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RecoveryStateReceiver extends BroadcastReceiver {

    final PasswordRecoveryDialog dialog;

    RecoveryStateReceiver(PasswordRecoveryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which maps to UNINITIATED and so leaves the dialog
        // unchanged.
        RecoveryState state = RecoveryState.fromCode(intent.getIntExtra("state_code", 0));
        boolean result = false;
        // An unknown code has no state and changes nothing.
        if (state == null) {
            return;
        }
        switch (state) {

            case UNINITIATED:
                break;

            case SMS_QUERIED:
                break;

            case INITIATED_AND_VALID:
                // The initiated broadcast is sent before the dialog receives its success result.
                dialog.broadcastManager.sendBroadcast(new Intent(PasswordRecoveryDialog.ACTION_RECOVERY_INITIATED));
                result = true;
                dialog.onRecoveryResult(result);
                break;

            case SMS_SENDING_FAILED:
                dialog.onRecoveryResult(result);
                break;

            case EXPIRED:
                break;

            case INVALID:
                break;

            case INIT_ERROR:
                dialog.onRecoveryResult(result);
                break;
        }
    }
}
