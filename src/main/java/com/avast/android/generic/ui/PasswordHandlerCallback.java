/*
 * Translates a result message's arg1 into a call on the password callback, returning true whenever
 * it handled the message.
 */
package com.avast.android.generic.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Dispatches password dialog results to the given callback.
 */
final class PasswordHandlerCallback implements Handler.Callback {
  final PasswordCallback callback;

  PasswordHandlerCallback(PasswordCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.arg1 == PasswordDialog.RESULT_OK) {
      callback.onPasswordOk();
      return true;
    }
    else if (msg.arg1 == PasswordDialog.RESULT_CANCELLED) {
      callback.onPasswordCancelled();
      return true;
    }
    // Any other arg1 returns false, leaving the message to the Handler's own handleMessage.
    return false;
  }
}
