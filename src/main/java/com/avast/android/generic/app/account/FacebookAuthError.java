/*
 * Error kinds for Facebook sign-in. The only constant is UNKNOWN_ERROR.
 */
package com.avast.android.generic.app.account;

public enum FacebookAuthError {
    UNKNOWN_ERROR;
}
