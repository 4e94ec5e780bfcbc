/*
 * Exercises library calls that have no screen of their own under Robolectric, each test building
 * its own inputs and checking results through the public API. All tests share one application
 * context from RuntimeEnvironment. Preferences written through one ContextSettings are read back
 * through fresh instances on that same context. Other tests rely on framework services that
 * Robolectric shadows, such as connectivity, alert dialogs and the main looper.
 */
package com.avast.android.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.avast.android.generic.command.CommandReceiverManager;
import com.avast.android.generic.command.DefaultCommandReceiver;
import com.avast.android.generic.crypto.AesCrypto;
import com.avast.android.generic.crypto.Base64Codec;
import com.avast.android.generic.settings.ContextSettings;
import com.avast.android.generic.util.TimeFormatter;
import com.avast.android.generic.util.TimeOfDayFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * The library's public calls that have no screen of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

	/**
	 * JUnit creates a new test instance per method and Robolectric sets up a fresh application per
	 * test, so this field is read again for every test.
	 */
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void contextSettingsKeepValuesInThePrimaryPreferences() {
		ContextSettings settings = new ContextSettings(context);
		assertTrue(settings.putString("language", "de"));
		assertTrue(settings.putInt("count", 3));
		// Reading through a new ContextSettings shows the values reached the shared preferences
		// store rather than staying in the instance that wrote them.
		assertEquals("de", new ContextSettings(context).getString("language"));
		assertEquals(3, new ContextSettings(context).getInt("count", 0));
		// An absent key yields null, not an empty string.
		assertEquals(null, settings.getString("missing"));
	}

	@Test
	public void aesTextFromAZipEntryDecrypts() throws Exception {
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		// The key comes from a PRNG seeded only with the password bytes, which makes it
		// repeatable, so decryptStream given "secret" is expected to rebuild the same 128-bit key.
		SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		random.setSeed("secret".getBytes());
		generator.init(128, random);
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(generator.generateKey().getEncoded(), "AES"));
		// The ciphertext is Base64-encoded before storing, the text form decryptStream reads.
		String text = new String(Base64Codec.encode(cipher.doFinal("a hidden message".getBytes())));

		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(zip);
		out.putNextEntry(new ZipEntry("data"));
		// stored Base64 text may be broken into lines
		out.write((text.substring(0, 10) + "\n" + text.substring(10) + "\n").getBytes());
		// Closing finishes the entry and writes the zip directory, so the bytes form a complete
		// archive.
		out.close();
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.toByteArray()));
		// Positions the stream at the start of the entry's data, so decryptStream reads the entry
		// content and not the archive headers.
		in.getNextEntry();

		assertEquals("a hidden message", new String(AesCrypto.decryptStream(in, "secret")));
	}

	@Test
	public void weekDaysAndTimes() {
		// Day indexes start at 0 for Monday, so index 6 is Sunday.
		assertEquals("Mon", WeekDays.getShortDayName(context, 0));
		assertEquals("Sunday", WeekDays.getLongDayName(context, 6));
		// Monday is bit 0; with Sunday as the first day of the week it moves to bit 6, and back
		assertEquals(64, WeekDays.maskToDays(1));
		assertEquals(1, WeekDays.maskToDaysLocale(64));
		// 615 minutes is 10 hours and 15 minutes, hence the 10:15 prefix; startsWith leaves room
		// for any suffix the formatter adds.
		assertTrue(TimeOfDayFormatter.formatMinutes(context, 615).startsWith("10:15"));
		// Date(0, 0, 1, 10, 15) is 1 January 1900 at 10:15 local time, since the year counts from
		// 1900 and the month from 0; contains tolerates text around the time.
		assertTrue(new TimeFormatter(context).format(new Date(0, 0, 1, 10, 15).getTime()).contains("10:15"));
	}

	@Test
	public void storedLanguageIsApplied() {
		new ContextSettings(context).putString("language", "de");
		// ensureLanguage returns the stored code and, as the next two asserts check, applies it to
		// both the JVM default locale and the resource configuration.
		assertEquals("de", LanguageUtil.ensureLanguage(context));
		assertEquals("de", Locale.getDefault().getLanguage());
		assertEquals("de", context.getResources().getConfiguration().locale.getLanguage());
	}

	@Test
	public void dialogsShowTheirMessage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Dialogs.showMessage(activity, "Hello");
		// Robolectric records the latest AlertDialog created, so the message is read without
		// looking up views.
		assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void connectivityHelperGivesTheNetworkOfTheIntent() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = manager.getActiveNetworkInfo();
		// The active network info goes under "networkInfo", the platform's extra key for the
		// connectivity broadcast.
		Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", active);
		assertEquals(active.getType(), android.support.v4.net.ConnectivityManagerCompat.getNetworkInfoFromBroadcast(manager, intent).getType());
	}

	@Test
	public void commandManagerReportsPendingCommandsAndShutsDown() throws Exception {
		CommandReceiverManager manager = new CommandReceiverManager(null);
		assertFalse(manager.hasPendingCommands());
		manager.addCommand(new DefaultCommandReceiver());
		assertTrue(manager.hasPendingCommands());
		manager.startShutdown();
		// Shutdown finishes in the background, so the loop polls every 20 ms for at most 100
		// rounds, about two seconds, before the final assert.
		for (int i = 0; i < 100 && manager.hasPendingCommands(); i++) {
			Thread.sleep(20);
		}
		assertFalse(manager.hasPendingCommands());
	}
}
