package com.avast.android.generic.ui.notice;

import b.a.a.a.a.a_2;
import b.a.a.a.a.c_2;
import b.a.a.a.a.d;
import b.a.a.a.a.i;

import com.avast.android.generic.ui.BaseActivity;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Class for showing notices in an Activity. Notices are buffered and shown
 * when {@link #flush(BaseActivity)} is called.
 */
public class Notices {

	/**
	 * Pending notices.
	 */
	private static Queue<NoticeItem> pending = new LinkedList<NoticeItem>();

	/**
	 * Shows notice with text. Uses default style ({@link NoticeStyles#defaultStyle}).
	 *
	 * @param text Notice text.
	 */
	public static void show(CharSequence text) {
		// A resource ID of 0 means the text is used. A duration of 0 gives the default duration,
		// because flush builds a custom duration only when it is above zero.
		enqueue(text, 0, 0, null);
	}

	/**
	 * Enqueues notice for showing at the latest possible time.
	 *
	 * @param text     Notice text.
	 * @param resId    Notice text resource ID.
	 * @param duration Notice duration.
	 * @param style    Notice style.
	 */
	private static void enqueue(CharSequence text, int resId, int duration, i style) {
		pending.add(new NoticeItem(text, resId, duration, style));
	}

	/**
	 * Flushes all pending notices.
	 *
	 * @param activity Notice owner.
	 */
	public static void flush(BaseActivity activity) {

		// Copy, then clear, so a notice enqueued while flushing waits for the next flush and
		// cannot change the queue being iterated.
		Queue<NoticeItem> pendingCopy = new LinkedList<NoticeItem>(pending);
		pending.clear();

		for (NoticeItem item : pendingCopy) {

			i style = (item.style != null) ? item.style : NoticeStyles.defaultStyle;
			// Zero or negative durations fall back to a_2.a.
			a_2 duration = (item.duration > 0) ? new c_2()
				.a(item.duration).a() : a_2.a;
			// Text takes precedence over the resource ID, so each item needs one of the two.
			CharSequence text = (item.text != null) ? item.text : activity.getString(item.textResId);
			int customLayout = activity.getNoticeContainerId();

			// A nonzero container ID sends the notice into the activity's own container instead of
			// the default placement.
			if (customLayout != 0) {
				d.a(activity, text, style, customLayout, duration);
			}
			else {
				d.a(activity, text, style).a(duration).b();
			}
		}
	}
}
