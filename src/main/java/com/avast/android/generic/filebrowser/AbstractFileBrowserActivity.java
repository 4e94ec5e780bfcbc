package com.avast.android.generic.filebrowser;

import android.support.v4.app.Fragment;

import com.avast.android.generic.ui.BaseSinglePaneActivity;

/**
 * Activity for browsing and selecting files / folders.
 * 
 * The class check the current fragment for the responder to Back navigation.
 */

public abstract class AbstractFileBrowserActivity extends BaseSinglePaneActivity {

	/**
	 * Values for the "pick" argument read by the file browser fragment.
	 */
	public static final String PICK_FILE = PickMode.FILE.toString(),
			PICK_DIR = PickMode.DIR.toString(),
			PICK_BOTH = PickMode.BOTH.toString();

	@Override
	public void onBackPressed() {
		Fragment f = getSupportFragmentManager().findFragmentByTag(
				"singleFragment");
		// A browser fragment handles Back itself. With no history left, the activity finishes
		// instead of using default Back handling.
		if (f != null && f instanceof AbstractFileBrowserFragment) {
			if (!((AbstractFileBrowserFragment) f).navigateUp()) {
				finish();
			}
		} else {
			super.onBackPressed();
		}
	}

}
