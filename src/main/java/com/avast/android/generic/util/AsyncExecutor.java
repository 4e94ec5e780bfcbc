package com.avast.android.generic.util;

import android.os.AsyncTask;
import android.os.Build;

public class AsyncExecutor {

	/**
	 * Runs the task on the thread pool, since Honeycomb's default executor runs tasks one by one.
	 */
	public static <P> void executeAsync(AsyncTask<P, ?, ?> task, P... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			task.execute(params);
		}
	}
}
