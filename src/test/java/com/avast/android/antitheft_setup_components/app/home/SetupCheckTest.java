/*
 * Covers the install-mode step and the setup check that advanced install leads to. Easy install
 * starts the intent passed in EXTRA_INTENT and finishes; advanced install clears offline mode and
 * opens the setup check. The setup check lists unmet requirements: with no active network it holds
 * one wireless-settings requirement, whose action opens wireless settings for a result, and once
 * the network is back a refresh empties the list and the same action goes on to the root step.
 */
package com.avast.android.antitheft_setup_components.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ListView;

import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.antitheft_setup_components.app.home.wireless.WirelessSettingsRequirement;
import com.avast.android.generic.Application;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * Install mode (easy or advanced) and the setup check that advanced install opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupCheckTest {

	@Test
	public void easyStartsTheGivenIntentAdvancedOpensTheSetupCheck() {
		Intent easy = new Intent(Intent.ACTION_VIEW).setPackage("org.example.store");
		// The easy intent rides as an extra of the start intent; Robolectric only records started
		// intents, so just its package is compared.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), InstallationModeWizardActivity.class).putExtra(Intent.EXTRA_INTENT, easy);
		InstallationModeWizardActivity activity = Robolectric.buildActivity(InstallationModeWizardActivity.class, start).setup().get();
		activity.findViewById(ViewIds.easyInstallButton).performClick();
		assertEquals("org.example.store", shadowOf(activity).getNextStartedActivity().getPackage());
		assertTrue(activity.isFinishing());

		// Offline mode is switched on first so the assertion after the click shows that advanced
		// install turns it off.
		Application.setOfflineMode(true);
		activity = Robolectric.buildActivity(InstallationModeWizardActivity.class, start).setup().get();
		activity.findViewById(ViewIds.advancedInstallButton).performClick();
		assertEquals(SetupCheckWizardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(Application.isOfflineMode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void setupCheckListsFixesRefreshesAndCancels() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager shadowCm = shadowOf(cm);
		// The current network info is kept for restoring later; clearing the active network is
		// what makes the wireless requirement unmet.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowCm.setActiveNetworkInfo(null);

		SetupCheckWizardActivity activity = Robolectric.buildActivity(SetupCheckWizardActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(IdRes.checkerList);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(list.getAdapter().getItem(0) instanceof WirelessSettingsRequirement);

		// fix: the wireless settings, request 100
		activity.findViewById(IdRes.checkerAction).performClick();
		ShadowActivity.IntentForResult fix = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, fix.intent.getAction());
		// Only the low 16 bits are compared, since the support library may add a fragment index in
		// the upper bits; 0x10064 & 0xffff gives 100.
		assertEquals(100, fix.requestCode & 0xffff);

		// hide ignored flips the filter
		Button toggle = (Button) activity.findViewById(IdRes.checkerToggleIgnored);
		toggle.performClick();
		assertEquals(activity.getString(ResourceIds.checkerShowIgnored), toggle.getText().toString());
		toggle.performClick();
		assertEquals(activity.getString(ResourceIds.checkerHideIgnored), toggle.getText().toString());

		// back online: refresh empties the list, the action goes on to the root step
		shadowCm.setActiveNetworkInfo(online);
		activity.findViewById(IdRes.checkerRefresh).performClick();
		assertEquals(0, list.getAdapter().getCount());
		activity.findViewById(IdRes.checkerAction).performClick();
		assertEquals(RootWizardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		// A fresh activity is built for the cancel check, since the previous one is already
		// finishing.
		activity = Robolectric.buildActivity(SetupCheckWizardActivity.class).setup().get();
		activity.findViewById(IdRes.checkerCancel).performClick();
		assertTrue(activity.isFinishing());
	}
}
