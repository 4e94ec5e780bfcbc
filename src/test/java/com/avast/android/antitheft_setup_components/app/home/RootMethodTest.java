/*
 * Exercises the root method step, which installs a downloaded installer file through su, either by
 * writing it straight into /system or by packing an update zip and rebooting to recovery. Before
 * each test the su log is deleted, /system is given free space, the activity is started with the
 * "file" extra and a 2048-byte file is written to its files directory. install opens the version
 * list and picks an item; the tests then read the su log to check the shell script, and the latest
 * alert dialog's message to tell success from failure.
 */
package com.avast.android.antitheft_setup_components.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.ViewIds;
import com.avast.android.generic.Application;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.util.RecoveryUpdater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/**
 * The root method step against the su and mount stand-ins of stubs/device (first on PATH in the
 * test runs); the su stand-in records each script in SU_STUB_LOG.
 */
@RunWith(RobolectricTestRunner.class)
public class RootMethodTest {

	/**
	 * The SU_STUB_LOG environment variable must be set: File rejects a null path with a
	 * NullPointerException while the test class is instantiated.
	 */
	private final File suLog = new File(System.getenv("SU_STUB_LOG"));
	private ActivityController<RootMethodWizardActivity> controller;
	private RootMethodWizardActivity activity;

	/**
	 * Depth-first search returning the view itself when it is a CheckBox, else the first CheckBox
	 * among its descendants, else null; clicking that box is how the tests toggle a CheckBoxRow.
	 */
	private static CheckBox box(View v) {
		if (v instanceof CheckBox) {
			return (CheckBox) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				CheckBox b = box(((ViewGroup) v).getChildAt(i));
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Before
	public void startWithDownloadedInstaller() throws Exception {
		suLog.delete();
		// Arguments are path, block count, free blocks and available blocks, so /system has 50000
		// of 100000 blocks free; the short-space test re-registers it with 0 free.
		ShadowStatFs.registerStats("/system", 100000, 50000, 50000);
		Intent start = new Intent().putExtra("file", "/data/AvastAntiTheftInstaller.temp.apk");
		controller = Robolectric.buildActivity(RootMethodWizardActivity.class, start).setup();
		activity = controller.get();
		// The file is written after setup but before any install click, so it holds 2048 zero
		// bytes when the step copies it; the update zip test checks its APK entry has exactly that
		// size.
		FileOutputStream out = new FileOutputStream(activity.getFileStreamPath("AvastAntiTheftInstaller.temp.apk"));
		out.write(new byte[2048]);
		out.close();
	}

	/**
	 * Clicks the primary button, idles the main looper so the version list dialog appears, picks
	 * the item at versionItem, then idles again so the work and result dialog finish before the
	 * caller reads the su log.
	 */
	private void install(int versionItem) {
		activity.findViewById(ViewIds.buttonPrimary).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(versionItem);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String latestMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void directWriteCopiesTheInstallerIntoSystemWithSu() throws Exception {
		CheckBoxRow direct = (CheckBoxRow) activity.findViewById(ViewIds.directWriteRow);
		CheckBoxRow zip = (CheckBoxRow) activity.findViewById(ViewIds.updateZipRow);
		assertTrue(direct.isChecked());
		// Checking one row unchecks the other; direct write also switches premium mode on and the
		// update zip switches it off.
		box(zip).performClick();
		assertTrue(zip.isChecked());
		assertFalse(direct.isChecked());
		assertFalse(Application.isPremiumMode());
		box(direct).performClick();
		assertTrue(direct.isChecked());
		assertFalse(zip.isChecked());
		assertTrue(Application.isPremiumMode());

		// "don't know" shows the retry message, whose OK reopens the list
		install(3);
		assertEquals(activity.getString(AntiTheftStrings.RETRY_MESSAGE), latestMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();

		String script = new String(Files.readAllBytes(suLog.toPath()), "UTF-8");
		// The script order is checked: remount /system read-write first, copy the file with cat
		// into priv-app, then remount read-only.
		assertTrue(script, script.startsWith("mount -o rw,remount /dev/block/mtdblock3 /system\n"));
		assertTrue(script, script.contains("cat " + activity.getFileStreamPath("AvastAntiTheftInstaller.temp.apk")
				+ " > /system/priv-app/com.avast.android.antitheft.apk\n"));
		assertTrue(script, script.contains("mount -o ro,remount /dev/block/mtdblock3 /system"));
		assertEquals(activity.getString(AntiTheftStrings.rootMethodSuccess), latestMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void updateZipIsHandedToRecoveryWithSu() throws Exception {
		box(activity.findViewById(ViewIds.updateZipRow)).performClick();
		// a turn of the screen keeps the choice and its premium mode
		activity = controller.recreate().get();
		assertTrue(((CheckBoxRow) activity.findViewById(ViewIds.updateZipRow)).isChecked());
		assertFalse(Application.isPremiumMode());
		install(1);

		File updateZip = new File(Environment.getExternalStorageDirectory(), "UPDATE.zip");
		String script = new String(Files.readAllBytes(suLog.toPath()), "UTF-8");
		assertTrue(script, script.contains("--update_package=" + updateZip.getPath()));
		assertTrue(script, script.contains("reboot recovery"));
		ZipFile zip = new ZipFile(updateZip);
		try {
			assertNotNull(zip.getEntry("META-INF/com/google/android/update-binary"));
			// getSize reports the uncompressed size, so 2048 shows the whole file written in setup
			// went into the system entry.
			assertEquals(2048, zip.getEntry("system/priv-app/com.avast.android.antitheft.apk").getSize());
			String updaterScript = new String(readAll(zip, "META-INF/com/google/android/updater-script"), "UTF-8");
			assertTrue(updaterScript, updaterScript.contains("mount(\"yaffs2\", \"MTD\", \"system\", \"/system\")"));
		} finally {
			zip.close();
		}
		assertEquals(activity.getString(AntiTheftStrings.rootMethodSuccess), latestMessage());
	}

	private static byte[] readAll(ZipFile zip, String name) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// ZipFile.getInputStream throws a NullPointerException when getEntry found no entry of
		// that name, which fails the test.
		RecoveryUpdater.copyStream(zip.getInputStream(zip.getEntry(name)), out);
		return out.toByteArray();
	}

	@Test
	public void shortSystemSpaceFailsBeforeAnythingIsWritten() {
		// With 0 free blocks the step fails before su runs, so the log the setup deleted must
		// still be absent, and OK on the failure message leaves the activity running.
		ShadowStatFs.registerStats("/system", 100000, 0, 0);
		install(0);

		assertFalse(suLog.exists());
		assertEquals(activity.getString(AntiTheftStrings.rootMethodFailure), latestMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}
}
