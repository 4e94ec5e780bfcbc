package com.avast.android.generic.filebrowser;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Subclasses render the entries. getEntry maps a list position to its entry.
 */
public abstract class FileListAdapter extends BaseAdapter {
	private List<FileEntry> entries;

	public FileEntry getEntry(int position) {
		return entries.get(position);
	}
}
