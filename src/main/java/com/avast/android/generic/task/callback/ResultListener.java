package com.avast.android.generic.task.callback;

/**
 * Progress of a task: it starts, reports results (with their cost) or errors, and completes.
 */
public interface ResultListener {
	void onStart();

	void onResult(int cost);

	void onError(int errorCode);

	void onComplete();
}
