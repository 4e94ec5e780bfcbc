/*
 * Checks that the welcome-premium screen shows a row for each related app found in the shadow
 * package manager and an install button for each missing one. The test starts
 * WelcomePremiumActivity with one app installed and reads the visibility of each row and button.
 * It then installs a second app and sends the package-added broadcast, and expects that app's
 * button to turn into a row. Finally it clicks a missing app's button and checks which store page
 * the started activity targets.
 */
package com.avast.android.generic.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.avast.android.generic.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomePremiumFragmentTest {

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Only packageName is filled in. That is enough for the activity's package manager lookups
		// to see the app as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private static int visibility(View root, int id) {
		return root.findViewById(id).getVisibility();
	}

	@Test
	public void showsInstalledAppsAsRowsAndMissingOnesAsInstallButtons() {
		install("com.avast.android.backup");
		WelcomePremiumActivity activity = Robolectric.buildActivity(WelcomePremiumActivity.class).setup().get();
		// Any id from the layout would do here. Taking the root view lets every later id be looked
		// up from one place.
		View root = activity.findViewById(IdRes.upgrade_button).getRootView();

		assertEquals(View.VISIBLE, visibility(root, IdRes.backup_row));
		assertEquals(View.GONE, visibility(root, IdRes.backup_button));
		assertEquals(View.GONE, visibility(root, IdRes.anti_theft_row));
		assertEquals(View.VISIBLE, visibility(root, IdRes.anti_theft_button));
		assertEquals(View.VISIBLE, visibility(root, IdRes.permission_button));
		assertEquals(View.VISIBLE, visibility(root, IdRes.account_button));

		// an app installed while the screen is open turns its button into a row
		install("com.avast.android.at_play");
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.avast.android.at_play")));
		// sendBroadcast only queues delivery. Idling the main looper runs the activity's receiver,
		// so the assertions below see the updated views.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, visibility(root, IdRes.anti_theft_row));
		assertEquals(View.GONE, visibility(root, IdRes.anti_theft_button));

		// a missing app's button opens its store page
		root.findViewById(IdRes.permission_button).performClick();
		// getNextStartedActivity gives the intent the click started. If the click started nothing
		// it returns null, and getData then fails the test.
		assertEquals("market://details?id=com.avast.android.mobilesecurity",
				shadowOf(activity).getNextStartedActivity().getData().toString());
	}
}
