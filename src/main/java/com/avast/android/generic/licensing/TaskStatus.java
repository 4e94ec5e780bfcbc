package com.avast.android.generic.licensing;

/**
 * Possible status codes published by {@link LicensingTask}. Any of these may
 * mean the task cannot get the license.
 */
public enum TaskStatus {
    /**
     * handleProgress maps each value to one listener method. A value without its own case falls to
     * default and is silently dropped.
     */
    CONNECTION_STATUS_CONNECTED, 
    CONNECTION_STATUS_NOT_CONNECTED, 
    BILLING_UNAVAILABLE,
    SERVER_CONFIG_RETRIEVED, 
    CAN_NOT_RETRIEVE_SERVER_CONFIG,
    GOOGLE_PLAY_SERVICES_NOT_AVAILABLE, 
    CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS,
    CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS_INTENT,
    NO_GOOGLE_ACCOUNT, 
    LICENSE_ALREADY_AVAILABLE, 
    CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS_GENERIC, 
    GOOGLE_ACCOUNT_VALIDATION_ERROR_RETRY, 
    GOOGLE_ACCOUNT_NOT_RECOVERABLE,
}
