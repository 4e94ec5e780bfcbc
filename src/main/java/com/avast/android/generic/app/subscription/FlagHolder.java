/*
 * Mutable box for one boolean that callers can share by reference.
 */
package com.avast.android.generic.app.subscription;

class FlagHolder {
    boolean flag;
}
