/*
 * String resource ids as constants, so other code can reach them through one class. The first
 * three are fixed numeric ids. The rest are taken from R for the subscription screens: buttons,
 * status texts, prices, dates and purchase messages.
 */
package com.avast.android.generic;

public final class StringIds {
	/**
	 * These three are literal numbers rather than R references, so rebuilding R does not change
	 * them. The sequence skips from 9 to 11 as written.
	 */
	public static final int firstStringId = 2131755008;
	public static final int secondStringId = 2131755009;
	public static final int thirdStringId = 2131755011;
	// subscription screens
	public static final int activatingProgress = R.string.activatingProgress;
	public static final int buy = R.string.buy;
	public static final int cancel = R.string.cancel;
	public static final int chooseProvider = R.string.chooseProvider;
	public static final int confirm = R.string.confirm;
	public static final int expiresOn = R.string.expiresOn;
	public static final int freeConfirmation = R.string.freeConfirmation;
	public static final int hideDetails = R.string.hideDetails;
	public static final int loadingStatus = R.string.loadingStatus;
	/**
	 * Price labels sit with the expiry, renewal and discount strings further down; each is a
	 * separate resource.
	 */
	public static final int monthlyPrice = R.string.monthlyPrice;
	public static final int noOptionsError = R.string.noOptionsError;
	public static final int notSupportedOption = R.string.notSupportedOption;
	public static final int oneTimePrice = R.string.oneTimePrice;
	/**
	 * The purchase error and status strings are separate resources, so each outcome can be
	 * reworded without affecting the others.
	 */
	public static final int purchaseActivationError = R.string.purchaseActivationError;
	public static final int purchaseBadTransaction = R.string.purchaseBadTransaction;
	public static final int purchaseErrorAccountCheck = R.string.purchaseErrorAccountCheck;
	public static final int purchaseErrorGeneric = R.string.purchaseErrorGeneric;
	public static final int purchaseErrorGoogle = R.string.purchaseErrorGoogle;
	public static final int purchaseInProgress = R.string.purchaseInProgress;
	public static final int purchaseLaunchFailed = R.string.purchaseLaunchFailed;
	public static final int purchaseNoActivePurchase = R.string.purchaseNoActivePurchase;
	public static final int purchaseNoSubscription = R.string.purchaseNoSubscription;
	public static final int purchasePending = R.string.purchasePending;
	public static final int purchaseServerError = R.string.purchaseServerError;
	public static final int purchaseSigningError = R.string.purchaseSigningError;
	public static final int purchaseWrongTrialExpiration = R.string.purchaseWrongTrialExpiration;
	public static final int renewsOn = R.string.renewsOn;
	public static final int showDetails = R.string.showDetails;
	public static final int subscriptionPrefix = R.string.subscriptionPrefix;
	public static final int unlimitedLicense = R.string.unlimitedLicense;
	public static final int voucherMenuTitle = R.string.voucherMenuTitle;
	public static final int webPurchaseCanceled = R.string.webPurchaseCanceled;
	public static final int yearlyDiscount = R.string.yearlyDiscount;
	public static final int yearlyPrice = R.string.yearlyPrice;
}
