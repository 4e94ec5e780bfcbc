package com.avast.shared.push.api;

/**
 * Stand-in for the push API's connection status: the answer of the account server's status check
 * (NONE when the device is reachable by push, otherwise the reason why not).
 */
public enum ConnectionStatus {
	NONE, NO_PASSWORD, DEVICE_ID_EMPTY, ACCOUNT_ID_EMPTY, NO_AUID, DEVICE_NOT_FOUND, GENERIC_C2DM_ERROR, GENERIC_C2DM_ERROR_FROM_GOOGLE, INVALID_RESPONSE, NO_C2DM_ID_ON_SERVER, NOT_REGISTERED_FOR_C2DM, CLIENT_TOO_OLD, DEVICE_DEPRECATED, DEVICE_NOT_ACTIVATED
}
