package com.avast.android.antitheft_setup_components;

/**
 * Resource ids that the setup components read, named after the R fields they hold.
 */
public final class VersionStyles {
	public static final int DEFAULT_STYLE = R.style.VersionDefault;
	public static final int ICS_STYLE = R.style.VersionIcs;
	public static final int OLD_STYLE = R.style.VersionOld;
}
