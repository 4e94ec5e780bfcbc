package com.avast.android.generic.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.NotificationIds;
import com.avast.android.generic.NotificationUris;
import com.avast.android.generic.util.AsyncExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Keeps primary and secondary notifications in a map keyed by id and tag, plus a key list in
 * first-added order; the last key is shown.
 */
public abstract class AbstractNotificationController {

	private Map<NotificationKey, NotificationData> primaryMap = new HashMap<NotificationKey, NotificationData>();

	private LinkedList<NotificationKey> primaryKeys = new LinkedList<NotificationKey>();

	private Map<NotificationKey, NotificationData> secondaryMap = new HashMap<NotificationKey, NotificationData>();

	private LinkedList<NotificationKey> secondaryKeys = new LinkedList<NotificationKey>();

	private Notification primaryNotification;

	private Notification secondaryNotification;

	NotificationManager notificationManager;

	NotificationBuilderHelper builder;

	EditionProvider settings;

	Context context;

	Uri uri;

	public synchronized void refreshPrimary() {
		showPrimary(null);
	}

	/**
	 * Posts only when a notification was built and the new data is allowed to replace the shown
	 * one.
	 */
	public synchronized void showPrimary(NotificationData data) {
		boolean replace = buildPrimary(data);
		if (primaryNotification != null && replace) {
			notificationManager.notify(NotificationIds.primary, primaryNotification);
		}
	}

	/**
	 * Processes given notification data and updates underlying Notification instance.
	 *
	 * @param data New notification data.
	 * @return Flag if the notification should be posted or not.
	 */
	private boolean buildPrimary(NotificationData data) {
		// A null data argument rebuilds from the most recently added key.
		boolean replace = true;
		boolean draining = false;

		// Called without new data while a notification is already shown
		if (data == null && primaryNotification != null) {
			draining = true;
		}

		// nothing new, grab from the map
		if (data == null && !primaryKeys.isEmpty()) {
			data = primaryMap.get(primaryKeys.getLast());
		}

		if (data == null) { // we got nothing, but maybe is there a service notification
			if (settings.isEnabled()) {
				primaryNotification = builder.createEmpty();
			} else {
				primaryNotification = null;
			}
		} else {
			NotificationKey key = new NotificationKey(data.id, data.tag);
			// A key already in the list keeps its position, so updating it does not make it the
			// shown one.
			if (!primaryKeys.contains(key)) {
				primaryKeys.add(key);
			}

			// find the highest priority in the map
			int maxprio = 0;
			// Scanned before the put, so the old entry under the same key still counts; the
			// maximum never drops below 0.
			for (Entry<NotificationKey, NotificationData> entry : primaryMap.entrySet()) {
				final NotificationData v = entry.getValue();
				maxprio = v.priority > maxprio ? v.priority : maxprio;
			}
			// Only a lower-priority ongoing notification is held back; e.g. stored priorities 2
			// and 5 with new ongoing priority 3 give false, so it is stored but not posted.
			replace = !(data.priority < maxprio && (data.flags & Notification.FLAG_ONGOING_EVENT) != 0);

			// regardless of the replace flag we need to persist the notification
			primaryMap.put(key, data);
			dispatchChange(data);

			// Rebuild the notification with new data
			primaryNotification = builder.createPrimary(data);
		}

		// No new data: clear the ticker so it isn't shown again
		if (draining && primaryNotification != null) {
			primaryNotification.tickerText = null;
		}

		return replace;
	}

	/**
	 * Adds a secondary notification.
	 *
	 * @param data data object representing the notification to add
	 */
	public synchronized void showSecondary(NotificationData data) {
		boolean replace = buildSecondary(data);
		if (secondaryNotification != null && replace) {
			notificationManager.notify(NotificationIds.secondary, secondaryNotification);
		}
	}

