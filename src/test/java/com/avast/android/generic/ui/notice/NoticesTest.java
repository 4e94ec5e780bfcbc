/*
 * Checks that a notice queued while the screen is paused appears only after resume, and appears
 * once even across another pause and resume.
 */
package com.avast.android.generic.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.generic.ui.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

	/**
	 * An empty BaseActivity subclass gives the test a concrete screen with whatever notice
	 * handling BaseActivity brings.
	 */
	public static class NoticeActivity extends BaseActivity {
	}

	/**
	 * Recursively counts the TextViews in the view tree whose whole text equals the argument; a
	 * partial match adds nothing.
	 */
	private static int count(View view, String text) {
		int n = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				n += count(((ViewGroup) view).getChildAt(i), text);
			}
		}
		return n;
	}

	@Test
	public void queuedNoticeIsShownOnceWhenScreenResumes() {
		final ActivityController<NoticeActivity> controller = Robolectric.buildActivity(NoticeActivity.class).setup();
		final View decor = controller.get().getWindow().getDecorView();
		controller.pause();
		Notices.show("Settings saved");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, count(decor, "Settings saved"));
		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count(decor, "Settings saved"));
		// A second pause and resume must not add another copy of the shown notice.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count(decor, "Settings saved"));
	}
}
