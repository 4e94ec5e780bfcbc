/*
 * Wraps PlayBilling behind three flags that startSetup sets, and everything else reads them, so
 * startSetup must run before the rest. queryInventory fills a BillingCache with owned purchases
 * and then with product details. getPromotions uses that inventory to keep only the offers the
 * store knows. launch buys, then reads the owned purchases back to hand the new one to the flow.
 * dispose clears the ready state until startSetup runs again.
 */
package com.avast.android.generic.licensing.model;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.server.offers.proto.GoogleOffer;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import billing.PlayBilling;

/**
 * In-app billing of the store: setup, inventory, offers resolved against the store's products,
 * purchase flows and consumption.
 */
public class BillingHelper {
	/**
	 * Item type strings passed to PlayBilling; they also tag each PurchaseInfo and SkuDetails so
	 * the cache can split products by type.
	 */
	static final String ITEM_TYPE_INAPP = "inapp";
	static final String ITEM_TYPE_SUBS = "subs";
	/** The flow's result code when the purchase was not completed by the user. */
	static final int RESULT_USER_CANCELLED = -1005;

	/**
	 * The application context is kept, so the helper holds no reference to an activity.
	 */
	private final Context context;
	private boolean setupDone = false;
	private boolean available = false;
	private boolean subscriptionsSupported = false;

	public BillingHelper(Context context) {
		this.context = context.getApplicationContext();
	}

	public void startSetup(TestModeRunner listener) {
		int response = PlayBilling.isBillingSupported(context, ITEM_TYPE_INAPP);
		// Response 0 means success here, the same rule that BillingResult.isSuccess applies.
		available = response == 0;
		// Subscriptions are only probed when in-app billing works; the && skips the second store
		// call otherwise.
		subscriptionsSupported = available && PlayBilling.isBillingSupported(context, ITEM_TYPE_SUBS) == 0;
		setupDone = true;
		// The listener gets the in-app response code; the subscription probe's code is only kept
		// as a flag.
		listener.onStart(new BillingResult(response, available ? "Setup successful." : "Billing unavailable."));
	}

	public boolean isSetupDone() {
		return setupDone;
	}

	public boolean isAvailable() {
		return available;
	}

	public boolean isReady() {
		return setupDone && available;
	}

	public boolean isSubscriptionsSupported() {
		return isReady() && subscriptionsSupported;
	}

	/**
	 * After this isReady is false, so launch answers with code 3 without calling the store.
	 */
	public void dispose() {
		setupDone = false;
		available = false;
	}

	/**
	 * Owned purchases of both types, and the store's details of the given products and of the owned
	 * ones when querySkuDetails is set.
	 */
	public BillingCache queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus)
			throws JSONException {
		BillingCache cache = new BillingCache();
		queryPurchases(cache, ITEM_TYPE_INAPP);
		// Before startSetup, or when subscriptions are unsupported, only in-app purchases are
		// read.
		if (subscriptionsSupported) {
			queryPurchases(cache, ITEM_TYPE_SUBS);
		}
		// Details come after purchases because querySkuDetails takes the owned product ids from
		// the cache.
		if (querySkuDetails) {
			querySkuDetails(cache, ITEM_TYPE_INAPP, moreItemSkus);
			if (subscriptionsSupported) {
				querySkuDetails(cache, ITEM_TYPE_SUBS, moreSubsSkus);
			}
		}
		return cache;
	}

	private void queryPurchases(BillingCache cache, String type) throws JSONException {
		for (String[] purchase : PlayBilling.getPurchases(type)) {
			cache.putPurchase(new PurchaseInfo(type, purchase[0], purchase[1]));
		}
	}

	private void querySkuDetails(BillingCache cache, String type, List<String> moreSkus) throws JSONException {
		// The owned ids are extended with the extra ones and not deduplicated, so an id that is
		// both owned and passed in is requested twice.
		List<String> skus = cache.getProductIdsByType(type);
		if (moreSkus != null) {
			skus.addAll(moreSkus);
		}
		for (String json : PlayBilling.getSkuDetails(context, type, skus)) {
			cache.putSkuDetails(new SkuDetails(type, json));
		}
	}

	/**
	 * The offers whose products the store knows, in the server's order.
	 */
	public List<Promotion> getPromotions(List<GoogleOffer> offers) throws JSONException {
		List<String> skus = new ArrayList<String>();
		for (GoogleOffer offer : offers) {
			skus.add(offer.getSku());
		}
		// Every offer sku is passed for both types because an offer does not say its type; a sku
		// gets details under whichever type the store knows it.
		BillingCache cache = queryInventory(true, skus, skus);
		List<Promotion> promotions = new ArrayList<Promotion>();
		for (GoogleOffer offer : offers) {
			// Offers without details are left out and the rest keep their order: offers A, B, C
			// with only A and C known give promotions A, C.
			if (cache.hasSkuDetails(offer.getSku())) {
				promotions.add(new Promotion(context, offer.getInfo(), cache.getSkuDetails(offer.getSku()), offer.getFeaturesList()));
			}
		}
		return promotions;
	}

	public void consumePurchases(List<PurchaseInfo> purchases, PurchasesCallback callback) {
		List<BillingResult> results = new ArrayList<BillingResult>();
		for (PurchaseInfo purchase : purchases) {
			// Purchases are consumed one by one and result i belongs to purchase i; an empty list
			// still calls the callback with two empty lists.
			int response = PlayBilling.consume(purchase.getToken());
			results.add(new BillingResult(response, response == 0 ? "Successful consume of sku " + purchase.getProductId()
					: "Error consuming sku " + purchase.getProductId()));
		}
		callback.onFinished(purchases, results);
	}

	public void launchPurchaseFlow(Fragment fragment, String sku, int requestCode, PurchaseFlow flow, String payload) {
		launch(sku, ITEM_TYPE_INAPP, flow, payload);
	}

	public void launchSubscriptionPurchaseFlow(Fragment fragment, String sku, int requestCode, PurchaseFlow flow,
			String payload) {
		launch(sku, ITEM_TYPE_SUBS, flow, payload);
	}

	private void launch(String sku, String type, PurchaseFlow flow, String payload) {
		// Without setup or billing support the flow hears response 3 and the store is not asked.
		if (!isReady()) {
			flow.onPurchaseFinished(new BillingResult(3, "Billing unavailable."), null);
			return;
		}
		int response = PlayBilling.buy(sku, type, payload);
		BillingCache owned = new BillingCache();
		if (response == 0) {
			// the purchase that the store now owns for the sku
			try {
				// Only on success are the owned purchases of this type read into a fresh cache, so
				// the new purchase can be found by its sku.
				queryPurchases(owned, type);
			} catch (JSONException e) {
				flow.onPurchaseFinished(new BillingResult(6, "Purchase of " + sku + " unreadable."), null);
				return;
			}
		}
		// Store response 1 is reported as RESULT_USER_CANCELLED and other codes pass through; for
		// example, 1 gives -1005 with "Purchase of X not completed.", and on any failure the cache
		// was never filled.
		flow.onPurchaseFinished(new BillingResult(response == 1 ? RESULT_USER_CANCELLED : response,
				"Purchase of " + sku + (response == 0 ? " completed." : " not completed.")), owned.purchases.get(sku));
	}

	/**
	 * The store answers purchase flows at once, so no activity result belongs to billing.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Purchases are answered inside launch, so callers must send their activity results
		// elsewhere.
		return false;
	}
}
