package com.avast.android.generic.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A screen of one fragment, created by {@link #onCreatePane()} with the intent as its arguments.
 */
public abstract class BaseSinglePaneActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Fragment fragment = onCreatePane();
			fragment.setArguments(intentToFragmentArguments(getIntent()));
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "singleFragment").commit();
		}
	}

	protected abstract Fragment onCreatePane();
}
