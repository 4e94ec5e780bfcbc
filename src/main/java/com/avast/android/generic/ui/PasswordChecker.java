package com.avast.android.generic.ui;

import android.content.Context;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;

import java.security.MessageDigest;

/**
 * Checks an entered password against the stored access code, or against the temporary code that
 * password recovery issued while it is still valid. Codes are stored as SHA-256 digests.
 */
public class PasswordChecker {

	static final String KEY_CODE = "encaccesscode";

	static final String KEY_TEMP_CODE = "enctempaccesscode";

	static final String KEY_TEMP_ISSUE_TIME = "tempaccesscodeissuetime";

	static final String KEY_TEMP_TIMEOUT_TIME = "tempaccesscodetimeouttime";

	private final EditionProvider settings;

	public PasswordChecker(Context context) {
		settings = ServiceLocator.getService(context, EditionProvider.class);
	}

	public boolean isPasswordRequired() {
		return settings.isPasswordProtected() && settings.getString(KEY_CODE, null) != null;
	}

	public boolean matchesPassword(String password) {
		return digest(password).equals(settings.getString(KEY_CODE, null));
	}

	public boolean matchesAlternativePassword(String password) {
		return Long.parseLong(settings.getString(KEY_TEMP_TIMEOUT_TIME, "0")) > System.currentTimeMillis()
				&& digest(password).equals(settings.getString(KEY_TEMP_CODE, null));
	}

	public void setPassword(String password) {
		settings.beginEdit();
		settings.putString(KEY_CODE, digest(password));
		settings.commit();
	}

	/** Stores a temporary code that is accepted until the given time. */
	public void setTemporaryPassword(String code, long validUntil) {
		settings.beginEdit();
		settings.putString(KEY_TEMP_CODE, digest(code));
		settings.putString(KEY_TEMP_ISSUE_TIME, Long.toString(System.currentTimeMillis()));
		settings.putString(KEY_TEMP_TIMEOUT_TIME, Long.toString(validUntil));
		settings.commit();
	}

	static String digest(String password) {
		try {
			final StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
