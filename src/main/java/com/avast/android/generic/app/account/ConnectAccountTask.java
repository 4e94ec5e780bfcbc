/*
 * Runs one My Avast connect attempt on an AsyncTask worker thread and reports the outcome on the
 * main looper. connectInBackground first checks the stored subscription state and throws a
 * dedicated exception before any network call. If the checks pass, it opens an
 * AvastAccountConnector, connects with the fields captured by the constructor, and closes the
 * connector in finally. Each caught exception becomes either a string resource id or a ready
 * message. For each handled outcome one runnable is posted: login details on success, an account
 * refresh when the account already exists, or an error text otherwise.
 */
package com.avast.android.generic.app.account;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.internet.account.AccountExistsException;
import com.avast.android.generic.internet.account.AccountLockedException;
import com.avast.android.generic.internet.account.AccountRestrictedException;
import com.avast.android.generic.internet.account.AccountUnsupportedException;
import com.avast.android.generic.internet.account.AuidCreationException;
import com.avast.android.generic.internet.errors.AuthFailedException;
import com.avast.android.generic.internet.account.AuthType;
import com.avast.android.generic.internet.account.AvastAccountConnector;
import com.avast.android.generic.internet.account.BackendException;
import com.avast.android.generic.internet.account.ConnectResult;
import com.avast.android.generic.internet.account.CoreFeaturesLockedException;
import com.avast.android.generic.internet.account.DeviceFeaturesLockedException;
import com.avast.android.generic.internet.account.ErrorType;
import com.avast.android.generic.internet.errors.HttpError;
import com.avast.android.generic.internet.account.backend.BackendErrorCode;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.SubscriptionState;

import java.io.IOException;
import java.lang.reflect.Method;

class ConnectAccountTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Supplies the Context used for the subscription checks, the error strings and the
	 * AvastAccountConnector.
	 */
	final AccountConnector owner;
	private AuthType connectionType;
	/**
	 * May be null, as the Facebook callback passes it; it is then replaced by result.email before
	 * the login is reported.
	 */
	private String email;
	private String password;
	private String name;
	private String token;
	private String locale;
	private long deviceId;

	public ConnectAccountTask(final AccountConnector owner, final AuthType connectionType, final String email, final String password, final String name, final String token,
			final String locale, final long deviceId) {

		this.owner = owner;
		this.connectionType = connectionType;
		this.email = email;
		this.password = password;
		this.name = name;
		this.token = token;
		this.locale = locale;
		this.deviceId = deviceId;
		
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// All work is in connectInBackground; its Boolean becomes the task result, true only after
		// a successful connect.
		return connectInBackground(params);
	}

	@SuppressWarnings({ "EmptyCatchBlock" })
	protected Boolean connectInBackground(final Void... params) {

		// Outcome slots filled by the catch blocks. isPasswordError marks an existing account,
		// errorMessage holds a finished backend text, and errorStrRes holds a resource id for the
		// rest; 0 means no id was picked.
		boolean isPasswordError = false;
		int errorStrRes = 0;
		String errorMessage = null;

		// Declared outside the try so finally can close it; it stays null when a state check
		// throws, so nothing is closed then.
		AvastAccountConnector connector = null;
		try {
			final Bundle connectorParams = new Bundle();

			// Only a non-empty address goes into the params; with a null or empty address the
			// connector gets an empty Bundle.
			final String pairingServerAddress = getPairingServerAddress();
			if (!TextUtils.isEmpty(pairingServerAddress)) {
				connectorParams.putString("my_avast_pairing_server_address", pairingServerAddress);
			}

			// The checks run in this order and the first failing one throws, skipping the connect.
			// A lock or restriction is ignored only when the matching query for 4586 reports it
			// lifted.
			if (SubscriptionState.isAccountUnsupported(owner.context)) {
				throw new AccountUnsupportedException();
			}
			if (SubscriptionState.isAccountLocked(owner.context) && !SubscriptionState.isAccountUnlockedFor(owner.context, 4586)) {
				throw new AccountLockedException();
			}
			if (SubscriptionState.getRestriction(owner.context) != null && SubscriptionState.getRestrictionFor(owner.context, 4586) == null) {
				throw new AccountRestrictedException();
			}
			if (SubscriptionState.isCoreLocked(owner.context) && !SubscriptionState.isCoreUnlockedFor(owner.context, 4586)) {
				throw new CoreFeaturesLockedException();
			}
			if (SubscriptionState.isDevicesLocked(owner.context) && !SubscriptionState.isDevicesUnlockedFor(owner.context, 4586)) {
				throw new DeviceFeaturesLockedException();
			}

			connector = new AvastAccountConnector(owner.context, connectorParams);

			// Blocking network call; any exception here skips the login notification and falls
			// through to the catch blocks.
			final ConnectResult result = connector.connect(connectionType, email, password, name, false, false, false, token, locale, deviceId);

			// On the email path the typed address is kept; when it is null, the server-reported
			// address is used instead.
			if (email == null) {
				email = result.email;
			}
			// The token reported as keyToken is the one given to the constructor, not a value from
			// the result.
			notifyLoggedIn(email, result.encodedMail, result.firstName, result.lastName, result.avatarUrl, token, result.locale);

			return true;

		} catch (final InstantiationException e) {
			DebugLog.log("ConnectAccountHelper", "Cannot instantiate AvastAccountConnector.", e);
			errorStrRes = ResourceIds.error_connection;
		} catch (final AuthFailedException e) {
			DebugLog.log("ConnectAccountHelper", "Authentication failed.", e);
			errorStrRes = getConnectorErrorStringId(e);
		} catch (final AccountExistsException e) {
			// No error text is chosen here; the flag later sends this case to notifyConnected
			// instead of showError.
			DebugLog.log("ConnectAccountHelper", "Account already exists. Show the password field.", e);
			isPasswordError = true;
		} catch (final AuidCreationException e) {
			DebugLog.log("ConnectAccountHelper", "Cannot create AUID.", e);
			errorStrRes = getConnectorErrorStringId(e);
		} catch (final HttpError e) {
			DebugLog.log("ConnectAccountHelper", "Other error.", e);
			errorStrRes = getConnectorErrorStringId(e);
		} catch (final BackendException e) {
			DebugLog.log("ConnectAccountHelper", "Backend error", e);
			errorMessage = getBackendErrorMessage(e);
		} catch (final IOException e) {
			DebugLog.log("ConnectAccountHelper", "Http communication error.", e);
			errorStrRes = ResourceIds.error_connection;
		} catch (AccountRestrictedException e) {
			errorStrRes = ResourceIds.error_account_restricted;
		} catch (AccountLockedException e) {
			errorStrRes = ResourceIds.error_account_locked;
		} catch (AccountUnsupportedException e) {
			errorStrRes = ResourceIds.error_account_unsupported;
		} catch (CoreFeaturesLockedException e) {
			errorStrRes = ResourceIds.error_core_locked;
		} catch (DeviceFeaturesLockedException e) {
			errorStrRes = ResourceIds.error_devices_locked;
		} finally {
			if (connector != null) {
				connector.close();
			}
		}

		// Failure dispatch order: existing account first, then a backend message, then a resource
		// id. For example, an IOException left error_connection in errorStrRes, so that string is
		// shown; if no id was picked, error_generic is shown.
		if (isPasswordError) {
			notifyConnected();
		} else if (errorMessage != null) {
			showError(errorMessage);
		} else {
			if (errorStrRes == 0) {
				errorStrRes = ResourceIds.error_generic;
			}
			showError(owner.context.getString(errorStrRes));
		}

		// Failures return false, including the existing-account case, even though a runnable was
		// posted.
		return false;
	}

	/**
	 * Maps the type reported by an HttpError to a string resource. A null type counts as
	 * UNKNOWN_ERROR, which, like any type not listed, gives error_generic.
	 */
	private int getConnectorErrorStringId(final HttpError e) {
		int result;
		final ErrorType reportedType = e.getErrorType();
		ErrorType errorType = reportedType != null ? reportedType : ErrorType.UNKNOWN_ERROR;
		switch (errorType) {
		case INVALID_EMAIL:
			result = ResourceIds.error_invalid_email;
			break;
		case INVALID_CREDENTIALS:
			result = ResourceIds.error_invalid_credentials;
			break;
        case EMAIL_ALREADY_USED:
            result = ResourceIds.error_email_already_used;
            break;
        case PASSWORD_INVALID:
            result = ResourceIds.error_invalid_password;
            break;
		default:
			result = ResourceIds.error_generic;
		}
		return result;
	}

	/**
	 * Returns finished text rather than an id, because the unknown case formats the enum name into
	 * the string. A null code counts as GENERIC; a code not listed gives error_backend_unknown
	 * with its name as argument.
	 */
	private String getBackendErrorMessage(BackendException e) {
		String result;
		final BackendErrorCode reportedType = e.getErrorCode();
		BackendErrorCode errorType = reportedType != null ? reportedType : BackendErrorCode.GENERIC;
		switch (errorType) {
		case DEVICE_ALREADY_EXISTING:
			result = owner.context.getString(ResourceIds.error_device_already_existing);
			break;
		case DEVICE_TOO_OLD:
		case MISSING_CLIENT_VERSION:
		case TOO_LOW_CLIENT_VERSION:
			result = owner.context.getString(ResourceIds.error_client_too_old);
			break;
		case DEVICE_HAS_NO_NUMBER:
		case INVALID_PHONE_NUMBER:
			result = owner.context.getString(ResourceIds.error_no_phone_number);
			break;
		case GENERIC:
			result = owner.context.getString(ResourceIds.error_backend_generic);
			break;
		default:
			result = owner.context.getString(ResourceIds.error_backend_unknown, errorType.name());
		}
		return result;
	}

	/**
	 * Each notifier posts to a new Handler on the main looper because this code runs on the worker
	 * thread; the runnable receives this task.
	 */
	private void showError(final String error) {
		new Handler(Looper.getMainLooper()).post(new ConnectErrorRunnable(this, error));
	}

	private void notifyConnected() {
		new Handler(Looper.getMainLooper()).post(new AccountRefreshRunnable(this));
	}
	
	private void notifyLoggedIn(final String userEmail, final String encodedMail, final String userFirstName, final String userLastName, final String userAvatarUrl, final String keyToken, final String locale) {
		new Handler(Looper.getMainLooper()).post(new AccountLoginRunnable(this, userEmail, encodedMail, userFirstName, userLastName, userAvatarUrl, keyToken, locale));
	}

	/**
	 * Two-step reflective lookup. Any failure to find the class or method, or to invoke it, is
	 * logged and yields null, so the pairing address stays optional.
	 */
	private String getPairingServerAddress() {
		Method getPairingServerAddressMethod = null;

		// ServerAddressHelper is looked up by reflection because it may be absent
		try {
			Class<?> serverAddressHelperClass = Class.forName("com.avast.android.mobilesecurity.app.account.ServerAddressHelper");
			getPairingServerAddressMethod = serverAddressHelperClass.getMethod("getPairingServerAddress", Context.class);
		} catch (Exception e) {
			DebugLog.log("ConnectAccountHelper", "ServerAddressHelper not available.", e);
		}

		String pairingServerAddress = null;
		try {
			// Invoked as a static method, with a null receiver and the owner's Context as the only
			// argument.
			pairingServerAddress = getPairingServerAddressMethod != null ? (String) getPairingServerAddressMethod.invoke(null, owner.context) : null;
		} catch (Exception e) {
			DebugLog.log("ConnectAccountHelper", "Invocation of ServerAddressHelper.getPairingServerAddress() failed.", e);
		}

		return pairingServerAddress;
	}
}
