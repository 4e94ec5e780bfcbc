package com.avast.android.generic.internet.account;

/**
 * Thrown before connecting when the subscription state does not allow it.
 */
public class AccountLockedException extends Exception {
}
