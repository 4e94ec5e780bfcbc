package com.avast.android.antitheft_setup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The README's example, not part of the test suite: starts the replacement servers, then the
 * launcher activity (or the one named by -Dactivity=...) in the host, prints the screen's visible
 * texts and writes a screenshot (-Dscreenshot=..., default target/screenshot.png).
 *
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=class]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** Before the host creates the Application, whose error reporter reads url.reports. */
	@BeforeClass
	public static void startServers() throws Exception {
		// replacement servers on this machine
		System.setProperty("url.reports", servers.ReportServer.start() + "/eh.srv");
		System.setProperty("url.streamback", servers.StreamBackServer.start());
		System.setProperty("url.feedback", servers.FeedbackServer.start());
		System.setProperty("url.account", servers.AccountServer.start());
		System.setProperty("url.download", servers.DownloadServer.start() + "/installer");
		System.setProperty("url.offers", servers.OffersServer.start());
		System.setProperty("url.licensing", servers.LicensingServer.start());
	}

	@Test
	public void start() throws Exception {
		// the host device's IMEI, which the installer download sends
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Shadows.shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		String name = System.getProperty("activity", "com.avast.android.antitheft_setup.app.home.EulaWizardActivity");
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + name + ": " + activity.getTitle());
		printTexts(root);

		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String file = System.getProperty("screenshot", "target/screenshot.png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== screenshot: " + file);
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
