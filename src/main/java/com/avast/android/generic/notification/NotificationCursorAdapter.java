/*
 * Binds the rows of a notification cursor to list item views. newView inflates the item layout
 * once and caches its child views in a NotificationViewHolder on the view's tag. bindView fills
 * those views from named columns and stores the row's ID, tag, flags and intents on the holder for
 * the click listeners. Ongoing rows show a progress percentage in place of a time.
 */
package com.avast.android.generic.notification;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;

import java.text.DateFormat;
import java.util.Date;

class NotificationCursorAdapter extends android.support.v4.widget.CursorAdapter {

	AbstractNotificationController controller;
	Activity activity;
	DateFormat timeFormat;

	public NotificationCursorAdapter(Activity activity, AbstractNotificationController controller) {
		// Starts with no cursor and flag 0, so the list stays empty until a cursor is supplied.
		super(activity, null, 0);
		this.activity = activity;
		this.controller = controller;
		// The time format follows the device's locale and its 12/24-hour setting.
		timeFormat = android.text.format.DateFormat.getTimeFormat(activity);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		NotificationViewHolder holder = (NotificationViewHolder) view.getTag();

		holder.notificationId = cursor.getLong(cursor.getColumnIndex("notification_id"));

		holder.titleView.setText(cursor.getString(
				cursor.getColumnIndex("contentTitle")));
		holder.textView.setText(cursor.getString(
				cursor.getColumnIndex("contentText")));

		holder.iconView
				.setImageResource(controller
						.resolveIcon(cursor.getInt(cursor.getColumnIndex("iconRes"))));
		// Views are recycled, so visibility is reset here before the ongoing branch may hide it.
		holder.timeView.setVisibility(View.VISIBLE);
		if (cursor.getInt(cursor.getColumnIndex("ongoing")) > 0) {
			float percentage = cursor.getFloat(cursor.getColumnIndex("percentage"));
			// A percentage of -1 or lower means there is no progress to show; otherwise it is
			// rounded, so 42.6 shows as "43 %".
			if (percentage > -1.0f) {
				holder.timeView.setText(String.format("%.0f %%", percentage));
			} else {
				holder.timeView.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.timeView.setText(timeFormat.format(new Date(cursor.getLong(
					cursor.getColumnIndex("timestamp")))));
		}

		AvastPendingIntent avastPendingIntent =
				new AvastPendingIntent(cursor, "pendingIntentClass",
						"pendingIntentAction", "pendingIntentType",
						"pendingIntentData",
						"pendingIntentExtras",
						"pendingIntentFlags");
		// A null definition means the row stored no content intent, so a click fires nothing.
		holder.contentIntent = avastPendingIntent.definition == null ? null : avastPendingIntent;

		// The action icon is shown only when the stored intent can be turned into an Intent.
		if (avastPendingIntent.toIntent(activity) != null) {
			holder.actionView.setVisibility(View.VISIBLE);
		} else {
			holder.actionView.setVisibility(View.INVISIBLE);
		}

		avastPendingIntent =
				new AvastPendingIntent(cursor, "deleteIntentClass",
						"deleteIntentAction",
						"deleteIntentType",
						"deleteIntentData",
						"deleteIntentExtras",
						"deleteIntentFlags");
		holder.deleteIntent = avastPendingIntent.definition == null ? null : avastPendingIntent;

		// The flags and tag feed ItemClickListener's auto-cancel removal.
		holder.flags = cursor.getInt(cursor.getColumnIndex("flags"));
		holder.tag = cursor.getString(cursor.getColumnIndex("notification_tag"));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater =
				(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View notificationView = inflater.inflate(LayoutIds.notificationItem, parent, false);
		NotificationViewHolder holder = new NotificationViewHolder();
		holder.titleView = (TextView) notificationView.findViewById(IdRes.notificationTitle);
		holder.textView = (TextView) notificationView.findViewById(IdRes.notificationText);
		holder.iconView = (ImageView) notificationView.findViewById(IdRes.notificationIcon);
		holder.timeView = (TextView) notificationView.findViewById(IdRes.notificationTime);
		holder.actionView = (ImageView) notificationView.findViewById(IdRes.notificationAction);

		notificationView.setTag(holder);

		return notificationView;
	}
}
