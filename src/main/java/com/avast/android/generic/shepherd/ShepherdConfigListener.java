/*
 * Callback that receives the manager after each config update.
 */
package com.avast.android.generic.shepherd;

public interface ShepherdConfigListener {
	void onConfigChanged(ShepherdConfigManager configuration);
}
