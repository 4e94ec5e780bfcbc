package com.avast.android.generic.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.avast.android.generic.PasswordGuard;
import com.avast.android.generic.ui.notice.Notices;
import com.avast.android.generic.util.ga.EasyTrackerAdapter;

/**
 * Base of the library's screens: starts and stops the analytics tracker with the screen, shows the
 * pending notices when it resumes, and hands the intent on to fragments as arguments.
 */
public abstract class BaseActivity extends SherlockFragmentActivity {

	private final ActivityHelper activityHelper = new ActivityHelper(this);

	@Override
	protected void onStart() {
		super.onStart();
		EasyTrackerAdapter.getInstance().activityStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// a password-protected application asks for the password first
		PasswordGuard.requestPassword(this);
		Notices.flush(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTrackerAdapter.getInstance().activityStop(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public ActivityHelper getActivityHelper() {
		return activityHelper;
	}

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/**
	 * The view that notices are shown in; 0 shows them at the top of the screen.
	 */
	public int getNoticeContainerId() {
		return 0;
	}

	/**
	 * The intent's extras, with its action and data, as fragment arguments.
	 */
	public static Bundle intentToFragmentArguments(Intent intent) {
		Bundle arguments = new Bundle();
		if (intent == null) {
			return arguments;
		}
		if (intent.getExtras() != null) {
			arguments.putAll(intent.getExtras());
		}
		arguments.putString("_action", intent.getAction());
		arguments.putParcelable("_uri", intent.getData());
		return arguments;
	}

	public static Intent argumentsToIntent(Bundle arguments) {
		Intent intent = new Intent();
		if (arguments == null) {
			return intent;
		}
		intent.putExtras(arguments);
		intent.setAction(arguments.getString("_action"));
		intent.setData((Uri) arguments.getParcelable("_uri"));
		intent.removeExtra("_action");
		intent.removeExtra("_uri");
		return intent;
	}
}
