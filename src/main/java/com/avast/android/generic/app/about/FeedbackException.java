/*
 * Checked exception that carries the underlying cause of a failed feedback send.
 */
package com.avast.android.generic.app.about;

public class FeedbackException extends Exception {

	public FeedbackException(Throwable e) {
		super(e);
	}

}
