package com.avast.android.generic.app.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.app.wizard.WizardAccountActivity;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

/**
 * A "wizard-like" screen with multiple options for signing in.
 */
public class SignInPickerFragment extends TrackedMultiToolFragment {

	boolean wizardMode;
	boolean queryPhoneNumber = true;

	/**
	 * Helper of the current sign-in option.
	 */
	UserAuthenticator<?, ?> accountHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps accountHelper and its sign-in flow alive across
		// configuration changes instead of starting over.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.sign_in_picker, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// remember the wizard mode
		wizardMode = getArguments().getBoolean("wizard", false);
		// Missing keys fall back to non-wizard mode and to asking for the phone number;
		// getArguments() must not be null here.
		queryPhoneNumber = getArguments().getBoolean("queryPhoneNumber", true);

		view.findViewById(IdRes.first_option_button).setOnClickListener(new ConnectAccountStarter(this));

		view.findViewById(IdRes.second_option_button).setOnClickListener(new ConnectAccountRetryListener(this));

		view.findViewById(IdRes.third_option_button).setOnClickListener(new WizardFinishListener(this));
	}

	/**
	 * Passes the activity result to the helper if it can handle it.
	 * 
	 * @return true if the event has been handled
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false when detached or when no helper claims the request, so the caller can
		// route the result elsewhere.
		if (isAdded() && accountHelper != null && accountHelper.handlesActivityResult(requestCode, resultCode, data)) {
			accountHelper.onActivityResult(requestCode, resultCode, data);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the given helper if it is a {@link FacebookAuthenticator}, otherwise a new helper.
	 */
	private UserAuthenticator<?, ?> ensureHelper(UserAuthenticator<?, ?> helper) {
		// Anything that is not a FacebookAuthenticator, null included, is replaced by a fresh
		// FacebookLoginHandler bound to this fragment.
		if (!(helper instanceof FacebookAuthenticator)) {
			return new FacebookLoginHandler(this, this);
		} else {
			return helper;
		}
	}

	static UserAuthenticator<?, ?> ensureHelper(SignInPickerFragment fragment, UserAuthenticator<?, ?> helper) {
		return fragment.ensureHelper(helper);
	}

	/**
	 * @return A new instance of connection listener.
	 */
	final AccountConnector createListener() {
		return new ConnectorCallback(this, getActivity());
	}

	@Override
	public int getTitleResId() {
		return ResourceIds.sign_in_picker_title;
	}

	/**
	 * If the activity is the account wizard, advise it that the step is finished, otherwise close.
	 */
	private void finishWizardStep(boolean reload) {
		// advise the wizard
		if (isAdded()) {
			FragmentActivity activity = getActivity();
			// Inside the account wizard the wizard decides what follows; any other host simply
			// closes this screen.
			if (activity instanceof WizardAccountActivity) {
				((WizardAccountActivity) activity).onStepFinished(reload);
			} else {
				close();
			}
		}
	}

	static void finishWizardStep(SignInPickerFragment fragment, boolean reload) {
		fragment.finishWizardStep(reload);
	}

	@Override
	public final String getPageName() {
		return "account/signInPicker";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Results arriving while detached are dropped entirely, including the super call.
		if (isAdded()) {
			super.onActivityResult(requestCode, resultCode, intent);
			if (accountHelper != null) {
				accountHelper.onActivityResult(requestCode, resultCode, intent);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Helper start and stop follow the fragment's own lifecycle, but only once a helper has
		// been chosen.
		if (accountHelper != null) {
			accountHelper.startListening();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (accountHelper != null) {
			accountHelper.stopListening();
		}
	}

	/**
	 * @return true if network is connected
	 */
	final boolean isNetworkConnected() {
		ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// No active network (null) counts as not connected.
		return (networkInfo != null && networkInfo.isConnected());
	}

	/**
	 * Show the error dialog.
	 */
	final void showErrorDialog() {
		new AlertDialog.Builder(getActivity()).setTitle(getResources().getString(ResourceIds.sign_in_picker_title))
			.setMessage(getResources().getString(ResourceIds.sign_in_picker_error)).setCancelable(true)
			.setPositiveButton(getResources().getString(ResourceIds.ok), new DismissClickListener(this)).show();
	}

}
