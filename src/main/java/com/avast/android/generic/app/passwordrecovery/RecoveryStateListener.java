package com.avast.android.generic.app.passwordrecovery;

/**
 * Single-method interface, so a lambda or anonymous class can implement it.
 */
public interface RecoveryStateListener {

    /**
     * Called when recovery state changes.
     */
    void onStateChanged(RecoveryState state);

}
