/*
 * Sets up process-wide state when the app starts and serves shared objects to the rest of the
 * code. onCreate does four things in order. It adds a crypto provider if none is registered and
 * records whether the installed package has a positive versionCode. It turns on logging for
 * debuggable builds or when a marker file exists. It then disables HTTP keep-alive on old systems.
 * getSystemService intercepts lookups keyed by a class's toString, the key ServiceLocator uses,
 * and lazily creates a single LicenseService and a single RTL-fixing layout inflater. Static
 * fields hold test, offline, premium and fatal-error flags plus an account name for the whole
 * process.
 */
package com.avast.android.generic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;

import com.avast.android.generic.licensing.service.LicenseService;
import com.avast.android.generic.licensing.service.LicenseServiceImpl;
import com.avast.android.generic.ui.rtl.FixingLayoutInflater;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.DebugUtil;

import org.apache.harmony.security.provider.crypto.CryptoProvider;

import java.io.File;
import java.security.Security;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class Application extends android.app.Application {

	/**
	 * Static and created lazily in getSystemService, so one instance is shared for the life of the
	 * process.
	 */
	private static LicenseService licenseService;
	private static FixingLayoutInflater rtlInflater;

	/**
	 * Whether the SDK is above or equals to 8
	 */
	public static final boolean sdkAtLeast8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;

	/**
	 * Whether the build is debug or release
	 */
	public static final boolean debugBuild = false;

	/**
	 * Stays true if the package lookup in onCreate fails, because only the success path overwrites
	 * it.
	 */
	private boolean versionValid = true;

	/**
	 * Stays 0 if the package lookup in onCreate fails.
	 */
	private int versionCode = 0;

	@Override
	public void onCreate() {
		super.onCreate();

		// AesCrypto seeds its keys from the "Crypto" provider, which newer systems no longer have
		if (Security.getProvider("Crypto") == null) {
			Security.addProvider(new CryptoProvider());
		}

		// Checks package version
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// Any versionCode of 0 or below marks the version invalid; for example 0 gives false
			// and 5 gives true.
			versionValid = packageInfo.versionCode > 0;
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.log(e.getMessage(), e);
		}

		// Makes the Google API client log everything in debug mode
		if (DebugUtil.isDebuggable(this)) {
			Logger.getLogger("com.google.api.client").setLevel(java.util.logging.Level.FINEST);
		}
        
        // Enables logging if it should be enabled
		boolean log = false;
		
		try {
			// Looks for a file named "avast-debug" in the external storage root. Any exception
			// while checking is swallowed and leaves log false.
			log = new File(Environment.getExternalStorageDirectory(), "avast-debug").exists();
		} catch (Exception ex) {
			
		}
	
        // Logging is enabled when the build is debuggable or the marker file exists, so a release
        // build can be switched to logging by creating that file.
        DebugLog.setEnabled(DebugUtil.isDebuggable(this) || log);

		disableKeepAlive();
	}

	// See if this application is licensed
	public boolean isLicensed() {
		// Both conditions are needed: a positive versionCode recorded in onCreate, and DebugUtil's
		// genuineness check.
		return isVersionValid() && DebugUtil.isGenuine(this);
	}

	/**
	 * Checks validity of this application APK file.
	 * 
	 * @return true when valid version is used
	 */
	public boolean isVersionValid() {
		return versionValid;
	}

	/**
	 * These flags are plain statics, so each starts at its default whenever the process starts.
	 */
	private static boolean testMode = false;
	public static void setTestMode(boolean testMode) {
		Application.testMode = testMode;
	}

	public static boolean isTestMode() {
		return testMode;
	}

	private static boolean offlineMode = false;
	public static void setOfflineMode(boolean offlineMode) {
		Application.offlineMode = offlineMode;
	}

	public static boolean isOfflineMode() {
		return offlineMode;
	}


	private static boolean premiumMode = false;
	public static void setPremiumMode(boolean premium) {
		premiumMode = premium;
	}

	public static boolean isPremiumMode() {
		return premiumMode;
	}

	private static String accountName = null;
	public static void setAccountName(String name) {
		accountName = name;
	}
	
	public static String getAccountName() {
		return accountName;
	}

	/**
	 * There is no reset method, so once marked this stays true until the process ends.
	 */
	private static boolean fatalErrorShown = false;
	public static void markFatalErrorShown() {
		fatalErrorShown = true;
	}
	
	public static boolean isFatalErrorShown() {
		return fatalErrorShown;
	}
	
	
	/**
	 * Disables reuse of keep-alive connections on SDK versions below 9.
	 */
	private void disableKeepAlive() {
		// Below SDK 9, sets the JVM-wide http.keepAlive property to false, which affects every
		// HTTP connection the process opens.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			System.setProperty("http.keepAlive", "false");
		}
	}

	private static Set<String> knownKeys = new HashSet<String>(); 

	@Override
	public synchronized Object getSystemService(String name) {
		if (LicenseService.class.toString().equals(name)) {
			if (licenseService == null) {
				licenseService = new LicenseServiceImpl(this);
			}
			return licenseService;
		} else if (Context.LAYOUT_INFLATER_SERVICE.equals(name) || FixingLayoutInflater.class.toString().equals(name)) {
				if (rtlInflater == null) {
					// Calls super so the lookup does not re-enter this override, which would find
					// rtlInflater still null and recurse.
					LayoutInflater inflater = (LayoutInflater) super.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					rtlInflater = new FixingLayoutInflater(inflater);
				}
				return rtlInflater;
		} 
		// Any other name goes to the platform lookup unchanged.
		return super.getSystemService(name);
	}
}
