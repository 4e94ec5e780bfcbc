/*
 * Decides whether a preference key belongs to a fixed set. The set is exact names for access
 * codes, account settings, language and similar values, plus any key starting with one of four
 * premium prefixes. A null key returns false.
 */
package com.avast.android.generic;

/**
 * Tells whether a key is one of the known preference keys.
 */
public class PreferenceKeys {
	public static boolean isKnownKey(String key) {
		// Matching is case-sensitive and exact, apart from the four startsWith prefixes. For
		// example, "premiumSku_x" matches but "Language" and "language2" do not. The outer
		// parentheses make the null check guard the whole chain.
		return ((key != null) && (key.equals("encaccesscode") 
				|| key.equals("enctempaccesscode")
				|| key.equals("tempaccesscoderecoverynumber")
				|| key.equals("tempaccesscodeissuetime")
				|| key.equals("tempaccesscodelastknowntime")
				|| key.equals("tempaccesscodetimeouttime")
				|| key.equals("tempaccesscodereceivertickauthtoken")
				|| key.equals("tempaccesscodereceiversmsauthtoken")
				|| key.equals("logcatavailable")
				|| key.equals("c2dmri")
				|| key.equals("c2dmowner")
				|| key.equals("id")
				|| key.equals("restorechecked")
				|| key.equals("guid")
				|| key.equals("paswordProtection")
				|| key.equals("communityIQEnabled")
				|| key.equals("language")
				|| key.equals("splitcdma")
				|| key.equals("accountEmail")
				|| key.equals("auid")
				|| key.equals("accountEncKey")
				|| key.equals("accountCommPassword")
				|| key.equals("accountReport")
				|| key.equals("accountReportFrequency")
				|| key.equals("accountSmsGateway")
				|| key.equals("accountLuid")
				|| key.equals("not1")
				|| key.equals("not2")
				|| key.equals("accountSmsSending")
				|| key.startsWith("premiumAccount_")
				|| key.startsWith("premiumExpirationDate_")
				|| key.startsWith("premiumIsSubscription_")
				|| key.startsWith("premiumSku_")
				|| key.equals("welcomePremiumShown")));
	}
}
