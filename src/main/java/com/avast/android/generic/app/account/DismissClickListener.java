/*
 * Dialog click listener whose onClick is empty, so a click triggers no action of its own. It keeps
 * the SignInPickerFragment it was given.
 */
package com.avast.android.generic.app.account;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final SignInPickerFragment fragment;

    DismissClickListener(SignInPickerFragment signinpickerfragment)
    {
        this.fragment = signinpickerfragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
