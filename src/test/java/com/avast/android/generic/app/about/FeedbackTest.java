/*
 * Drives the feedback screen end to end against a feedback server started once per class, checking
 * both what the server receives and what the user sees. open sets the server URL system property
 * before building the activity and returns the fragment the single-pane host registered. send
 * clicks the send button, then sleeps and idles the main looper until the fragment clears its send
 * task. FeedbackServer.received is shared static state, cleared at the start of each test that
 * inspects it.
 */
package com.avast.android.generic.app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.R;
import com.avast.android.generic.proto.FeedbackCategory;
import com.avast.android.generic.proto.FeedbackRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import servers.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	/**
	 * Base address returned by the server start, shared by all tests; one test points the property
	 * elsewhere after opening.
	 */
	static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		url = FeedbackServer.start();
	}

	private FeedbackFragment open() {
		// Set before the activity is built, so anything reading the property during setup or
		// sending sees this address.
		System.setProperty("url.feedback", url);
		FragmentActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		return (FeedbackFragment) activity.getSupportFragmentManager().findFragmentByTag("singleFragment");
	}

	private void send(FeedbackFragment fragment) throws InterruptedException {
		fragment.getView().findViewById(IdRes.feedbackSend).performClick();
		// sendTask stays non-null while a send runs; the loop waits up to 200 rounds of 25 ms,
		// about five seconds, idling the main looper so results posted from the background reach
		// the fragment.
		for (int i = 0; i < 200 && fragment.sendTask != null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void feedbackWithDiagnosticsReachesTheServer() throws Exception {
		FeedbackServer.received.clear();
		FeedbackFragment fragment = open();
		((EditText) fragment.getView().findViewById(IdRes.feedbackEmail)).setText("user@example.com");
		((EditText) fragment.getView().findViewById(IdRes.feedbackDescription)).setText("It works");
		// Selector position 1 yields the PROBLEM category asserted below; left at its default, as
		// in the next test, the category is GENERAL.
		fragment.onSelectorChanged(1);
		fragment.diagnosticsRow.setChecked(true);
		// Checking the diagnostics row must reveal the note before sending.
		assertTrue(fragment.diagnosticsNote.isShown());
		send(fragment);

		assertEquals(1, FeedbackServer.received.size());
		FeedbackRequest request = FeedbackServer.received.get(0);
		assertEquals("It works", request.getDescription());
		assertEquals("user@example.com", request.getEmail());
		// No name was typed, so the request must not carry one.
		assertFalse(request.hasName());
		assertEquals(FeedbackCategory.PROBLEM, request.getCategory());
		assertTrue(request.hasProductInfo());
		// Both logs are attached only because diagnostics was checked; the next test shows none
		// without it.
		assertTrue(request.hasLogcat() && request.hasSystemDump());
		assertEquals(fragment.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
		assertTrue(fragment.getActivity().isFinishing());
	}

	@Test
	public void feedbackWithoutDiagnosticsSendsNoLogs() throws Exception {
		FeedbackServer.received.clear();
		FeedbackFragment fragment = open();
		((EditText) fragment.getView().findViewById(IdRes.feedbackDescription)).setText("No logs");
		send(fragment);

		FeedbackRequest request = FeedbackServer.received.get(0);
		assertFalse(request.hasLogcat() || request.hasSystemDump());
		assertEquals(FeedbackCategory.GENERAL, request.getCategory());
	}

	@Test
	public void missingDescriptionIsRefused() throws Exception {
		FeedbackServer.received.clear();
		FeedbackFragment fragment = open();
		// Clicked directly rather than through send, because a refused send never starts a task to
		// wait for.
		fragment.getView().findViewById(IdRes.feedbackSend).performClick();

		assertNull(fragment.sendTask);
		assertEquals(fragment.getString(R.string.feedback_description_missing),
				fragment.descriptionEdit.getError().toString());
		assertTrue(FeedbackServer.received.isEmpty());
	}

	@Test
	public void serverErrorIsReported() throws Exception {
		FeedbackFragment fragment = open();
		// Changing the property after opening still takes effect, so the URL is read at send time;
		// the changed path makes the server answer with an error.
		System.setProperty("url.feedback", url.replace("/feedback", "/missing"));
		((EditText) fragment.getView().findViewById(IdRes.feedbackDescription)).setText("Lost");
		send(fragment);

		assertEquals(fragment.getString(R.string.feedback_failed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// On failure the error dialog shows and the activity is not finishing.
		assertFalse(fragment.getActivity().isFinishing());
	}
}
