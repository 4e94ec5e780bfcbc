/*
 * A dialog item for the no-connection case: selecting it opens a system settings screen so the
 * user can get online. It tries wireless settings, then Wi-Fi settings, then the main settings
 * screen. An error message appears only if all three launches throw. isNotConnected lets callers
 * decide whether this item applies.
 */
package com.avast.android.antitheft_setup_components.app.home.wireless;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.avast.android.antitheft_setup_components.AntiTheftStrings;
import com.avast.android.antitheft_setup_components.network.ConnectivityChecker;
import com.avast.android.generic.Dialogs;
import com.avast.android.generic.ui.dialog.DialogItem;
import com.avast.android.generic.util.ErrorMessages;

public class WirelessSettingsRequirement extends DialogItem {

	public WirelessSettingsRequirement() {
		super(AntiTheftStrings.WIRELESS_TITLE, AntiTheftStrings.WIRELESS_MESSAGE);
	}
	
	/**
	 * Starts an activity looking for data settings
	 */
	@Override
	public boolean onSelected(Context context, Fragment fragment) {
		// Each fallback runs only when the previous startActivityForResult throws, for example
		// when no activity handles the intent. All three use request code 100, so a result cannot
		// tell which screen was opened.
		try {
			fragment.startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 100);
		} catch (Exception e) {
			try {
				fragment.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
			} catch (Exception e2) {
				try {
					fragment.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 100);
				} catch (Exception e3) {
					Dialogs.showMessage(context, context.getString(AntiTheftStrings.ERROR_MESSAGE_FORMAT, ErrorMessages.getMessage(context, e3)));
				}
			}
		}
		
		// Returns false whichever launch succeeded or failed.
		return false;
	}
	
	/**
	 * @return true if not connected
	 */
	public static boolean isNotConnected(Context context) {
		return !ConnectivityChecker.isConnected(context);
	}
	
	@Override
	public String getId() {
		// The id is a fixed literal rather than a string resource, so it stays the same in every
		// locale.
		return "No internet available";
	}
	
}
