/*
 * Walks the wizard steps after the EULA, each an activity hosting one fragment tagged
 * "singleFragment". Test mode, premium mode, the account name and url.download are static state
 * shared by all tests, so reset restores them before each one. The download tests use a local
 * server started once for the class and poll until the continue button is enabled, then read the
 * fragment's detail text for how the download ended.
 */
package com.avast.android.antitheft_setup_components.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.Application;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileInputStream;
import java.net.ServerSocket;
import java.util.zip.ZipInputStream;

/**
 * The wizard's steps after the EULA: root question, choose name, installer download, finished.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupStepsTest {

	/**
	 * Kept so tests that point url.download elsewhere can restore it, and derive the /missing path
	 * from it.
	 */
	static String downloadUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		downloadUrl = servers.DownloadServer.start() + "/installer";
	}

	@Before
	public void reset() {
		// Without this reset a failure-path test would leak a bad URL, a set account name or test
		// mode into the next test.
		System.setProperty("url.download", downloadUrl);
		Application.setTestMode(false);
		Application.setPremiumMode(false);
		Application.setAccountName(null);
	}

	@SuppressWarnings("unchecked")
	static <T> T fragment(FragmentActivity activity) {
		return (T) activity.getSupportFragmentManager().findFragmentByTag("singleFragment");
	}

	static String next(Activity activity) {
		// Fails with a NullPointerException when no activity was started, which also fails the
		// calling test.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void rootQuestionSetsTestModeGoesOnOrCancels() {
		RootWizardActivity activity = Robolectric.buildActivity(RootWizardActivity.class).setup().get();
		RootFragment fragment = fragment(activity);
		// Checking the box alone switches test mode on, before any button is clicked.
		fragment.rootCheckBox.setChecked(true);
		assertTrue(Application.isTestMode());
		activity.findViewById(ViewIds.buttonPrimary).performClick();
		assertEquals(ChooseNameWizardActivity.class.getName(), next(activity));
		activity.findViewById(ViewIds.buttonSecondary).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void chooseNameRefusesEmptyNameAndSetsAccountName() {
		ChooseNameWizardActivity activity = Robolectric.buildActivity(ChooseNameWizardActivity.class).setup().get();
		ChooseNameFragment fragment = fragment(activity);
		// A name of only spaces counts as empty: the field gets an error, the account name stays
		// null and no step starts.
		fragment.nameEdit.setText("  ");
		activity.findViewById(ViewIds.buttonPrimary).performClick();
		assertNotNull(fragment.nameEdit.getError());
		assertNull(Application.getAccountName());
		assertNull(shadowOf(activity).getNextStartedActivity());

		fragment.nameEdit.setText("Kitchen phone");
		activity.findViewById(ViewIds.buttonPrimary).performClick();
		assertEquals("Kitchen phone", Application.getAccountName());
		ShadowActivity.IntentForResult download = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(DownloadWizardActivity.class.getName(), download.intent.getComponent().getClassName());
		// Feeding RESULT_OK back for the download request is what finishes the name step.
		shadowOf(activity).receiveResult(download.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
	}

	static void awaitDownload(DownloadFragment fragment) throws InterruptedException {
		// Polls at most 400 times with 25 ms sleeps, about 10 seconds, idling the main looper each
		// round so results posted by the download reach the views; an enabled button marks the end
		// whether the download succeeded or failed.
		for (int i = 0; i < 400 && !fragment.continueButton.isEnabled(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("download ended", fragment.continueButton.isEnabled());
	}

	static void setImei(String imei) {
		Context app = RuntimeEnvironment.getApplication();
		// The device id read by the download needs READ_PHONE_STATE, so the permission is granted
		// with it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
	}

	@Test
	public void downloadHandsInstallerOnThenFinishedStep() throws Exception {
		setImei("356938035643809");
		Application.setAccountName("Kitchen phone");
		DownloadWizardActivity activity = Robolectric.buildActivity(DownloadWizardActivity.class).setup().get();
		DownloadFragment fragment = fragment(activity);
		awaitDownload(fragment);
		assertEquals("100%", fragment.statusText.getText().toString());
		ZipInputStream zip = new ZipInputStream(new FileInputStream(activity.getFileStreamPath("AvastAntiTheftInstaller.temp.apk")));
		// The downloaded file is a zip whose first entry is assets/account.properties.
		assertEquals("assets/account.properties", zip.getNextEntry().getName());
		zip.close();

		// rooted: the root method step installs the file
		Application.setTestMode(true);
		// With test mode on, continue starts the root method step for a result and hands it the
		// downloaded file's path as the "file" extra.
		fragment.continueButton.performClick();
		ShadowActivity.IntentForResult rootMethod = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(RootFragment.class.getPackage().getName() + ".RootMethodWizardActivity", rootMethod.intent.getComponent().getClassName());
		assertEquals(activity.getFileStreamPath("AvastAntiTheftInstaller.temp.apk").getPath(), rootMethod.intent.getStringExtra("file"));

		Application.setTestMode(false);
		// With test mode off, continue opens the package installer by the APK MIME type, and its
		// RESULT_OK leads to the finished step.
		fragment.continueButton.performClick();
		ShadowActivity.IntentForResult installer = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("application/vnd.android.package-archive", installer.intent.getType());
		shadowOf(activity).receiveResult(installer.intent, Activity.RESULT_OK, null);
		assertEquals(InstallationFinishedWizardActivity.class.getName(), next(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void turnedDownloadStepKeepsItsEndedDownload() throws Exception {
		setImei("356938035643809");
		Application.setAccountName("Kitchen phone");
		ActivityController<DownloadWizardActivity> controller = Robolectric.buildActivity(DownloadWizardActivity.class).setup();
		awaitDownload(SetupStepsTest.<DownloadFragment>fragment(controller.get()));
		DownloadFragment fragment = fragment(controller.recreate().get());
		// no second download starts: the rebuilt view shows how the first one ended
		assertEquals(controller.get().getString(AntiTheftStrings.downloadFinished), fragment.detailText.getText().toString());
		assertTrue(fragment.continueButton.isEnabled());
	}

	@Test
	public void downloadShowsEachFailureAndRetries() throws Exception {
		DownloadWizardActivity activity = Robolectric.buildActivity(DownloadWizardActivity.class).setup().get();
		DownloadFragment fragment = fragment(activity);
		awaitDownload(fragment);
		// Each attempt fixes one cause and shows the next failure: no IMEI, then the server's
		// missing-account message, a 404 for /missing, a network error for a closed port, and
		// finally success.
		assertEquals(activity.getString(AntiTheftStrings.imeiNotFound), fragment.detailText.getText().toString());
		assertEquals(activity.getString(AntiTheftStrings.downloadRetry), fragment.continueButton.getText().toString());

		setImei("356938035643809");
		fragment.continueButton.performClick();
		awaitDownload(fragment);
		assertEquals(activity.getString(AntiTheftStrings.serverResponseError, "No account name in the request"), fragment.detailText.getText().toString());

		Application.setAccountName("Kitchen phone");
		System.setProperty("url.download", downloadUrl.replace("/installer", "/missing"));
		fragment.continueButton.performClick();
		awaitDownload(fragment);
		assertEquals(activity.getString(AntiTheftStrings.httpCodeError, "404"), fragment.detailText.getText().toString());

		// Port 0 makes the system pick a free port; closing the socket at once leaves nothing
		// listening there, so the connection is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("url.download", "http://127.0.0.1:" + closed.getLocalPort() + "/installer");
		fragment.continueButton.performClick();
		awaitDownload(fragment);
		assertEquals(activity.getString(AntiTheftStrings.networkError), fragment.detailText.getText().toString());

		System.setProperty("url.download", downloadUrl);
		fragment.continueButton.performClick();
		awaitDownload(fragment);
		assertEquals(activity.getString(AntiTheftStrings.downloadFinished), fragment.detailText.getText().toString());
	}

	@Test
	public void finishedShowsPremiumOrPlainMessageAndFinishEnds() {
		Application.setTestMode(true);
		Application.setPremiumMode(true);
		InstallationFinishedWizardActivity activity = Robolectric.buildActivity(InstallationFinishedWizardActivity.class).setup().get();
		assertEquals(activity.getString(AntiTheftStrings.finishedPremiumMessage), ((android.widget.TextView) activity.findViewById(ViewIds.messageText)).getText().toString());
		activity.findViewById(ViewIds.buttonPrimary).performClick();
		assertTrue(activity.isFinishing());

		Application.setPremiumMode(false);
		activity = Robolectric.buildActivity(InstallationFinishedWizardActivity.class).setup().get();
		assertEquals(activity.getString(AntiTheftStrings.finishedMessage), ((android.widget.TextView) activity.findViewById(ViewIds.messageText)).getText().toString());

		// not rooted: the package installer did the work, the step closes at once
		Application.setTestMode(false);
		// Without test mode the finished step is already finishing once setup returns.
		assertTrue(Robolectric.buildActivity(InstallationFinishedWizardActivity.class).setup().get().isFinishing());
	}
}
