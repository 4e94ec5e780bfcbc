/*
 * Finishes the activity with RESULT_OK and a URI made of the fragment's scheme prefix and the path
 * of the directory being shown, which is how a directory is picked.
 */
package com.avast.android.generic.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SelectButtonListener implements View.OnClickListener {

	final AbstractFileBrowserFragment fragment;

	SelectButtonListener(AbstractFileBrowserFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setData(Uri.parse(fragment.uriPrefix
				+ fragment.currentEntry.getPath()));
		fragment.getActivity().setResult(Activity.RESULT_OK, intent);
		fragment.getActivity().finish();
	}

}
