package com.avast.android.antitheft_setup.licensing;

/**
 * This application's purchase confirmation service, started by name as
 * &lt;package&gt;.licensing.PurchaseConfirmationService.
 */
public class PurchaseConfirmationService extends com.avast.android.generic.licensing.PurchaseConfirmationService {
}
