package com.avast.android.generic.ui.notice;

import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Helper class for {@link Notices}.
 */
class NoticeItem {

	/**
	 * Either text or textResId is used; Notices.flush prefers text when it is not null.
	 */
	CharSequence text;
	int textResId;
	/**
	 * Zero or less means the default duration.
	 */
	int duration;
	Style style;

	/**
	 * Creates a pending notice.
	 */
	NoticeItem(CharSequence text, int textResId, int duration, Style style) {
		this.text = text;
		this.textResId = textResId;
		this.duration = duration;
		this.style = style;
	}
}
