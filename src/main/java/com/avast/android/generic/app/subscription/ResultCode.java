package com.avast.android.generic.app.subscription;

import android.content.DialogInterface;

/**
 * How an ErrorDialog was closed; the code goes out as "return_code" with its dismiss broadcast.
 */
enum ResultCode {
    DISMISSED_POSITIVE(DialogInterface.BUTTON_POSITIVE),
    DISMISSED_NEGATIVE(DialogInterface.BUTTON_NEGATIVE),
    DISMISSED_NEUTRAL(DialogInterface.BUTTON_NEUTRAL),
    CANCELED(0);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    int getCode() {
        return code;
    }
}
