package com.avast.android.generic.app.account;

import android.content.Context;

import com.avast.android.generic.EditionProvider;

/**
 * Checks the time of the last data backup that the settings hold.
 */
class BackupChecker {

	/** A backup older than this is out of date */
	static final long MAX_BACKUP_AGE = 7L * 24 * 60 * 60 * 1000;

	static BackupCheckResult check(Context context, EditionProvider settings) {
		String time = settings.getString("lastBackupTime", null);
		if (time == null) {
			return new BackupCheckResult(BackupState.NO_BACKUP, "");
		}
		long age;
		try {
			age = System.currentTimeMillis() - Long.parseLong(time);
		} catch (NumberFormatException e) {
			return new BackupCheckResult(BackupState.INVALID_BACKUP_FORMAT, time);
		}
		return new BackupCheckResult(age > MAX_BACKUP_AGE ? BackupState.NOT_UP_TO_DATE_BACKUP : BackupState.VALID, time);
	}
}
