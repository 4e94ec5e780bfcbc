/*
 * Checks with Robolectric that a UserTask subclass delivers progress, result and cancellation on
 * the main looper. CountTask records each callback, adding a prefix when the callback runs off the
 * main looper. idleUntil drives the paused main looper until the expected number of callbacks has
 * arrived. The background work blocks on a latch, so each test chooses when doInBackground may
 * finish.
 */
package com.avast.android.generic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class UserTaskTest {

	static class CountTask extends UserTask<Integer, Integer, String> {
		final List<String> calls = new ArrayList<String>();
		/**
		 * Holds doInBackground after its progress calls until a test counts it down; an interrupt
		 * ends the wait early and yields "interrupted" instead of "done n".
		 */
		final CountDownLatch release = new CountDownLatch(1);

		@Override
		public String doInBackground(Integer... params) {
			for (int i = 1; i <= params[0]; i++) {
				publishProgress(i);
			}
			try {
				release.await();
			} catch (InterruptedException e) {
				return "interrupted";
			}
			return "done " + params[0];
		}

		@Override
		public void onProgressUpdate(Integer... values) {
			calls.add(onMainThread() + "progress " + values[0]);
		}

		@Override
		public void onPostExecute(String result) {
			calls.add(onMainThread() + result);
		}

		@Override
		public void onCancelled() {
			calls.add(onMainThread() + "cancelled");
		}

		static String onMainThread() {
			// The prefix is empty on the main looper, so the asserted strings stay short; any
			// callback run elsewhere shows up in the recorded text and fails the equality check.
			return Looper.myLooper() == Looper.getMainLooper() ? "" : "off the UI thread: ";
		}
	}

	private static void idleUntil(CountTask task, int calls) throws InterruptedException {
		// Tries at most 200 rounds of 10 ms, about 2 seconds, and each round runs whatever was
		// posted to the main looper; on timeout it returns quietly and leaves the failure to the
		// assertion.
		for (int i = 0; i < 200 && task.calls.size() < calls; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void progressAndResultReachTheUiThread() throws Exception {
		CountTask task = new CountTask();
		task.execute(2);
		// Opening the latch before idling lets doInBackground return "done 2" right after its two
		// progress calls, so three callbacks are expected.
		task.release.countDown();
		idleUntil(task, 3);
		assertEquals("[progress 1, progress 2, done 2]", task.calls.toString());
	}

	@Test
	public void cancelReachesTheUiThreadInsteadOfTheResult() throws Exception {
		CountTask task = new CountTask();
		task.execute(1);
		// Waits for the first progress call while the latch stays shut, so the task is still
		// blocked when it is cancelled.
		idleUntil(task, 1);
		assertTrue(task.cancel(true));
		idleUntil(task, 2);
		// The extra sleep and idle give any late result time to be posted, so the assertion also
		// proves that neither "done 1" nor "interrupted" follows the cancel.
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[progress 1, cancelled]", task.calls.toString());
	}
}
