package com.avast.android.generic.ui;

/**
 * Result of a confirmation, such as the password prompt.
 */
public interface ConfirmationListener {

	void onConfirmed();

	void onDismissed();
}
