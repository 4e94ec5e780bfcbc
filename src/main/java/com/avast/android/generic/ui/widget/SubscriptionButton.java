package com.avast.android.generic.ui.widget;

/**
 * Subscription widget state shared by the screens that open the welcome-premium screen.
 */
public class SubscriptionButton {

	/**
	 * Held while the welcome-premium screen is checked for and marked as shown, so it opens once.
	 */
	public static final Object LOCK = new Object();
}
