package com.avast.android.generic.ui.notice;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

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
	private static void enqueue(CharSequence text, int resId, int duration, Style style) {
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

			Style style = (item.style != null) ? item.style : NoticeStyles.defaultStyle;
			// Zero or negative durations fall back to the default configuration.
			Configuration configuration = (item.duration > 0) ? new Configuration.Builder()
				.setDuration(item.duration).build() : Configuration.DEFAULT;
			// Text takes precedence over the resource ID, so each item needs one of the two.
			CharSequence text = (item.text != null) ? item.text : activity.getString(item.textResId);
			int containerId = activity.getNoticeContainerId();

			// A nonzero container ID sends the notice into the activity's own container instead of
			// the default placement.
			if (containerId != 0) {
				Crouton.showText(activity, text, style, containerId, configuration);
			}
			else {
				Crouton.makeText(activity, text, style).setConfiguration(configuration).show();
			}
		}
	}
}
