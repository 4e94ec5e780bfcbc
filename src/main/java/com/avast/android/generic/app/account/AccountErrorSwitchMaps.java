/*
 * Builds two static lookup tables that turn a ConnectionStatus or BackupState constant into a
 * small case number, so a switch elsewhere can branch on table[constant.ordinal()] instead of on
 * the constant itself. Both arrays are filled once, in the static initializer, when the class is
 * first loaded. A result of 0 means the constant has no case of its own. For example,
 * CLIENT_TOO_OLD reads 11, and NO_BACKUP reads 2.
 */
package com.avast.android.generic.app.account;

import com.avast.shared.push.api.ConnectionStatus;

// Ordinal lookup tables for switches over ConnectionStatus and BackupState
class AccountErrorSwitchMaps {
    /**
     * Indexed by ConnectionStatus ordinal. Each listed constant maps to a case number from 1 to 13, and
     * every other slot stays 0.
     */
    static final int[] CONNECTION_STATUS_CASES = new int[ConnectionStatus.values().length];
    /**
     * Assigned in the static block below. Its case numbers start again at 1, separately from the
     * ConnectionStatus table.
     */
    static final int[] BACKUP_STATE_CASES;

    static {
        // Each assignment has its own try. If a constant is missing from the enum at run time, the
        // NoSuchFieldError is swallowed, that slot stays 0, and the later assignments still run.
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.NO_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.DEVICE_ID_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.ACCOUNT_ID_EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.NO_AUID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.DEVICE_NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.GENERIC_C2DM_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.GENERIC_C2DM_ERROR_FROM_GOOGLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.INVALID_RESPONSE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.NO_C2DM_ID_ON_SERVER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.NOT_REGISTERED_FOR_C2DM.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.CLIENT_TOO_OLD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.DEVICE_DEPRECATED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            CONNECTION_STATUS_CASES[ConnectionStatus.DEVICE_NOT_ACTIVATED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Sized from BackupState.values() so every ordinal has a slot. Only the three listed
        // constants get 1 to 3, and the rest stay 0.
        BACKUP_STATE_CASES = new int[BackupState.values().length];
        try {
            BACKUP_STATE_CASES[BackupState.INVALID_BACKUP_FORMAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BACKUP_STATE_CASES[BackupState.NO_BACKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BACKUP_STATE_CASES[BackupState.NOT_UP_TO_DATE_BACKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
