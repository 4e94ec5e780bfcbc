package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the obfuscated Facebook SDK 3.x (a sign-in service that is not rebuilt): the session. Opening it for reading grants the requested permissions at once with an access
 * token made on the device, valid for 60 days; without an application id the login fails. State
 * changes reach the callbacks on the main looper.
 */
public class bg {
	static final long TOKEN_LIFETIME = 60L * 24 * 60 * 60 * 1000;

	private static bg active;

	final Context context;
	final String applicationId;
	private final Set<bu> callbacks = new LinkedHashSet<bu>();
	private bz state = bz.CREATED;
	private String accessToken;
	private Date expirationDate;

	bg(Context context, String applicationId) {
		this.context = context;
		this.applicationId = applicationId;
	}

	public static bg i() {
		return active;
	}

	public static void a(bg session) {
		active = session;
	}

	public boolean a() {
		return state.a();
	}

	public String d() {
		return accessToken;
	}

	public Date e() {
		return expirationDate;
	}

	public void h() {
		accessToken = null;
		expirationDate = null;
		setState(bz.CLOSED, null);
	}

	public void a(bu callback) {
		callbacks.add(callback);
	}

	public void b(bu callback) {
		callbacks.remove(callback);
	}

	public void a(bs request) {
		if (request.callback != null) {
			callbacks.add(request.callback);
		}
		setState(bz.OPENING, null);
		if (TextUtils.isEmpty(applicationId)) {
			setState(bz.CLOSED_LOGIN_FAILED, new IllegalStateException("No application id"));
		} else {
			accessToken = "fb-" + UUID.randomUUID();
			expirationDate = new Date(System.currentTimeMillis() + TOKEN_LIFETIME);
			setState(bz.OPENED, null);
		}
	}

	/**
	 * No login activity is started, so there is no result to take.
	 */
	public boolean a(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void setState(final bz newState, final Exception exception) {
		state = newState;
		for (final bu callback : callbacks.toArray(new bu[0])) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.a(bg.this, newState, exception);
				}
			});
		}
	}

	@Override
	public String toString() {
		return "Session(" + state + ")";
	}
}
