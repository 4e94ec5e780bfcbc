package com.avast.android.generic.app.subscription;

class ResponseCodeBridge {
    final WebPurchaseFragment fragment;

    ResponseCodeBridge(WebPurchaseFragment webPurchaseFragment) {
        this.fragment = webPurchaseFragment;
    }
}
