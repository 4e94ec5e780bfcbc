/*
 * Lists the three sign-in kinds: FACEBOOK, GPLUS and EMAIL.
 */
package com.avast.android.generic.app.account;

public enum LoginProvider {
    FACEBOOK, GPLUS, EMAIL
}
