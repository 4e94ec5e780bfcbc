/*
 * Collects and checks the sign-in fields, then hands them to a Connector whose callbacks update
 * the same form. onCreateView binds the views, and onViewCreated must run after it because it
 * reads the arguments, shows or hides the password field and attaches the watchers and the button.
 * connect() runs the watchers, stops while the email is malformed or refused or a shown password
 * is too short, and otherwise disables the button until a callback re-enables it or the sign-in
 * ends. The callbacks act only while the fragment is added.
 */
package com.avast.android.generic.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.app.wizard.WizardAccountActivity;
import com.avast.android.generic.util.InputValidator;
import com.avast.android.generic.util.ServiceLauncher;
import com.avast.android.generic.util.ValidationResult;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

/**
 * Email (and password) form of the sign-in. Without a Facebook token in the arguments it signs in
 * with email and password, creating the account when it is new; with one it connects the Facebook
 * account under the given email, and asks for the password when that email's account exists.
 */
public class ConnectAccountFragment extends TrackedMultiToolFragment {

	/**
	 * Counted in characters by isPasswordValid: a 5-character password fails and a 6-character one
	 * passes.
	 */
	static final int MIN_PASSWORD_LENGTH = 6;

	/** true while signing in with email, which may create the account */
	boolean registering;
	/** true once the email has been submitted, so the field feedback shows */
	boolean emailChecked;
	/** the connector, active once the server asked for the password */
	Connector accountState;
	/**
	 * Kept so connect() and onConnectError can rerun the field checks by hand, not only on typing.
	 */
	private EmailFieldWatcher emailWatcher;
	private PasswordFieldWatcher passwordWatcher;

	ImageView emailStatusIcon;
	ImageView passwordStatusIcon;
	TextView emailMessage;
	TextView passwordMessage;
	EditText emailEdit;
	EditText passwordEdit;
	EditText nameEdit;
	TextView message;
	Button connectButton;

