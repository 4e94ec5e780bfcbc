/*
 * On any received broadcast, whatever its action, asks the password dialog to close through
 * onCloseRequested.
 */
package com.avast.android.generic.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PasswordReceiver extends BroadcastReceiver {
  final PasswordDialog dialog;

  PasswordReceiver(PasswordDialog dialog) {
    this.dialog = dialog;
  }

  @Override
	public void onReceive(Context context, Intent intent) {
		dialog.onCloseRequested();
	}
}
