package com.avast.android.generic.licensing.database;

import android.content.ContentProvider;

/**
 * Base for each app's billing provider. PurchaseDatabase resolves its authority as the package
 * name plus ".database.billing".
 */
public abstract class BillingProvider extends ContentProvider {
}
