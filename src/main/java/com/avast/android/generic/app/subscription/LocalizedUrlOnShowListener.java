package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.WebView;

import com.avast.android.generic.licensing.model.Promotion;

import java.util.Locale;

/**
 * Listener that modifies URL to contain language parameter before it is shown.
 */
class LocalizedUrlOnShowListener implements DialogInterface.OnShowListener {

    final SubscriptionFragment fragment;
    final Promotion offer;
    final WebView webView;

    LocalizedUrlOnShowListener(
            SubscriptionFragment fragment,
            Promotion offer,
            WebView webView) {
        this.fragment = fragment;
        this.offer = offer;
        this.webView = webView;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The URL is built when the dialog is shown, so it uses the locale in effect at that
        // moment.
        Locale current = Locale.getDefault();
        String language = null;
        if (!TextUtils.isEmpty(current.getLanguage())) {
            language = current.getLanguage();
        }

        String url = offer.getDescriptionUrl();

        // An empty language leaves the description URL unchanged. With language "de", "page" becomes
        // "page?l=de" and "page?a=1" becomes "page?a=1&l=de".
        if (language != null) {
            if (!url.contains("?")) {
                url += "?";
                url += "l=" + language;
            } else {
                url += "&l=" + language;
            }
        }

        webView.loadUrl(url);
    }
}
