package com.avast.android.antitheft_setup_components.dialogs;

import com.avast.android.generic.util.AndroidRelease;

/**
 * Interface for callbacks reporting of user version selection.
 */
public interface VersionSelectionCallback {
	/**
	 * Called when user selects version of the phone.
	 * 
	 * @param version selected version
	 */
	void onVersionSelected(AndroidRelease version);
}
