/*
 * Tests the notification controller against the system NotificationManager, which Robolectric
 * shadows. They check which notification fills the primary and secondary slots as data is shown,
 * removed and cleared, and how the notification list activity shows rows and acts on taps. They
 * also check that stored notifications come back in a new controller instance. setUp fetches a
 * fresh controller from ServiceLocator for each test, and posted notifications are read back from
 * the shadow manager by slot id. Work that finishes later is flushed with idle() before each
 * assertion.
 */
package com.avast.android.generic.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.NotificationIds;
import com.avast.android.generic.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	/**
	 * These three fields are set again by setUp before every test; the shadow manager is the only
	 * way the tests see what the controller posted.
	 */
	Application app;
	AbstractNotificationController controller;
	ShadowNotificationManager manager;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		controller = ServiceLocator.getService(app, AbstractNotificationController.class);
		manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Builds NotificationData whose text is the title prefixed with "text ". For example, data(1,
	 * "first", 0, 5, null) gives title "first", text "text first" and priority 5. A non-null
	 * intent is wrapped as a BROADCAST pending intent, which is how a tapped row later shows up
	 * among the application's broadcast intents.
	 */
	static NotificationData data(long id, String title, int flags, int priority, Intent intent) {
		return new NotificationData(id, null, 0, title, "text " + title, flags, priority,
				intent == null ? null : new AvastPendingIntent(AvastPendingIntent.Type.BROADCAST, intent), null);
	}

	/**
	 * Throws NullPointerException if the notification carries no EXTRA_TITLE, so a missing or
	 * empty slot fails the test at this call.
	 */
	static String title(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
	}

	/**
	 * Twenty rounds of a 20 ms real sleep followed by draining the main looper, about 400 ms in
	 * all, give work running on other threads time to post back before the test asserts.
	 */
	private void idle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Robolectric does not lay out views by itself, so the list is measured and laid out at 480 by
	 * 800; without this, getChildAt returns no rows.
	 */
	private static ListView list(FragmentActivity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return list;
	}

	@Test
	public void primaryAndSecondaryAreShownReplacedByPriorityAndCleared() {
		// Priority 5 makes this the notification the later priority-1 entry cannot displace.
		controller.showPrimary(data(1, "first", 0, 5, null));
		assertEquals("first", title(manager.getNotification(NotificationIds.primary)));

		// a lower-priority ongoing notification is kept but does not replace the shown one
		controller.showPrimary(data(2, "ongoing", Notification.FLAG_ONGOING_EVENT, 1, null));
		assertEquals("first", title(manager.getNotification(NotificationIds.primary)));

		controller.showSecondary(data(3, "second", 0, 0, null));
		assertEquals("second", title(manager.getNotification(NotificationIds.secondary)));

		// With id 1 removed, the ongoing notification kept earlier is the only primary left, so it
		// moves into the slot.
		controller.removePrimary(1);
		assertEquals("ongoing", title(manager.getNotification(NotificationIds.primary)));

		controller.clearSecondary();
		assertNull(manager.getNotification(NotificationIds.secondary));
	}

	@Test
	public void clearingDismissableNotificationsDropsTheSecondaries() {
		// The secondary has no flags, so clearDismissable must remove it.
		controller.showSecondary(data(3, "second", 0, 0, null));
		controller.clearDismissable();
		assertNull(manager.getNotification(NotificationIds.secondary));
	}

	@Test
	public void swipingTheSecondaryNotificationClearsAllSecondaries() throws Exception {
		controller.showSecondary(data(3, "second", 0, 0, null));
		// Sending the delete intent is what the system does when the user swipes the notification
		// away; the controller reacts to it later, so idle() runs before the check.
		manager.getNotification(NotificationIds.secondary).deleteIntent.send();
		idle();
		assertNull(manager.getNotification(NotificationIds.secondary));
	}

	@Test
	public void listShowsNotificationsAndATapFiresTheIntent() throws Exception {
		// FLAG_AUTO_CANCEL should make this row vanish after a tap, and the custom action lets the
		// test pick the fired broadcast out.
		controller.showPrimary(data(7, "tap me", Notification.FLAG_AUTO_CANCEL, 0,
				new Intent("com.example.TAPPED")));
		controller.showSecondary(data(8, "other", 0, 0, null));
		// setup() runs the full create-start-resume sequence; idle() then lets pending work fill
		// the list before it is read.
		FragmentActivity activity = Robolectric.buildActivity(AvastNotificationActivity.class).setup().get();
		idle();

		ListView list = list(activity);
		// Both slots appear as rows, with the primary first, as the title check on row 0 confirms.
		assertEquals(2, list.getAdapter().getCount());
		android.view.View row = list.getChildAt(0);
		assertEquals("tap me", ((TextView) row.findViewById(IdRes.notificationTitle)).getText().toString());

		// The tap must send the row's intent as a broadcast; the second idle() lets the
		// auto-cancel removal reach the list.
		list.performItemClick(row, 0, list.getAdapter().getItemId(0));
		assertEquals("com.example.TAPPED", shadowOf(app).getBroadcastIntents().get(0).getAction());
		idle();
		// the tapped row was auto-cancel, so it is gone from the list
		assertEquals(1, list.getAdapter().getCount());

		// The clear button must empty the list, including the secondary that had no auto-cancel
		// flag.
		activity.findViewById(IdRes.notificationClear).performClick();
		idle();
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void aRowReusedFromAnOngoingNotificationShowsItsTime() throws Exception {
		controller.showPrimary(data(1, "busy", Notification.FLAG_ONGOING_EVENT, 0, null));
		FragmentActivity activity = Robolectric.buildActivity(AvastNotificationActivity.class).setup().get();
		idle();
		ListView list = list(activity);
		// an ongoing notification without progress shows no time
		assertEquals(android.view.View.INVISIBLE, list.getChildAt(0).findViewById(IdRes.notificationTime).getVisibility());

		// Replacing the ongoing notification with a plain one and laying out again rebinds the
		// same first row. A visible time then proves the row resets the INVISIBLE state left by
		// the ongoing item.
		controller.removePrimary(1);
		controller.showPrimary(data(2, "done", 0, 0, null));
		idle();
		list.layout(0, 0, 480, 800);
		assertEquals("done", ((TextView) list.getChildAt(0).findViewById(IdRes.notificationTitle)).getText().toString());
		assertEquals(android.view.View.VISIBLE, list.getChildAt(0).findViewById(IdRes.notificationTime).getVisibility());
	}

	@Test
	public void refreshAfterTheServiceNotificationIsSwitchedOffDoesNotFail() {
		// Even with nothing shown, refreshPrimary puts a notification into the primary slot.
		controller.refreshPrimary();
		assertNotNull(manager.getNotification(NotificationIds.primary));
		// With the "enabled" setting switched off, the second refresh must complete without
		// throwing; no further assertion is made.
		ServiceLocator.getService(app, EditionProvider.class).putBoolean("enabled", false);
		controller.refreshPrimary();
	}

	@Test
	public void restartedControllerShowsStoredNotifications() throws Exception {
		// idle() lets the controller store the notification before a second controller is built
		// directly.
		controller.showPrimary(data(4, "stored", 0, 0, null));
		idle();
		AbstractNotificationController restarted = new DefaultNotificationController(app);
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// cancelAll empties the shadow manager, so "stored" can only return through data the new
		// controller reads itself.
		restarted.refreshPrimary();
		assertEquals("stored", title(manager.getNotification(NotificationIds.primary)));
		assertNotNull(restarted.getUri());
	}
}
