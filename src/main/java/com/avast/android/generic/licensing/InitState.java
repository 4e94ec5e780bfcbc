package com.avast.android.generic.licensing;

/**
 * Represents current state of LicensingTask.
 */
public enum InitState {
    /**
     * LicensingTask holds no field of this type and never sets it itself.
     */
    INIT_STARTED, INIT_FINISHED, FAILED, VALID, NO_RUN;
}
