package com.avast.android.generic.ui.notice;

import b.a.a.a.a.i;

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
	i style;

	/**
	 * Creates a pending notice.
	 */
	NoticeItem(CharSequence text, int textResId, int duration, i style) {
		this.text = text;
		this.textResId = textResId;
		this.duration = duration;
		this.style = style;
	}
}