	/**
	 * Processes given notification data and updates underlying Notification instance.
	 *
	 * @param data New notification data.
	 * @return Flag if the notification should be posted or not.
	 */
	private boolean buildSecondary(NotificationData data) {
		boolean replace = true;

		// nothing new, grab from the map
		if (data == null && !secondaryKeys.isEmpty()) {
			data = secondaryMap.get(secondaryKeys.getLast());
		}

		if (data == null) {
			secondaryNotification = null;
		} else {
			NotificationKey key = new NotificationKey(data.id, data.tag);
			if (!secondaryKeys.contains(key)) {
				secondaryKeys.add(key);
			}

			// find the highest priority in the map
			int maxprio = 0;
			for (Entry<NotificationKey, NotificationData> entry : secondaryMap.entrySet()) {
				final NotificationData v = entry.getValue();
				maxprio = v.priority > maxprio ? v.priority : maxprio;
			}
			// Unlike primary, any lower priority blocks posting, ongoing or not.
			replace = data.priority >= maxprio;

			// regardless of the replace flag we need to persist the notification
			secondaryMap.put(key, data);

			// Rebuild the notification
			secondaryNotification = builder.createSecondary(data);
		}

		return replace;
	}

	/**
	 * Notifies the content resolver about an ongoing notification's change, or starts an asynchronous task
	 * to persist any other notification.
	 *
	 * @param data New notification data.
	 */
	private void dispatchChange(NotificationData data) {
		// Ongoing changes notify observers of the notify URI at once; others are written in the
		// background.
		if (data != null) {
			if ((data.flags & Notification.FLAG_ONGOING_EVENT) > 0) {
				context.getContentResolver().notifyChange(NotificationUris.buildNotifyUri(uri), null);
			} else {
				AsyncExecutor.executeAsync(new PersistTask(this, data), new Void[]{});
			}
		}
	}

	/**
	 * Removes a primary notification without a specified tag.
	 *
	 * @param id SysId of the notification
	 */
	public synchronized void removePrimary(long id) {
		removePrimaryTagged(id, null);
	}

	/**
	 * Removes a primary notification.
	 *
	 * @param id  SysId of the notification
	 * @param tag Notification tag
	 */
	public synchronized void removePrimaryTagged(long id, String tag) {
		NotificationKey key = new NotificationKey(id, tag);
		// With no primary keys nothing is removed and no background task starts.
		if (!primaryKeys.isEmpty()) {
			// remember the last key before the list is modified
			NotificationKey last = primaryKeys.getLast();

			primaryKeys.remove(key);
			primaryMap.remove(key);
			AsyncExecutor.executeAsync(new DeleteTask(this, id, tag), new Void[]{});

			// The last one has been deleted
			if (last.equals(key)) {
				// the set has been already modified
				if (!primaryKeys.isEmpty() || settings.isEnabled()) {
					// With keys left or the setting enabled a notification is rebuilt; otherwise
					// it is cancelled.
					refreshPrimary();
				} else {
					notificationManager.cancel(NotificationIds.primary);
					primaryNotification = null;
				}
			} else {
				// If it wasn't the last, then it's sufficient to just refresh - it will grab the last element from
				// primary map
				refreshPrimary();
			}
		}
	}

	/**
	 * Removes a specified secondary notification with no tag.
	 *
	 * @param id notification ID of the notification to remove
	 */
	public synchronized void removeSecondary(long id) {
		removeSecondaryTagged(id, null);
	}

	/**
	 * Removes a secondary notification.
	 *
	 * @param id  notification ID of the notification to remove
	 * @param tag Notification tag
	 */
	public synchronized void removeSecondaryTagged(long id, String tag) {
		NotificationKey key = new NotificationKey(id, tag);
		if (!secondaryKeys.isEmpty()) {
			// remember the last key before the list is modified
			NotificationKey last = secondaryKeys.getLast();

			secondaryKeys.remove(key);
			secondaryMap.remove(key);

			// The last one has been deleted
			if (last.equals(key)) {
				// Cancels once the list is empty; otherwise shows the new last item.
				if (secondaryKeys.isEmpty()) {
					notificationManager.cancel(NotificationIds.secondary);
					secondaryNotification = null;
				} else {
					// Picks last item from the map
					showSecondary(null);
				}
			} else {
				// If it wasn't the last, then it's enough to just refresh
				showSecondary(null);
			}
		}
	}

