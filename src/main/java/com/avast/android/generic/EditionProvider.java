/*
 * Wraps one SharedPreferences file named after the package plus "_settings", opened lazily and
 * cached until refresh drops it. Typed getters read straight from it. Puts go to a shared editor
 * between beginEdit and commit, or are committed at once when no batch is open. Named accessors
 * for library settings, identity, account, licence and remote configuration sit on these
 * primitives. The same methods guard the cache and editor.
 */
package com.avast.android.generic;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings.Secure;
import android.text.TextUtils;

import com.avast.client.api.proto.Edition;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

/**
 * The application's settings store (edition, account, licence and library settings), kept in the
 * SharedPreferences of the application. The application serves one instance; writes go through
 * beginEdit, put... and commit.
 */
public class EditionProvider {

	private final Context context;
	/**
	 * Cached by prefs(); null before first use and after refresh.
	 */
	private SharedPreferences preferences;
	/**
	 * Non-null only between beginEdit and commit; puts made then wait for commit.
	 */
	private SharedPreferences.Editor editor;

	public EditionProvider(Context context) {
		this.context = context;
	}

	/**
	 * Refreshes the edition of the application's store.
	 */
	public static void update(Context context) {
		// Only drops the cached preferences; the next read opens the file again.
		ServiceLocator.getService(context, EditionProvider.class).refresh();
	}

	private synchronized SharedPreferences prefs() {
		if (preferences == null) {
			preferences = context.getSharedPreferences(context.getPackageName() + "_settings", Context.MODE_PRIVATE);
		}
		return preferences;
	}

	/**
	 * Drops the cached store, so the next read sees what other processes wrote.
	 */
	public synchronized void refresh() {
		preferences = null;
	}

	public synchronized void beginEdit() {
		// A second beginEdit before commit replaces the editor, and puts on the first one are not
		// committed.
		editor = prefs().edit();
	}

	/**
	 * A put outside beginEdit/commit is written at once.
	 */
	private synchronized SharedPreferences.Editor edit() {
		return editor != null ? editor : prefs().edit();
	}

	private synchronized boolean save(SharedPreferences.Editor e) {
		// Inside a batch e is the shared editor, nothing is written yet and true is returned;
		// otherwise the one-off editor is committed and its result returned.
		return e == editor || e.commit();
	}

