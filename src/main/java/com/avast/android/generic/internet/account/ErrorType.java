package com.avast.android.generic.internet.account;

/**
 * Error codes of the account server that concern the credentials.
 */
public enum ErrorType {
	INVALID_EMAIL, INVALID_CREDENTIALS, EMAIL_ALREADY_USED, PASSWORD_INVALID, UNKNOWN_ERROR;

	public static ErrorType forCode(String code) {
		for (ErrorType type : values()) {
			if (type.name().equals(code)) {
				return type;
			}
		}
		return UNKNOWN_ERROR;
	}
}
