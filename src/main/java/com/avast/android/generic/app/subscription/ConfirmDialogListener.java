/*
 * Dialog handler that cancels the pending purchase confirmation, resets the subscription fragment
 * and closes its activity with result code 99.
 */
package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

import com.avast.android.generic.licensing.PurchaseConfirmationService;

class ConfirmDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final ConfirmClickListener listener;

    /**
     * The button index is ignored, so any button routed to this listener runs the same steps.
     */
    public void onClick(DialogInterface dialoginterface, int i)
    {
        PurchaseConfirmationService.cancelConfirmation(listener.fragment.getActivity());
        listener.fragment.resetState();
        // Set before finish so the result reaches the caller.
        listener.fragment.activity.setResult(99);
        listener.fragment.activity.finish();
    }

    ConfirmDialogListener(ConfirmClickListener confirmclicklistener)
    {
        listener = confirmclicklistener;
    }
}
