/*
 * Turns user actions into Google Analytics events. Every public method calls send with the app
 * type's category, a fixed or built action text, and a label taken from an enum name, product id
 * or SKU. The constructor gives the application to the shared EasyTrackerAdapter and switches
 * tracking on or off before any event is sent. Callers reach the instance through getInstance,
 * which asks ServiceLocator.
 */
package com.avast.android.generic.util;

import android.content.Context;

import com.avast.android.generic.Application;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.ga.EasyTrackerAdapter;

/**
 * Google Analytics events of one application. The application serves the instance under this
 * class's key; creating it starts the tracker.
 */
public class AnalyticsTracker {

	/**
	 * Its category becomes the category of every event this tracker sends.
	 */
	private final AppType appType;

	/**
	 * Only a licensed copy sends its events.
	 */
	protected AnalyticsTracker(Application app, AppType appType, boolean licensed) {
		this.appType = appType;
		EasyTrackerAdapter.getInstance().setContext(app);
		EasyTrackerAdapter.getInstance().setTrackingEnabled(licensed);
	}

	public static AnalyticsTracker getInstance(Context context) {
		return ServiceLocator.getService(context, AnalyticsTracker.class);
	}

	/**
	 * Any exception from the tracker is caught here, so a failed event is logged as a warning and
	 * dropped, and the caller goes on.
	 */
	private void send(String action, String label, long value) {
		try {
			EasyTrackerAdapter.getTracker().sendEvent(appType.category, action, label, value);
		} catch (Exception e) {
			DebugLog.w("Analytics event dropped", e);
		}
	}

	public void onInstallAntiTheftPressed(InstallMode mode) {
		send("install pressed", mode.name(), 0L);
	}

	public void onTermsAccepted(TermsChoice choice) {
		send("terms", choice.name(), 0L);
	}

	public void onEulaExpanded(EulaContext context) {
		send("eula expanded", context.name(), 0L);
	}

	public void trackVoucherDialog() {
		send("voucher", "dialog", 0L);
	}

	public void trackDescriptionShown(String productId, double price) {
		// The price goes out as a long in millionths, for example 2.5 gives 2500000; the cast
		// drops any fraction below one millionth.
		send("description", productId, (long) (price * 1000000));
	}

	public void trackPurchase(String productId, double price) {
		send("purchase", productId, (long) (price * 1000000));
	}

	public void trackFreeLicense(String productId, double price) {
		send("free licence", productId, (long) (price * 1000000));
	}

	public void trackPayment(String sku, double price) {
		send("payment", sku, (long) (price * 1000000));
	}

	public void onAccountConnected(AnalyticsCategory category, LoginProvider provider, String id) {
		// Category ACCOUNT and provider EMAIL give action "account connected" with label EMAIL.
		send(category.name().toLowerCase() + " connected", provider.name(), 0L);
	}

	public void trackPurchaseOutcome(PurchaseOutcome outcome) {
		send("purchase outcome", outcome.name(), 0L);
	}
}
