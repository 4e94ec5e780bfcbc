/*
 * Recovery states, each with a fixed integer code, plus a reverse lookup from code to state that
 * is filled once when the enum class loads.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.util.SparseArray;

import java.util.EnumSet;

public enum RecoveryState {

    UNINITIATED(0),

    SMS_QUERIED(1),

    INITIATED_AND_VALID(2),

    SMS_SENDING_FAILED(3),

    EXPIRED(4),

    INVALID(5),

    INIT_ERROR(6);



    private final int code;

    private static final SparseArray<RecoveryState> stateByCode = new SparseArray<RecoveryState>();

    static {
        for (RecoveryState state : EnumSet.allOf(RecoveryState.class)) {
            stateByCode.put(state.getCode(), state);
        }
    }

    RecoveryState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Returns null for a code that has no state, such as 7 or -1, so callers must check the
     * result.
     */
    public static RecoveryState fromCode(int code) {
        return stateByCode.get(code);
    }
}
