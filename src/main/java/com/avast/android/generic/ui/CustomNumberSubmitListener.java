/*
 * Handles the positive button of the custom number dialog. If the typed number is valid for the
 * current option state, it posts a message with the number and that state on the event bus, then
 * dismisses the dialog. An invalid number leaves the dialog open and posts nothing.
 */
package com.avast.android.generic.ui;

import android.os.Message;
import android.view.View;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.EventBus;

class CustomNumberSubmitListener implements View.OnClickListener {
  final CustomNumberShowListener outer;

  CustomNumberSubmitListener(CustomNumberShowListener outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    if (CustomNumberDialog.isValidNumber(
      outer.dialog.numberInput.getText().toString(), outer.dialog.optionCheck.isChecked())) {

      Message completionMsg = Message.obtain();
      completionMsg.what = IdRes.custom_number_set;
      // arg1 carries the option state, 1 for checked and 0 for unchecked, while obj carries the
      // raw typed text.
      completionMsg.arg1 = outer.dialog.optionCheck.isChecked() ? 1 : 0;
      completionMsg.obj = outer.dialog.numberInput.getText().toString();

      final EventBus eventBus =
        ServiceLocator.getService(outer.dialog.getActivity(), EventBus.class);
      eventBus.post(completionMsg);
      // Dismissal is attempted only while attached, after the message has already been posted. Any
      // exception from it is logged, not propagated.
      if (outer.dialog.isAdded()) {
        try {
          outer.dialog.dismiss();
        }
        catch (Exception e) {
          DebugLog.error("Error dismissing custom number dialog.", e);
        }
      }
    }
  }
}
