package com.avast.android.generic.app.subscription;

import android.webkit.JavascriptInterface;

/**
 * Lets the purchase page report its result code (2 = paid) as the activity result.
 */
class ResponseCodeBridge {
    final WebPurchaseFragment fragment;

    ResponseCodeBridge(WebPurchaseFragment webPurchaseFragment) {
        this.fragment = webPurchaseFragment;
    }

    @JavascriptInterface
    public void setResponseCode(int code) {
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().setResult(code);
            this.fragment.getActivity().finish();
        }
    }
}
