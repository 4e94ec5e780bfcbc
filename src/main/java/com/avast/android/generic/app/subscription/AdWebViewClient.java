/*
 * Runs the web view inside an ad dialog. It lets the web view load every link itself and swaps the
 * progress bar for the page once loading ends. On a load or SSL error it cancels the dialog and
 * passes the offer to the fragment's dispatchPurchase. Each callback that touches the fragment,
 * dialog or views first checks isAdded, so nothing happens once the fragment is detached.
 */
package com.avast.android.generic.app.subscription;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.avast.android.generic.licensing.model.Promotion;
import com.avast.android.generic.util.AppLog;

/**
 * Web client for web view inside ad dialog.
 */
class AdWebViewClient extends WebViewClient {

    /**
     * The fragment whose attachment guards each callback and which receives the offer when the
     * page fails.
     */
    final SubscriptionFragment fragment;
    final AlertDialog dialog;
    final Promotion offer;
    final WebView webView;
    final ProgressBar progressBar;

    AdWebViewClient(
            SubscriptionFragment fragment,
            AlertDialog dialog,
            Promotion offer,
            WebView webView,
            ProgressBar progressBar) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.offer = offer;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load the URL in place instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        AppLog.log("AvastGenericLic", "Advertising received web view error " + errorCode + " (" + description + ", " + failingUrl + ")");

        if (this.fragment.isAdded()) {
            // on web view error, close the dialog and hand the offer back to the fragment
            dialog.cancel();
            this.fragment.dispatchPurchase(offer);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // getPrimaryError is only called on Froyo and later; on older releases the SSL error is
        // handled the same way but not logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            AppLog.log("AvastGenericLic", "Advertising received web view SSL error " + error.getPrimaryError());
        }

        // Same fallback as a general load error, so an SSL failure also ends the ad and moves on
        // to the purchase.
        if (this.fragment.isAdded()) {
            // on web view error, close the dialog and hand the offer back to the fragment
            dialog.cancel();
            this.fragment.dispatchPurchase(offer);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLog.log("AvastGenericLic", "Advertising web view starts loading URL " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppLog.log("AvastGenericLic", "Advertising web view finished loading URL " + url);

        // The web view stays hidden behind the progress bar until a page finishes; a detached
        // fragment leaves both views untouched.
        if (this.fragment.isAdded()) {
            // on finished, show web view and hide progress bar
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
