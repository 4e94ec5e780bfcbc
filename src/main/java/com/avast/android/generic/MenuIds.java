/*
 * Menu resource ids as constants: two fixed numbers, plus the subscription menu taken from R.
 */
package com.avast.android.generic;

public final class MenuIds {
	public static final int firstMenuId = 2131427369;
	public static final int secondMenuId = 2131427378;
	// subscription screens
	public static final int subscriptionMenu = R.menu.subscription_menu;
}
