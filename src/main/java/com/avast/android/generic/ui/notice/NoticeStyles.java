package com.avast.android.generic.ui.notice;

import b.a.a.a.a.i;
import b.a.a.a.a.k;

import com.avast.android.generic.ColorIds;

/**
 * Predefined notice styles.
 */
public class NoticeStyles {

	/**
	 * Built from i.c through the k builder; the other two styles reuse predefined i instances as
	 * they are.
	 */
	public static final i defaultStyle = new k(i.c).b(-1).a(ColorIds.noticeBackground).a();
	public static final i alertStyle = i.a;
	public static final i warningStyle = i.b_3;
}