	/**
	 * Null when the arguments carry no token, which selects the email path.
	 */
	private String facebookToken;
	private long facebookTokenExpirationTime;
	/** the email that the server refused */
	private String refusedEmail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.account_connect, container, false);
		message = (TextView) view.findViewById(IdRes.account_message);
		emailEdit = (EditText) view.findViewById(IdRes.account_email);
		emailStatusIcon = (ImageView) view.findViewById(IdRes.account_email_status);
		emailMessage = (TextView) view.findViewById(IdRes.account_email_message);
		nameEdit = (EditText) view.findViewById(IdRes.account_user_name);
		passwordEdit = (EditText) view.findViewById(IdRes.account_password);
		passwordStatusIcon = (ImageView) view.findViewById(IdRes.account_password_status);
		passwordMessage = (TextView) view.findViewById(IdRes.account_password_message);
		connectButton = (Button) view.findViewById(IdRes.account_connect);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without arguments an empty Bundle yields a null token and an expiration of 0, so the
		// email path is taken.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		facebookToken = args.getString("facebookToken");
		facebookTokenExpirationTime = args.getLong("facebookTokenExpirationTime");
		registering = facebookToken == null;
		// With a token the password stays hidden until the server reports that the email's account
		// exists.
		setPasswordShown(registering);
		// One connector per view. Its callbacks write into this fragment's views and fields.
		accountState = new Connector(getActivity());
		emailWatcher = new EmailFieldWatcher(this);
		passwordWatcher = new PasswordFieldWatcher(this);
		emailEdit.addTextChangedListener(emailWatcher);
		passwordEdit.addTextChangedListener(passwordWatcher);
		connectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				connect();
			}
		});
	}

	@Override
	public String getPageName() {
		return "account/connect";
	}

	boolean isEmailAccepted() {
		// refusedEmail starts null and equals(null) is false, so every email is accepted until the
		// server refuses one. After that, only that exact normalized text is refused.
		return !InputValidator.normalize(emailEdit.getText().toString()).equals(refusedEmail);
	}

	boolean isPasswordValid() {
		return passwordEdit.getText().length() >= MIN_PASSWORD_LENGTH;
	}

	/**
	 * Checks the fields and connects; a field that fails its check shows why instead.
	 */
	void connect() {
		// The same normalized text is validated and sent, so the checks and the request agree.
		String email = InputValidator.normalize(emailEdit.getText().toString());
		// Visibility, not the registering flag, picks the path. In Facebook mode, once
		// onAccountConnected shows the password, the next click goes through connectWithEmail.
		boolean passwordShown = passwordEdit.getVisibility() == View.VISIBLE;
		// Set before the watcher is called, so the feedback shows even when the user never typed
		// in the field.
		emailChecked = true;
		// let the watchers show the state of both fields
		emailWatcher.afterTextChanged(emailEdit.getText());
		if (passwordShown) {
			passwordWatcher.afterTextChanged(passwordEdit.getText());
		}
		// On failure the button stays enabled, so the user can correct the fields and try again.
		if (InputValidator.validate(email) != ValidationResult.VALID || !isEmailAccepted() || (passwordShown && !isPasswordValid())) {
			return;
		}
		// Re-enabled by onConnectError or onAccountConnected; after onConnected the screen closes
		// or the wizard step ends instead.
		connectButton.setEnabled(false);
		if (passwordShown) {
			accountState.connectWithEmail(email, passwordEdit.getText().toString(), nameEdit.getText().toString());
		} else {
			accountState.connectWithFacebook(new FacebookCredentials(facebookToken, facebookTokenExpirationTime), email);
		}
	}

	private void setPasswordShown(boolean shown) {
		// GONE also removes the field from the layout, not just from sight.
		passwordEdit.setVisibility(shown ? View.VISIBLE : View.GONE);
		if (!shown) {
			// The icon becomes INVISIBLE, keeping its space, while the message is removed from the
			// layout.
			passwordStatusIcon.setVisibility(View.INVISIBLE);
			passwordMessage.setVisibility(View.GONE);
		}
	}

	/**
	 * Saves the connected account, announces it and ends the sign-in.
	 */
	class Connector extends AccountConnector {
		/**
		 * Set by onAccountConnected and never cleared in this class.
		 */
		private boolean active;

		Connector(Context context) {
			super(context);
		}

		boolean isActive() {
			return active;
		}

		@Override
		public void onConnected(LoginProvider authType, String authUuid, String firstName, String lastName, String avatarUrl, String apiKey, String locale,
				String avastEmail) {
			// The server answer can arrive after the fragment is detached, when getActivity()
			// would be null.
			if (isAdded()) {
				FragmentActivity activity = getActivity();
				ServiceLocator.getService(activity, EditionProvider.class).saveAccountInfo(activity, authUuid, firstName, lastName, avatarUrl, apiKey, locale);
				trackLogin(authType, avastEmail);
				Intent intent = new Intent("com.avast.android.mobilesecurity.app.account.ACCOUNT_CONNECTED");
				ServiceLauncher.prepareIntent(intent);
				// Only receivers holding this permission get the broadcast.
				activity.sendBroadcast(intent, "com.avast.android.generic.COMM_PERMISSION");
				// Inside the wizard the step is reported finished; anywhere else the screen
				// closes.
				if (activity instanceof WizardAccountActivity) {
					((WizardAccountActivity) activity).onStepFinished(true);
				} else {
					close();
				}
			}
		}

		@Override
		public void onConnectError(String error) {
			if (isAdded()) {
				Context context = getActivity();
				// The error text is compared with two localized messages. Any other error only
				// re-enables the button and shows the toast.
				if (error.equals(context.getString(ResourceIds.error_invalid_email)) || error.equals(context.getString(ResourceIds.error_email_already_used))) {
					// Stores the normalized email so isEmailAccepted refuses it. Rerunning the
					// watcher shows the refusal right away.
					refusedEmail = InputValidator.normalize(emailEdit.getText().toString());
					emailWatcher.afterTextChanged(emailEdit.getText());
				}
				connectButton.setEnabled(true);
				Toast.makeText(context, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onAccountConnected() {
			// Set outside the isAdded guard, so the state is recorded even after the fragment is
			// detached.
			active = true;
			if (isAdded()) {
				message.setVisibility(View.VISIBLE);
				setPasswordShown(true);
				connectButton.setEnabled(true);
			}
		}
	}
}