	public synchronized boolean commit() {
		if (editor == null) {
			// Commit with no open batch does nothing and reports success.
			return true;
		}
		boolean ok = editor.commit();
		// Cleared even when the commit fails, so later puts are written at once again.
		editor = null;
		return ok;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return prefs().getBoolean(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return prefs().getInt(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return prefs().getString(key, defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return prefs().getLong(key, defaultValue);
	}

	public boolean putBoolean(String key, boolean value) {
		return save(edit().putBoolean(key, value));
	}

	public boolean putInt(String key, int value) {
		return save(edit().putInt(key, value));
	}

	public boolean putString(String key, String value) {
		return save(edit().putString(key, value));
	}

	private boolean putLong(String key, long value) {
		return save(edit().putLong(key, value));
	}

	// library settings

	public String getLanguage() {
		return getString("language", "");
	}

	public boolean isSettingEnabled() {
		return getBoolean("settingEnabled", false);
	}

	public void setSettingEnabled(boolean enabled) {
		putBoolean("settingEnabled", enabled);
	}

	/**
	 * Password protection is on once an access code is stored.
	 */
	public boolean isPasswordProtected() {
		// Any stored value, even an empty string, counts as protected; only a missing key does
		// not.
		return getString("encaccesscode", null) != null;
	}

	/**
	 * Shared by the remote configuration and the notifications.
	 */
	public boolean isEnabled() {
		return getBoolean("enabled", true);
	}

	// identity

	/**
	 * Created on first use and kept.
	 */
	public synchronized String getInstallationId() {
		// Synchronized, so two first calls on this instance cannot store two different ids.
		String id = getString("installationId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			putString("installationId", id);
		}
		return id;
	}

	public String getClientId() {
		String androidId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
		// Falls back to the installation id when the system gives no ANDROID_ID.
		return androidId != null ? androidId : getInstallationId();
	}

	public String getPartnerId() {
		return getString("partnerId", "");
	}

	public String getReferrer(Context context) {
		return getString("referrer", "");
	}

	/**
	 * @return the product id of the stored licence
	 */
	public String getKeyId() {
		return getString("licenseProductId", "");
	}

	public String getUserId() {
		return getString("userId", "");
	}

	public long getCommitTime() {
		return getLong("commitTime", 0L);
	}

	// account

	public void saveAccountInfo(Context context, String accountId, String firstName, String lastName, String avatarUrl,
			String token, String locale) {
		// One batch, so the six account fields are written by a single commit.
		beginEdit();
		putString("accountId", accountId);
		putString("accountFirstName", firstName);
		putString("accountLastName", lastName);
		putString("accountAvatarUrl", avatarUrl);
		putString("accountToken", token);
		putString("accountLocale", locale);
		commit();
	}

	public boolean hasAccount() {
		return !TextUtils.isEmpty(getAccountId());
	}

	public boolean isAccountConnected() {
		// Needs both a non-empty account id and a non-empty token.
		return hasAccount() && !TextUtils.isEmpty(getAccountToken());
	}

	public String getAccountId() {
		return getString("accountId", null);
	}

	public String getAccountToken() {
		return getString("accountToken", null);
	}

	public String getAccountName() {
		String first = getString("accountFirstName", "");
		String last = getString("accountLastName", "");
		// An empty last name gives only the first name: "X" and "" give "X", while "X" and "Y"
		// give "X Y".
		return TextUtils.isEmpty(last) ? first : first + " " + last;
	}

	// licence

	/**
	 * The edition whose packages (PackageLists) this application belongs to.
	 */
	public Edition getEdition() {
		// Membership of the package name in VPN_PACKAGES picks VPN; any other package gets SUITE.
		return PackageLists.VPN_PACKAGES.contains(context.getPackageName()) ? Edition.VPN : Edition.SUITE;
	}

	public static Edition getEdition(Context context) {
		return ServiceLocator.getService(context, EditionProvider.class).getEdition();
	}

	/**
	 * @param expiry expiry time in ms; -1 never expires, -2 no licence
	 */
	public void setLicense(boolean valid, long expiry, boolean subscription, String productId) {
		// Batched, so the four licence values are committed together.
		beginEdit();
		putBoolean("licenseValid", valid);
		putLong("licenseExpiry", expiry);
		putBoolean("licenseSubscription", subscription);
		putString("licenseProductId", productId);
		commit();
	}

	public boolean isPremiumUser() {
		// A missing expiry reads as -2, which is never -1 and never after the current time, so no
		// stored licence is premium. Example: valid with expiry -1 is premium; valid with an
		// expiry 1 ms in the past is not.
		long expiry = getLong("licenseExpiry", -2L);
		return getBoolean("licenseValid", false) && (expiry == -1L || expiry > System.currentTimeMillis());
	}

	public boolean isWelcomePremiumShown() {
		return getBoolean("welcomePremiumShown", false);
	}

	public void markWelcomePremiumShown() {
		putBoolean("welcomePremiumShown", true);
	}

	// remote configuration

	/**
	 * Tags are kept as one comma-separated string.
	 */
	public HashSet<String> getTags() {
		HashSet<String> tags = new HashSet<String>();
		// "".split(",") yields one empty piece, and "a,,b" yields an empty middle one; both are
		// skipped, so an unset key gives an empty set.
		for (String tag : getString("tags", "").split(",")) {
			if (tag.length() > 0) {
				tags.add(tag);
			}
		}
		return tags;
	}

	public void setTags(HashSet<String> tags) {
		// A null set is stored as an empty string, which reads back as an empty set.
		putString("tags", tags == null ? "" : TextUtils.join(",", tags));
	}

	public void setTags(String... tags) {
		// Duplicate tags collapse into one when the set is built.
		setTags(tags == null ? null : new HashSet<String>(Arrays.asList(tags)));
	}

	public long getLastRunTime() {
		return getLong("lastRunTime", 0L);
	}

	public void setLastRunTime(long time) {
		putLong("lastRunTime", time);
	}

	public long getNextRunTime() {
		return getLong("nextRunTime", 0L);
	}

	public void setNextRunTime(long time) {
		putLong("nextRunTime", time);
	}

	public void setFailed(boolean failed) {
		putBoolean("failed", failed);
	}
}
