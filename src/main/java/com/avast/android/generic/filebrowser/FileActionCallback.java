/*
 * Drives the contextual action mode of a file browser fragment. With ACTION_GET_CONTENT it shows a
 * pick menu, hides the select button and, on the pick item, returns the checked entries as the
 * activity result. With any other action each event goes to the fragment's extraCallback when
 * there is one. It reads and writes the fragment's package fields directly, including clearing
 * actionMode when the mode ends.
 */
package com.avast.android.generic.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.StringIds;

import java.util.ArrayList;
import java.util.List;

class FileActionCallback implements ActionMode.Callback {

	final AbstractFileBrowserFragment fragment;

	FileActionCallback(AbstractFileBrowserFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onCreateActionMode(ActionMode mode, Menu menu) {

		// Without an extra callback the mode is still created, so the selection count can be
		// shown.
		if (!fragment.action.equals(Intent.ACTION_GET_CONTENT)) {
			if (fragment.extraCallback != null) {
				return fragment.extraCallback.onCreateActionMode(mode, menu);
			}
			return true;
		} else {
			fragment.getSherlockActivity().getSupportMenuInflater().inflate(StringIds.firstStringId, menu);
			mode.setTitle(ResourceIds.fileBrowserPickTitle);
			// The select button is hidden while entries are selected and shown again when the mode
			// ends, where directories may be picked.
			fragment.selectButton.setVisibility(View.INVISIBLE);
			return true;
		}

	}

	/**
	 * Returns false in the pick case, telling the mode its menu did not change.
	 */
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		if (!fragment.action.equals(Intent.ACTION_GET_CONTENT)
				&& fragment.extraCallback != null) {
			return fragment.extraCallback.onPrepareActionMode(mode, menu);
		}
		return false;
	}

	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (fragment.action.equals(Intent.ACTION_GET_CONTENT)) {
			if (item.getItemId() == IdRes.fileBrowserPickSelected) {
				pickSelected();
				return true;
			}
			return false;
		} else {
			if (fragment.extraCallback != null) {
				return fragment.extraCallback.onActionItemClicked(mode, item);
			} else {
				return false;
			}
		}
	}

	public void onDestroyActionMode(ActionMode mode) {
		// Cleared first, so the next checked row starts a new mode in updateSelection.
		fragment.actionMode = null;
		if (fragment.action.equals(Intent.ACTION_GET_CONTENT)) {
			// The checks are cleared and the list is laid out again, so rows no longer show as
			// selected.
			fragment.listView.clearChoices();
			fragment.listView.requestLayout();
			fragment.selectButton.setVisibility(fragment.canPickDir() ? View.VISIBLE : View.GONE);
		} else {
			if (fragment.extraCallback != null) {
				fragment.extraCallback.onDestroyActionMode(mode);
			}
		}
	}

	/**
	 * Selected files are picked which means that absolute path is returned
	 * intent.<br>
	 * If the number of selected entries exceeds 1, an array instead of URI is
	 * passed.
	 */
	private void pickSelected() {
		// For example, two checked rows give a "result" list of two URIs and no data, while one
		// row gives only the data URI.
		List<Integer> positions = fragment.getCheckedPositions();
		Intent intent = new Intent();

		if (positions.size() > 1) {
			ArrayList<String> uris = new ArrayList<String>();
			for (int position : positions) {
				uris.add(fragment.uriPrefix
						+ fragment.adapter.getEntry(position).getPath());
			}
			intent.putStringArrayListExtra("result", uris);
		} else {
			intent.setData(Uri.parse(fragment.uriPrefix
					+ fragment.adapter.getEntry(positions.get(0)).getPath()));
		}

		fragment.getActivity().setResult(Activity.RESULT_OK, intent);
		fragment.getActivity().finish();
	}

}