	/**
	 * Clears all dismissable notifications.
	 */
	public synchronized void clearDismissable() {
		// remove all dismissable notifications from the map, keep only the ongoing ones
		for (Iterator<Entry<NotificationKey, NotificationData>> it = primaryMap.entrySet().iterator(); it
				.hasNext(); ) {
			// Removal must go through the iterator; removing from the map directly here would fail
			// the loop.
			Entry<NotificationKey, NotificationData> entry = it.next();
			if ((entry.getValue().flags & Notification.FLAG_ONGOING_EVENT) == 0) {
				it.remove();

				// also remove the destroyed message from the list because it has gone
				primaryKeys.remove(entry.getKey());

				// dispatch delete Intent
				AvastPendingIntent deleteIntent = entry.getValue().deleteIntent;
				if (deleteIntent != null) {
					sendPendingIntent(deleteIntent);
				}
			}
		}
		// remove the cleared notifications in the background
		AsyncExecutor.executeAsync(new ClearTask(this), new Void[]{});
		//refresh the notification
		if (!primaryKeys.isEmpty() || settings.isEnabled()) {
			// Same rule as removal: keep a notification while keys remain or the setting is
			// enabled.
			refreshPrimary();
		} else {
			primaryNotification = null;
			notificationManager.cancel(NotificationIds.primary);
		}
		// the secondary notifications go as well
		clearSecondary();
	}

	/**
	 * Clears all secondary notifications.
	 */
	public synchronized void clearSecondary() {
		// Each secondary's delete intent is sent before the map is cleared.
		for (Entry<NotificationKey, NotificationData> entry : secondaryMap.entrySet()) {
			AvastPendingIntent deleteIntent = entry.getValue().deleteIntent;
			if (deleteIntent != null) {
				sendPendingIntent(deleteIntent);
			}
		}
		secondaryKeys.clear();
		secondaryMap.clear();
		notificationManager.cancel(NotificationIds.secondary);
	}

	/**
	 * Fires an intent represented by given {@link AvastPendingIntent} abstraction.
	 *
	 * @param contentIntent The pending intent abstraction.
	 */
	public void sendPendingIntent(AvastPendingIntent contentIntent) {
		// Nothing is sent when the definition yields no intent; types other than service and
		// broadcast go to the subclass.
		Intent intent = contentIntent.toIntent(context);
		if (intent != null) {
			switch (contentIntent.getType()) {
				case SERVICE:
					context.startService(intent);
					break;
				case BROADCAST:
					context.sendBroadcast(intent);
					break;
				default:
					dispatchIntent(context, intent);
					break;
			}
		}
	}

	/**
	 * Initializes this notification controller for the given Context instance.
	 *
	 * @param context the context to use for operations
	 */
	public abstract void initialize(Context context);

	public abstract int getPrimaryId();

	public abstract int getSecondaryId();

	synchronized List<NotificationData> getPrimaryNotifications() {
		List<NotificationData> out = new ArrayList<NotificationData>();
		// Walks backwards, so the result is newest-added first.
		for (ListIterator<NotificationKey> iterator = primaryKeys.listIterator(primaryKeys.size());
			 iterator.hasPrevious(); ) {
			NotificationKey key = iterator.previous();
			out.add(primaryMap.get(key));
		}
		return out;
	}

	synchronized List<NotificationData> getSecondaryNotifications() {
		List<NotificationData> out = new ArrayList<NotificationData>();
		for (ListIterator<NotificationKey> iterator = secondaryKeys.listIterator(secondaryKeys.size());
			 iterator.hasPrevious(); ) {
			NotificationKey key = iterator.previous();
			out.add(secondaryMap.get(key));
		}
		return out;
	}

	public abstract int resolveIcon(int iconResourceId);

	public abstract void dispatchIntent(Context context, Intent intent);

	/**
	 * @return the uri for this controller instance
	 */
	public Uri getUri() {
		return uri;
	}
}
