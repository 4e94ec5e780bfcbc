/*
 * Builds a one-line text field in an AlertDialog whose confirm and cancel buttons both go to
 * onClick, while the dialog's own cancel (back key or outside touch) goes to onCancel. Each of
 * these paths posts exactly one EventBus message through post.
 */
package com.avast.android.generic.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.StringIds;
import com.avast.android.generic.util.EventBus;

/**
 * Asks for a voucher code. The code is posted on the EventBus as IdRes.voucherRedeemed with the
 * code in obj; a cancel or an empty code posts IdRes.voucherRejected.
 */
public class VoucherDialog extends DialogFragment implements DialogInterface.OnClickListener {

	EditText codeInput;

	public static void show(FragmentManager manager) {
		new VoucherDialog().show(manager, VoucherDialog.class.getName());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The id lets the platform save and restore the typed text together with the view
		// hierarchy.
		codeInput = new EditText(getActivity());
		codeInput.setId(android.R.id.edit);
		codeInput.setSingleLine(true);
		return new AlertDialog.Builder(getActivity()).setTitle(StringIds.voucherMenuTitle).setView(codeInput)
				.setPositiveButton(StringIds.confirm, this).setNegativeButton(StringIds.cancel, this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is trimmed, so "  " counts as empty: confirming it posts voucherRejected with
		// "" in obj.
		String code = codeInput.getText().toString().trim();
		post(which == DialogInterface.BUTTON_POSITIVE && !TextUtils.isEmpty(code) ? IdRes.voucherRedeemed : IdRes.voucherRejected, code);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// A cancel has no text to pass, so obj is null here.
		post(IdRes.voucherRejected, null);
	}

	private void post(int what, String code) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = code;
		ServiceLocator.getService(getActivity(), EventBus.class).post(message);
	}
}
