package com.avast.android.generic.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.util.ActivityUtils;

/**
 * Asks for a phone number, optionally in international form (leading +). A valid number is posted
 * on the EventBus as IdRes.custom_number_set with the option in arg1 and the number in obj.
 */
public class CustomNumberDialog extends DialogFragment {

	EditText numberInput;

	CompoundButton optionCheck;

	public static void show(FragmentManager fragmentManager) {
		new CustomNumberDialog().show(fragmentManager, "customNumberDialog");
	}

	/**
	 * A number is 3 to 15 digits; with the international option it starts with + and has at
	 * least 8 digits.
	 */
	public static boolean isValidNumber(String number, boolean international) {
		final String digits = international && number.startsWith("+") ? number.substring(1) : number;
		if (international && digits.length() == number.length()) {
			return false;
		}
		return digits.matches("[0-9]{" + (international ? 8 : 3) + ",15}");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View view = View.inflate(ActivityUtils.getDialogContext(getActivity()), LayoutIds.customNumberDialog, null);
		numberInput = (EditText) view.findViewById(IdRes.numberInput);
		optionCheck = (CheckBox) view.findViewById(IdRes.numberOption);
		numberInput.addTextChangedListener(new CustomNumberTextWatcher(this));
		optionCheck.setOnCheckedChangeListener(new CustomNumberCheckListener(this));
		final AlertDialog alertDialog = new AlertDialog.Builder(ActivityUtils.getDialogContext(getActivity()))
				.setTitle(ResourceIds.custom_number_title).setView(view)
				.setPositiveButton(ResourceIds.ok, new CustomNumberNoOpListener(this))
				.setNegativeButton(ResourceIds.cancel, new CustomNumberNoOpListener(this)).create();
		alertDialog.setOnShowListener(new CustomNumberShowListener(this, alertDialog));
		return alertDialog;
	}

	/** Marks the field as wrong while the text is not a valid number. */
	void validateNumber(CharSequence text) {
		numberInput.setError(text.length() == 0 || isValidNumber(text.toString(), optionCheck.isChecked())
				? null : getString(ResourceIds.custom_number_invalid));
	}

	/** The international option starts the number with +. */
	void applyOption(boolean international) {
		final boolean plus = numberInput.getText().toString().startsWith("+");
		if (international && !plus) {
			numberInput.getText().insert(0, "+");
		} else if (!international && plus) {
			numberInput.getText().delete(0, 1);
		}
	}
}
