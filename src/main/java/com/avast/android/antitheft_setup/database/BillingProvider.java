package com.avast.android.antitheft_setup.database;

/**
 * This application's billing provider, authority com.avast.android.antitheft_setup.database.billing.
 */
public class BillingProvider extends com.avast.android.generic.licensing.database.BillingProvider {
}
