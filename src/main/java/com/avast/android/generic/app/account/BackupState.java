package com.avast.android.generic.app.account;

/**
 * State of the data backup as the connection check sees it.
 */
enum BackupState {
	VALID, INVALID_BACKUP_FORMAT, NO_BACKUP, NOT_UP_TO_DATE_BACKUP
}
