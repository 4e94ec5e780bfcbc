/*
 * Loads the payment provider page named by the host activity's paymentProviderUrl extra in a web
 * view and turns the outcome into the activity result. onCreate reads the URL. onCreateView
 * configures the web view, registers a JavaScript bridge and a PurchaseWebViewClient, and starts
 * loading. The page reports a code through the WP_RESPONSE_CODE bridge. Load and SSL failures go
 * to the client, which also writes the static lastError.
 */
package com.avast.android.generic.app.subscription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.util.AppLog;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

import java.util.HashMap;
import java.util.Map;

public class WebPurchaseFragment extends TrackedMultiToolFragment {
    /**
     * Static, so the last failing URL outlives this fragment instance; PurchaseWebViewClient
     * writes it.
     */
    public static String lastError;
    private WebView webView;
    private String url;

    @Override
    public String getPageName() {
        return "subscription/webPurchase";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null && intent.hasExtra("paymentProviderUrl")) {
                this.url = intent.getStringExtra("paymentProviderUrl");
                // An empty extra is treated like a missing one, which leaves url null.
                if (TextUtils.isEmpty(this.url)) {
                    this.url = null;
                }
            }
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_web_purchase, container, false);
        this.webView = (WebView) v.findViewById(IdRes.web_view);
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Form data and passwords are not stored, and the cache is bypassed so each load fetches
        // the page fresh.
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes ResponseCodeBridge to page scripts under this name. Its setResponseCode sets the
        // activity result and finishes the activity.
        this.webView.addJavascriptInterface(new ResponseCodeBridge(this), "WP_RESPONSE_CODE");
        this.webView.setWebViewClient(new PurchaseWebViewClient(this));
        AppLog.log("GenericLic", "Purchase web view pushed to start loading");
        // Extra headers for loadUrl are only available from API level 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            // These headers also ask servers and proxies not to serve a cached copy.
            Map<String, String> headers = new HashMap(2);
            headers.put("Pragma", "no-cache");
            headers.put("Cache-Control", "no-cache");
            this.webView.loadUrl(this.url, headers);
        } else {
            this.webView.loadUrl(this.url);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        AppLog.log("GenericLic", "Web purchase page destroyed");
        // Stops any page load still in progress when the fragment is destroyed.
        if (isAdded() && this.webView != null) {
            this.webView.stopLoading();
        }
        super.onDestroy();
    }

    final void finishWithResult() {
        // Called from the SSL error callback: sets a fixed result code and closes the activity.
        getActivity().setResult(65006);
        getActivity().finish();
    }
}
