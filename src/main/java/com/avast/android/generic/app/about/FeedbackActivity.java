package com.avast.android.generic.app.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.generic.ui.BaseSinglePaneActivity;

/**
 * Hosts the feedback screen. The caller's extras (for example the update results that ClientInfo reads) reach the
 * fragment as its arguments.
 */
public class FeedbackActivity extends BaseSinglePaneActivity {

	public static void call(Context context, Bundle extras) {
		Intent intent = new Intent(context, FeedbackActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}

	@Override
	protected Fragment onCreatePane() {
		return new FeedbackFragment();
	}
}
