package com.avast.android.generic;

/**
 * Resource ids that the generic library reads, named after the R fields they hold.
 */
public final class DrawableIds {
	public static final int status_ok = R.drawable.status_ok;
	public static final int status_error = R.drawable.status_error;
	public static final int notificationIcon = R.drawable.notification_icon;
	public static final int wizardBackground = R.drawable.wizard_background;
	// account screens
	public static final int button_enabled = R.drawable.button_enabled;
	public static final int button_disabled = R.drawable.button_disabled;
}
