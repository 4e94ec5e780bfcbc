/*
 * Declares no methods; it serves only as a shared type for dialog callbacks.
 */
package com.avast.android.generic.ui;

public interface DialogCallback {

}
