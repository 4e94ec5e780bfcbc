package com.avast.android.generic.ui.notice;

import de.keyboardsurfer.android.widget.crouton.Style;

import com.avast.android.generic.ColorIds;

/**
 * Predefined notice styles.
 */
public class NoticeStyles {

	/**
	 * Built from Style.INFO with the background colour taken from the resource; the other two
	 * styles are the predefined ones.
	 */
	public static final Style defaultStyle = new Style.Builder(Style.INFO).setBackgroundColorValue(-1).setBackgroundColor(ColorIds.noticeBackground).build();
	public static final Style alertStyle = Style.ALERT;
	public static final Style warningStyle = Style.CONFIRM;
}
