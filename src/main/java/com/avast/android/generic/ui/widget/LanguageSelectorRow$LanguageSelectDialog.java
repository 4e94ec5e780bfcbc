package com.avast.android.generic.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.avast.android.generic.DimenIds;
import com.avast.android.generic.util.ActivityUtils;

public class LanguageSelectorRow$LanguageSelectDialog extends DialogFragment {

	public static void show2(FragmentManager fragmentManager) {
		// Make sure only one dialog is shown
		if (fragmentManager.findFragmentByTag("dialog") == null) {
			// Any fragment already tagged "dialog" in this manager prevents a new one from being
			// shown.
			new LanguageSelectorRow$LanguageSelectDialog().show(fragmentManager, "dialog");
		}
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Context safeContext = ActivityUtils.getDialogContext(getActivity());
		final AlertDialog.Builder builder = new AlertDialog.Builder(safeContext);
		// The entries come from the same array resource that LanguageSelectorRow reads as
		// entryValues.
		builder.setItems(DimenIds.thirdDimenId, new LanguageItemClickHandler(this));
		AlertDialog dialog = builder.create();
		dialog.setInverseBackgroundForced(true);
		return dialog;
	}
}
