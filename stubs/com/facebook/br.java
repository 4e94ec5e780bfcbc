package com.facebook;

import android.content.Context;

/**
 * Stand-in for the obfuscated Facebook SDK 3.x (a sign-in service that is not rebuilt): session builder.
 */
public class br {
	private final Context context;
	private String applicationId;

	public br(Context context) {
		this.context = context;
	}

	public br a(String applicationId) {
		this.applicationId = applicationId;
		return this;
	}

	public bg a() {
		return new bg(context, applicationId);
	}
}
