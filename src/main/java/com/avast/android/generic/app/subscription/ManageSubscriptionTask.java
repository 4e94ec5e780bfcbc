/*
 * Finds where the user can manage the subscription for one SKU. onPreExecute stores the activity
 * as context and shows a progress dialog. doInBackground reads the confirmed order id from the
 * purchase database, builds a confirmation request and asks the server for a manage-subscription
 * response. onPostExecute closes the progress dialog, then shows an error message or opens the
 * Play Store page, a web payment through RedirectUrlTask, or a plain URL.
 */
package com.avast.android.generic.app.subscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.avast.android.generic.Dialogs;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.internet.ImageDownloader;
import com.avast.android.generic.licensing.PurchaseConfirmationService;
import com.avast.android.generic.licensing.database.PurchaseDatabase;
import com.avast.android.generic.util.ErrorMessages;
import com.avast.android.generic.util.AppLog;
import com.avast.protocol.licensing.messages.MessageIdentifier;
import com.avast.protocol.licensing.messages.PurchaseConfirmationRequest;
import com.avast.server.api.messages.ManageSubscriptionResponse;

/**
 * Background task to resolve subscription manage url.
 */
class ManageSubscriptionTask extends AsyncTask<Void, Void, Boolean> {

    final SubscriptionFragment fragment;
    final String sku;

    /**
     * Set only in onPreExecute and only if the fragment was attached then; the database lookup and
     * the messages read it later.
     */
    private Context context;

    private ManageSubscriptionResponse response = null;
    /**
     * Set when the background step throws, so the error message can include details; left null
     * when that step just returns false.
     */
    private Exception exception = null;

    ManageSubscriptionTask(SubscriptionFragment fragment, String sku) {
        this.fragment = fragment;
        this.sku = sku;
    }

    @Override
    protected void onPreExecute() {
        if (this.fragment.isAdded()) {
            this.context = fragment.getActivity();
            // show progress dialog and wait for result
            fragment.showProgressDialog();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // check if we can still work in async task
        if (!this.fragment.isAdded()) {
            // Returns false without an exception, so an attached fragment would get the message
            // without details.
            return false;
        }

        try {
            // get order id from database
            PurchaseDatabase db = new PurchaseDatabase(this.context, fragment.getReturnUri());
            String orderId = db.findConfirmedOrderId(sku);

            // No confirmed order for this SKU leaves nothing to manage; the result is false with
            // no exception.
            if (orderId == null) {
                return false;
            }

            // generate request
            PurchaseConfirmationRequest request = PurchaseConfirmationService.buildConfirmationRequest(fragment.getActivity(), fragment.preferences, fragment.getActivity().getPackageName(), sku, orderId, MessageIdentifier.newBuilder().setId(fragment.preferences.getUserId()).build());

            // send it to our server and get the result
            response = ImageDownloader.requestManageSubscription(fragment.getActivity(), fragment.preferences, request);

            if (response == null) {
                return false;
            }
        } catch (Exception e) {
            AppLog.logException("AvastGenericLic", "Could not get manage subscription response", e);
            exception = e;
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (this.fragment.isAdded()) {
            // dismiss progress dialog
            fragment.dismissProgressDialog();
            // On success the market package wins over web payment, which wins over a plain URL; a
            // response with none of them opens nothing but the event is still tracked.
            if (!result) {
                // Example: a null order id gives msg_manage_subscription_error, while a thrown
                // exception gives msg_manage_subscription_error_details filled with the text from
                // ErrorMessages.
                Dialogs.showMessage(
                        this.context, (exception != null) ? fragment.getString(ResourceIds.msg_manage_subscription_error_details, ErrorMessages.getMessage(this.context, exception)) : fragment.getString(ResourceIds.msg_manage_subscription_error));
            } else {
                // got some response
                if (response.hasMarketPackage()) {
                    // redirect to Google Play Market
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + response.getMarketPackage()));
                    fragment.startActivity(intent);
                } else if (response.hasWebPayment()) {
                    // Web payment needs a second server round trip to get its redirect URL, which
                    // RedirectUrlTask makes with its own progress dialog.
                    new RedirectUrlTask(fragment, response.getWebPayment()).execute(new Void[0]);
                } else if (response.hasUrl()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(response.getUrl()));
                    fragment.startActivity(intent);
                }

                // track event
                fragment.trackEvent("subscriptionFragment", "manage", null, 0L);
            }
        }
    }
}
