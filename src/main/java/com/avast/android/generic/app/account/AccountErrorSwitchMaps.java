package com.avast.android.generic.app.account;

import com.avast.shared.push.api.ConnectionStatus;

// Ordinal lookup tables for switches over ConnectionStatus and BackupState
class AccountErrorSwitchMaps {
    /**
     * Indexed by ConnectionStatus ordinal. Each listed constant maps to a case number from 1 to 13, and
     * every other slot stays 0.
     */
    static final int[] $SwitchMap$com$avast$protocol$account$common$ErrorCode = new int[ConnectionStatus.values().length];
    static final int[] $SwitchMap$com$avast$android$generic$app$account$BackupError;

    static {
        // Each entry has its own try. A constant missing from the runtime enum throws
        // NoSuchFieldError for that entry only, so the others still fill in and the missing one
        // keeps 0.
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.NO_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.DEVICE_ID_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.ACCOUNT_ID_EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.NO_AUID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.DEVICE_NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.GENERIC_C2DM_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.GENERIC_C2DM_ERROR_FROM_GOOGLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.INVALID_RESPONSE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.NO_C2DM_ID_ON_SERVER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.NOT_REGISTERED_FOR_C2DM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.CLIENT_TOO_OLD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.DEVICE_DEPRECATED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$protocol$account$common$ErrorCode[ConnectionStatus.DEVICE_NOT_ACTIVATED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Sized from BackupError.values() so every ordinal has a slot. Only the three listed
        // constants get 1 to 3, and the rest stay 0.
        $SwitchMap$com$avast$android$generic$app$account$BackupError = new int[BackupState.values().length];
        try {
            $SwitchMap$com$avast$android$generic$app$account$BackupError[BackupState.INVALID_BACKUP_FORMAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$android$generic$app$account$BackupError[BackupState.NO_BACKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$avast$android$generic$app$account$BackupError[BackupState.NOT_UP_TO_DATE_BACKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
