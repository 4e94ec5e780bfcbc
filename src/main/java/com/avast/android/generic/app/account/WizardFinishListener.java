/*
 * Click listener that ends the sign-in picker's wizard step with false, while ConnectorCallback
 * passes true after a connection.
 */
package com.avast.android.generic.app.account;

import android.view.View;

class WizardFinishListener implements View.OnClickListener {
    final SignInPickerFragment fragment;

    WizardFinishListener(SignInPickerFragment signinpickerfragment)
    {
        fragment = signinpickerfragment;
    }

    public void onClick(View view)
    {
        SignInPickerFragment.finishWizardStep(fragment, false);
    }
}
