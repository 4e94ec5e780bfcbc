/*
 * Asks the server for the redirect URL of a web payment and opens it in WebPurchaseActivity. The
 * background step turns the response into either a saved redirectUrl or a RedirectError.
 * onPostExecute closes the progress dialog and picks a message by error. For a generic error
 * without an exception, it also invalidates the auth tokens and checks the license again.
 */
package com.avast.android.generic.app.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.avast.android.generic.Dialogs;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.internet.ImageDownloader;
import com.avast.android.generic.util.AppLog;
import com.avast.android.generic.util.ErrorMessages;
import com.avast.server.api.messages.RedirectError;
import com.avast.server.api.messages.RedirectRequest;
import com.avast.server.api.messages.RedirectResponse;

/**
 * Async request to fetch redirect url for web payment.
 */
class RedirectUrlTask extends AsyncTask<Void, Void, Boolean> {

    final SubscriptionFragment fragment;
    final RedirectRequest request;

    private Context context;

    /**
     * Holds the server's error, or GV_GENERIC when the response lacks a usable URL or an exception
     * was thrown.
     */
    private RedirectError error = null;
    private Exception exception = null;
    private String redirectUrl = null;

    RedirectUrlTask(SubscriptionFragment fragment, RedirectRequest request) {
        this.fragment = fragment;
        this.request = request;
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
            return false;
        }

        try {
            EditionProvider provider = ServiceLocator.getService(this.context, EditionProvider.class);

            // get redirect url
            RedirectResponse response = ImageDownloader.fetchRedirect(this.context, provider, request.getPaymentId());

            if (!response.hasError()) {
                // A response with no error but an absent or empty redirect URL is still a failure,
                // recorded as GV_GENERIC with no exception.
                if (response.hasRedirectUrl() && !TextUtils.isEmpty(response.getRedirectUrl())) {
                    // save redirect url
                    this.redirectUrl = response.getRedirectUrl();
                    return true;
                } else {
                    error = RedirectError.GV_GENERIC;
                    return false;
                }

            } else {
                error = response.getError();
                return false;
            }
        } catch (Exception e) {
            AppLog.logException("AvastGenericLic", "Could not get redirect url", e);
            // Thrown exceptions also map to GV_GENERIC; keeping the exception is what tells them
            // apart from a server-side generic error in onPostExecute.
            error = RedirectError.GV_GENERIC;
            exception = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (this.fragment.isAdded()) {
            // dismiss progress dialog
            fragment.dismissProgressDialog();
            if (!result) {
                switch (error) {
                case GV_NO_IDENTITIES:
                    Dialogs.showMessage(this.context, fragment.getString(ResourceIds.msg_no_identities));
                    break;
                case GV_GENERIC:
                    // With an exception, GV_GENERIC shows its details. Without one, it came from
                    // the server or an empty URL, so the auth tokens are dropped and the license
                    // is checked again before the reload message.
                    if (exception != null) {
                        Dialogs.showMessage(
                                this.context, fragment.getString(ResourceIds.msg_redirect_error_details, ErrorMessages.getMessage(this.context, exception)));
                    } else {
                        // reset license data and check the license again
                        fragment.licenseTask.invalidateAuthTokens();
                        fragment.checkLicense();
                        Dialogs.showMessage(this.context, fragment.getString(ResourceIds.msg_redirect_reload));
                    }
                    break;
                // Any other server error shows the plain redirect error message.
                default:
                    Dialogs.showMessage(
                        this.context,
                        (exception != null) ? fragment.getString(ResourceIds.msg_redirect_error_details, ErrorMessages.getMessage(this.context, exception)) : fragment.getString(ResourceIds.msg_redirect_error));
                    break;
                }
            } else {
                try {
                    // open web purchase
                    Intent intent = new Intent(fragment.getActivity(), WebPurchaseActivity.class);
                    intent.putExtra("paymentProviderUrl", redirectUrl);
                    // The activity is started from the fragment so its result returns there with
                    // request code 6655; a failure to start it is only logged.
                    fragment.startActivityForResult(intent, 6655);
                } catch (Exception e) {
                    AppLog.logException("AvastGenericLic", "Error opening WebView with redirect url: " + redirectUrl, e);
                }
            }
        }
    }
}
