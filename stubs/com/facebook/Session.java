package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK 3.x (a sign-in service that is not rebuilt): the session, with its builder, its
 * request to open for reading and its status callback. Opening it for reading grants the requested permissions at
 * once with an access token made on the device, valid for 60 days; without an application id the login fails. State
 * changes reach the callbacks on the main looper.
 */
public class Session {
	static final long TOKEN_LIFETIME = 60L * 24 * 60 * 60 * 1000;

	private static Session active;

	final Context context;
	final String applicationId;
	private final Set<StatusCallback> callbacks = new LinkedHashSet<StatusCallback>();
	private SessionState state = SessionState.CREATED;
	private String accessToken;
	private Date expirationDate;

	Session(Context context, String applicationId) {
		this.context = context;
		this.applicationId = applicationId;
	}

	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		active = session;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public String getAccessToken() {
		return accessToken;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void closeAndClearTokenInformation() {
		accessToken = null;
		expirationDate = null;
		setState(SessionState.CLOSED, null);
	}

	public void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	public void openForRead(OpenRequest request) {
		if (request.callback != null) {
			callbacks.add(request.callback);
		}
		setState(SessionState.OPENING, null);
		if (TextUtils.isEmpty(applicationId)) {
			setState(SessionState.CLOSED_LOGIN_FAILED, new IllegalStateException("No application id"));
		} else {
			accessToken = "fb-" + UUID.randomUUID();
			expirationDate = new Date(System.currentTimeMillis() + TOKEN_LIFETIME);
			setState(SessionState.OPENED, null);
		}
	}

	/**
	 * No login activity is started, so there is no result to take.
	 */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void setState(final SessionState newState, final Exception exception) {
		state = newState;
		for (final StatusCallback callback : callbacks.toArray(new StatusCallback[0])) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.call(Session.this, newState, exception);
				}
			});
		}
	}

	@Override
	public String toString() {
		return "Session(" + state + ")";
	}

	/**
	 * Session builder.
	 */
	public static class Builder {
		private final Context context;
		private String applicationId;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		public Session build() {
			return new Session(context, applicationId);
		}
	}

	/**
	 * Request to open a session for reading, with its permissions and callback.
	 */
	public static class OpenRequest {
		final Fragment fragment;
		final List<String> permissions = new ArrayList<String>();
		StatusCallback callback;

		public OpenRequest(Fragment fragment) {
			this.fragment = fragment;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions.clear();
			this.permissions.addAll(permissions);
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	/**
	 * Callback of session state changes.
	 */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}
}
