package com.avast.android.generic.filebrowser;

import android.support.v4.app.Fragment;

/**
 * The README's example host of {@link ExampleFileBrowserFragment}.
 */
public class ExampleFileBrowserActivity extends AbstractFileBrowserActivity {
	@Override protected Fragment onCreatePane() { return new ExampleFileBrowserFragment(); }
}
