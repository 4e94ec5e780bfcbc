/*
 * Watches the purchase web view and ends WebPurchaseActivity when loading fails. A network error
 * stores the failing URL, without its query, in the shared static lastError and returns the
 * WebView error code as the activity result. An SSL error ends through finishWithResult. Both
 * paths act only while the fragment is still added, because they need its activity.
 */
package com.avast.android.generic.app.subscription;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.avast.android.generic.util.AppLog;

class PurchaseWebViewClient extends WebViewClient {
    final WebPurchaseFragment fragment;

    PurchaseWebViewClient(WebPurchaseFragment webPurchaseFragment) {
        this.fragment = webPurchaseFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false keeps every navigation inside this web view instead of handing it to
        // another app.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AppLog.log("GenericLic", "Received web view error " + errorCode + " (" + description + ", " + failingUrl + ")");
        // Example: a failing URL "h/pay?id=7" is stored as "h/pay". An empty URL, or one that is
        // empty once cut at "?", becomes "unknown host".
        WebPurchaseFragment.lastError = TextUtils.isEmpty(failingUrl) ? "unknown host" : failingUrl;
        // Strip the query part of the failing URL
        if (WebPurchaseFragment.lastError.contains("?")) {
            int pos = WebPurchaseFragment.lastError.indexOf("?");
            WebPurchaseFragment.lastError = WebPurchaseFragment.lastError.substring(0, pos);
        }
        WebPurchaseFragment.lastError = TextUtils.isEmpty(WebPurchaseFragment.lastError) ? "unknown host" : WebPurchaseFragment.lastError;
        if (this.fragment.isAdded()) {
            Intent intent = this.fragment.getActivity().getIntent();
            intent.putExtra("resultDescription", description);
            // The activity's own intent is reused to carry the error description back along with
            // the result code.
            this.fragment.getActivity().setResult(errorCode, intent);
            this.fragment.getActivity().finish();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        AppLog.log("GenericLic", "Received web view SSL error " + error);
        if (this.fragment.isAdded()) {
            this.fragment.finishWithResult();
            handler.cancel();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLog.log("GenericLic", "Purchase web view starts loading URL " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppLog.log("GenericLic", "Purchase web view finished loading URL " + url);
    }
}
