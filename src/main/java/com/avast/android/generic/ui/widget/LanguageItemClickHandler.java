/*
 * Handles a pick in the language dialog; the stored value is looked up in a resource array by the
 * picked index.
 */
package com.avast.android.generic.ui.widget;

import android.content.DialogInterface;
import android.os.Message;

import com.avast.android.generic.DimenIds;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LanguageUtil;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.EventBus;

/**
 * Stores the picked language (its code from the code array at the same index), applies it and
 * posts IdRes.languageChanged.
 */
class LanguageItemClickHandler implements DialogInterface.OnClickListener {

	final LanguageSelectorRow.LanguageSelectDialog dialog;

	LanguageItemClickHandler(LanguageSelectorRow.LanguageSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// which indexes the array directly, so it must list codes in the same order as the
		// dialog's items; picking the third item stores element 2.
		final String language = dialog.getResources().getTextArray(DimenIds.secondDimenId)[which].toString();
		ServiceLocator.getService(dialog.getActivity(), EditionProvider.class).putString("language", language);
		// The language is applied only after it is stored, and languageChanged is posted last,
		// once the new setting is in place.
		LanguageUtil.ensureLanguage(dialog.getActivity());
		final Message msg = Message.obtain();
		msg.what = IdRes.languageChanged;
		ServiceLocator.getService(dialog.getActivity(), EventBus.class).post(msg);
	}
}
