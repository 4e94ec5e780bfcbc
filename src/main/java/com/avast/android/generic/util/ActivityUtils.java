package com.avast.android.generic.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ActivityUtils {

	public static boolean isHoneycombOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Dialogs built before Honeycomb get the platform dialog theme; newer platforms theme them
	 * from the activity.
	 */
	public static Context getDialogContext(Context context) {
		return isHoneycombOrNewer() ? context : new ContextThemeWrapper(context, android.R.style.Theme_Dialog);
	}

	/**
	 * Reads a raw resource as UTF-8 text; an unreadable resource gives an empty text.
	 */
	public static CharSequence readRawText(Resources resources, int rawId) {
		InputStream in = null;
		try {
			in = resources.openRawResource(rawId);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			DebugLog.e("Can not read raw resource " + rawId, e);
			return "";
		} finally {
			IoUtils.closeQuietly(in);
		}
	}
}
