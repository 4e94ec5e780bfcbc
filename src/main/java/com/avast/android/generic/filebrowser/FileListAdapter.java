/*
 * Holds the entries shown by a file browser, reports a count of zero until setEntries is first
 * called, and leaves building the row views to subclasses.
 */
package com.avast.android.generic.filebrowser;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class FileListAdapter extends BaseAdapter {
	private List<FileEntry> entries;

	public FileEntry getEntry(int position) {
		return entries.get(position);
	}

	public void setEntries(List<FileEntry> entries) {
		this.entries = entries;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entries == null ? 0 : entries.size();
	}
}
