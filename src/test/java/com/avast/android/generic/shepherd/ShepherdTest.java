package com.avast.android.generic.shepherd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.messaging.EventType;
import com.avast.license.proto.ShepherdConfig;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import servers.ReportServer;
import servers.StreamBackServer;

@RunWith(RobolectricTestRunner.class)
public class ShepherdTest {

	/**
	 * Started once per class and reapplied in setUp, because one test points the property at the
	 * report server instead.
	 */
	private static String streamBack;
	private Application app;
	private EditionProvider settings;

	@BeforeClass
	public static void startServer() throws Exception {
		streamBack = StreamBackServer.start();
	}

	@Before
	public void setUp() {
		System.setProperty("url.streamback", streamBack);
		StreamBackServer.received.clear();
		app = RuntimeEnvironment.getApplication();
		settings = ServiceLocator.getService(app, EditionProvider.class);
	}

	/**
	 * Robolectric only records startService calls, so the recorded intent is passed to
	 * onHandleIntent by hand; the assertion fails when no service was started.
	 */
	private void runStartedService() {
		Intent started = shadowOf(app).getNextStartedService();
		assertNotNull(started);
		Robolectric.buildService(ShepherdDownloadService.class, started).create().get().onHandleIntent(started);
	}

	@Test
	public void connectivityFetchesConfigForListenersAndFile() throws Exception {
		// This is a one-element array, so the anonymous listener can hand the manager it received
		// back to the test.
		final ShepherdConfigManager[] notified = new ShepherdConfigManager[1];
		ShepherdConfigListener listener = new ShepherdConfigListener() {
			@Override
			public void onConfigChanged(ShepherdConfigManager configuration) {
				notified[0] = configuration;
			}
		};
		ShepherdConfigManager.addListener(app, listener);

		// Captured before the broadcast so that it is a lower bound for both the last and next run
		// times.
		long start = System.currentTimeMillis();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		runStartedService();

		StreamBackServer.Message request = StreamBackServer.received.poll(5, TimeUnit.SECONDS);
		assertEquals(EventType.SHEPHERD.getCode(), request.event);
		assertNotNull(request.message);
		assertSame(ShepherdConfigManager.getInstance(app), notified[0]);
		ShepherdConfig saved = ConfigFileStore.load(app);
		assertTrue(saved.hasSecondarySection() && saved.hasTertiarySection());
		// ttl=86400 in stubs/servers/shepherd.properties
		assertTrue(settings.getNextRunTime() >= start + 86400 * 1000L);
		assertTrue(settings.getLastRunTime() >= start);
		// the manager holds listeners weakly
		assertNotNull(listener);
	}

	@Test
	public void failedFetchRetriesInEightHoursAndUndueRunSendsNothing() throws Exception {
		// the report server refuses what is not JSON, so the streamback request fails
		System.setProperty("url.streamback", ReportServer.start());
		long start = System.currentTimeMillis();
		// A next-run time of zero makes the run due at once.
		settings.setNextRunTime(0);
		Intent due = new Intent(app, ShepherdDownloadService.class);
		Robolectric.buildService(ShepherdDownloadService.class, due).create().get().onHandleIntent(due);
		long next = settings.getNextRunTime();
		// The retry is scheduled eight hours after the failed attempt, so it must fall between
		// start plus eight hours and now plus eight hours.
		assertTrue(next >= start + 8 * 3600 * 1000L && next <= System.currentTimeMillis() + 8 * 3600 * 1000L);

		System.setProperty("url.streamback", streamBack);
		// The next run is now hours away, so this run must send nothing within one second and must
		// leave the schedule unchanged.
		Robolectric.buildService(ShepherdDownloadService.class, due).create().get().onHandleIntent(due);
		assertNull(StreamBackServer.received.poll(1, TimeUnit.SECONDS));
		assertEquals(next, settings.getNextRunTime());
	}

	@Test
	public void connectivityWithinAnHourOfLastRunStartsNothing() {
		// A last run thirty minutes ago lies inside the one-hour window, so the broadcast must
		// start no service.
		settings.setLastRunTime(System.currentTimeMillis() - 30 * 60 * 1000L);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void tagsUriAddsAndDeletesTagsAndForcesUpdate() throws Exception {
		// Tags come comma-separated in the query and are stored in lower case, so "Beta" becomes
		// "beta". An add also starts the download service with FORCE_UPDATE set.
		open("shepherd://app/x/tags/add?Beta,tester");
		assertEquals(new HashSet<String>(Arrays.asList("beta", "tester")), settings.getTags());
		Intent started = shadowOf(app).getNextStartedService();
		assertTrue(started.getBooleanExtra("intent.extra.FORCE_UPDATE", false));

		open("shepherd://app/x/tags/del?beta");
		assertEquals(new HashSet<String>(Arrays.asList("tester")), settings.getTags());
		open("shepherd://app/x/tags/delall");
		assertTrue(settings.getTags().isEmpty());
		// Recorded starts are cleared so that the final check sees only what the non-tags URI
		// starts.
		shadowOf(app).clearStartedServices();

		// A path other than tags must change no tags and start nothing.
		open("shepherd://app/x/other/add?beta");
		assertTrue(settings.getTags().isEmpty());
		assertNull(shadowOf(app).getNextStartedService());
	}

	private void open(String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// First confirms that the manifest routes the URI to ShepherdUriActivity; create() alone
		// then has to carry out the tag action.
		assertEquals(ShepherdUriActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		Robolectric.buildActivity(ShepherdUriActivity.class, intent).create();
	}

	@Test
	public void badConfigKeepsTheSavedOne() throws Exception {
		ShepherdConfigManager manager = ShepherdConfigManager.getInstance(app);
		// Saves a valid config that holds only the secondary section, as the baseline the failed
		// update must keep.
		manager.update(app, ShepherdConfig.newBuilder().setSecondarySection(com.avast.license.proto.SecondarySection.getDefaultInstance()).build().toByteArray());
		try {
			// These bytes do not parse as a ShepherdConfig, so update must throw
			// InvalidProtocolBufferException before the file is overwritten.
			manager.update(app, new byte[] { 10, 5, 1 });
			fail();
		} catch (InvalidProtocolBufferException expected) {
		}
		ShepherdConfig saved = ConfigFileStore.load(app);
		assertTrue(saved.hasSecondarySection());
		assertFalse(saved.hasTertiarySection());
	}
}
