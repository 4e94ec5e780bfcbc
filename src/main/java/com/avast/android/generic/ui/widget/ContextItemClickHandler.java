package com.avast.android.generic.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the picked item to the dialog's target fragment as a result with the extra "id" (the
 * item's id, or its position when the dialog has no ids), then closes the dialog.
 */
class ContextItemClickHandler implements AdapterView.OnItemClickListener {

	final ContextDialogFragment dialog;

	ContextItemClickHandler(ContextDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Fragment target = dialog.getTargetFragment();
		if (target != null) {
			target.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK,
					new Intent().putExtra("id", dialog.ids != null ? dialog.ids[position] : position));
		}
		dialog.dismiss();
	}
}
