package com.avast.android.generic.util.ga;

import android.content.Context;

/**
 * Holds information about current application package variant.
 * 
 * It allows you to compose paths based on the current packageName in {@link Context}.
 * 
 * There are {@link #isMobileSecurity()}, {@link #isAntiTheft()}, {@link #isBackup()} properties which help you to identify your current application environment.
 */
public class PackageVariant {
	/**
	 * At most one flag is set, since the constructor tests the package name in an else-if chain.
	 */
	private boolean mobileSecurity = false;
	private boolean antiTheft = false;
	private boolean backup = false;
	private boolean antiTheftClient = false;
	private boolean antiTheftSetup = false;
	
	public PackageVariant(Context context) {
		// A null context or package name leaves every flag false, so buildPath uses "/unknown/".
		if (context != null) {
			final String packageName = context.getPackageName();
			if (packageName != null ) {
				// Names must match exactly; any unlisted name leaves every flag false.
				if (packageName.equals("com.avast.android.mobilesecurity")) {
					mobileSecurity = true;
				} else if (packageName.equals("com.avast.android.at_play") 
						|| packageName.equals("com.avast.android.antitheft")) {
					antiTheft = true;
				} else if (packageName.equals("com.avast.android.backup")) {
					backup = true;
				} else if (packageName.equals("com.avast.android.at_client")) { 
                    antiTheftClient = true;
                } else if (packageName.equals("com.avast.android.antitheft_setup")) { 
                    antiTheftSetup = true;
                } 
			} 
		} 
	}

    /**
     * Prefixes the given path with the folder of the current package variant.
     * 
     * @return prefixed path, or null if path is null
     */
	public String buildPath(String path) {
		// Example: "settings" under the backup package gives "/backup/settings".
		String result = null;
	    if (path != null) {
			if (antiTheft) {
				result = "/antiTheft/" + path;
			} else if (backup) {
				result = "/backup/" + path;
			} else if (mobileSecurity) {
				result = "/ms/" + path;
			} else if (antiTheftClient) {
                result = "/antiTheftClient/" + path;
            } else if (antiTheftSetup) {
                result = "/antiTheftSetup/" + path;
            } else {
                result = "/unknown/" + path;
            }
		}
		return result;
	}
	
	public boolean isAntiTheft() {
		return antiTheft;
	}
	
	public boolean isBackup() {
		return backup;
	}
	
	public boolean isMobileSecurity() {
		return mobileSecurity;
	}
	
	/**
	 * Also true for unknown packages and for the anti-theft client or setup.
	 */
	public boolean isNotMobileSecurity() {
		return !isMobileSecurity();
	}
}
