/*
 * Serves as the application's notification controller. Its constructor calls initialize, which
 * first assigns the shared controller fields (context, notify URI, system notification manager,
 * builder, settings) and then shows again every stored row through showPrimary. The id overrides,
 * the icon fallback and dispatchIntent fill in what the base controller asks of a concrete one.
 */
package com.avast.android.generic.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.avast.android.generic.DrawableIds;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.NotificationIds;
import com.avast.android.generic.ServiceLocator;

/**
 * The notification controller that the application serves. It posts through the system notification manager,
 * and initializing it shows again the dismissable primary notifications that were stored.
 */
public class DefaultNotificationController extends AbstractNotificationController {

	public DefaultNotificationController(Context context) {
		initialize(context);
	}

	@Override
	public void initialize(Context context) {
		// The fields are assigned as one block under the lock; the query below runs outside it.
		synchronized (this) {
			this.context = context.getApplicationContext();
			uri = Uri.parse("content://" + this.context.getPackageName() + ".notifications");
			notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The builder comes after context because its constructor reads controller.context to
			// create the notification channel.
			builder = new NotificationBuilderHelper(this);
			settings = ServiceLocator.getService(this.context, EditionProvider.class);
		}
		// Rows come back in _id order, which AUTOINCREMENT makes insertion order, so older
		// notifications are shown first.
		Cursor cursor = NotificationDatabase.get(this.context).getReadableDatabase().query(NotificationDatabase.TABLE,
				null, null, null, null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				showPrimary(NotificationDatabase.fromCursor(cursor));
			}
		} finally {
			// The cursor is closed even when showPrimary throws.
			cursor.close();
		}
	}

	@Override
	public int getPrimaryId() {
		return NotificationIds.primary;
	}

	@Override
	public int getSecondaryId() {
		return NotificationIds.secondary;
	}

	/**
	 * A notification without its own icon gets the library's one.
	 */
	@Override
	public int resolveIcon(int iconResourceId) {
		// 0 means no icon: createEmpty calls resolveIcon(0) and so gets
		// DrawableIds.notificationIcon, while a nonzero id is returned unchanged.
		return iconResourceId != 0 ? iconResourceId : DrawableIds.notificationIcon;
	}

	@Override
	public void dispatchIntent(Context context, Intent intent) {
		// FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called from a context that is not
		// an activity, such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
