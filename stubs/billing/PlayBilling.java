package billing;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the store's in-app billing service. It answers unpaid: it owns no purchases unless a
 * test's own call adds one, and a purchase never completes (the buyer cancels). Billing is there when
 * the store app (com.android.vending) is installed. Product details come from the catalogue file
 * stubs/billing/products.properties (system property billing.products): &lt;sku&gt;.type, .title, .price,
 * .price_amount_micros, .description.
 */
public class PlayBilling {
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;
	public static final int BILLING_UNAVAILABLE = 3;
	public static final int ITEM_NOT_OWNED = 8;
	static final String STORE_PACKAGE = "com.android.vending";

	/** type, purchase JSON, signature */
	private static final List<String[]> purchases = new ArrayList<String[]>();

	public static int isBillingSupported(Context context, String type) {
		try {
			context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
			return OK;
		} catch (PackageManager.NameNotFoundException e) {
			return BILLING_UNAVAILABLE;
		}
	}

	/**
	 * The catalogue's products of the type among the skus, as the store's JSON.
	 */
	public static List<String> getSkuDetails(Context context, String type, List<String> skus) throws JSONException {
		Properties catalogue = new Properties();
		try {
			InputStream in = new FileInputStream(System.getProperty("billing.products", "stubs/billing/products.properties"));
			try {
				catalogue.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// no catalogue: the store knows no product
		}
		List<String> details = new ArrayList<String>();
		for (String sku : skus) {
			if (!type.equals(catalogue.getProperty(sku + ".type"))) {
				continue;
			}
			JSONObject o = new JSONObject().put("productId", sku).put("type", type);
			for (String key : new String[] {"title", "price", "price_amount_micros", "description"}) {
				o.put(key, catalogue.getProperty(sku + "." + key, ""));
			}
			details.add(o.toString());
		}
		return details;
	}

	public static synchronized List<String[]> getPurchases(String type) {
		List<String[]> owned = new ArrayList<String[]>();
		for (String[] p : purchases) {
			if (p[0].equals(type)) {
				owned.add(new String[] {p[1], p[2]});
			}
		}
		return owned;
	}

	/**
	 * No payment is ever taken: the buyer cancels.
	 */
	public static int buy(String sku, String type, String developerPayload) {
		return USER_CANCELED;
	}

	public static synchronized int consume(String token) {
		for (Iterator<String[]> it = purchases.iterator(); it.hasNext();) {
			try {
				JSONObject o = new JSONObject(it.next()[1]);
				if (o.optString("purchaseToken").equals(token)) {
					it.remove();
					return OK;
				}
			} catch (JSONException e) {
				// not a purchase of this token
			}
		}
		return ITEM_NOT_OWNED;
	}

	/**
	 * For tests only: the store owns this purchase from now on.
	 */
	public static synchronized void addPurchase(String type, String json, String signature) {
		purchases.add(new String[] {type, json, signature});
	}

	/**
	 * For tests only: the store owns nothing again.
	 */
	public static synchronized void clear() {
		purchases.clear();
	}
}
