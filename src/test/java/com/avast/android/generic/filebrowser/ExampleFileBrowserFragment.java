/*
 * Implements the smallest working file browser on top of AbstractFileBrowserFragment. onCreate
 * points the current entry at root and creates the adapter. createLoaderArgs turns a parent entry
 * into a "path" argument, and onCreateLoader builds a FolderLoader for that path. The loader lists
 * and sorts the folder off the main thread. onLoadFinished hands the list to the adapter, and
 * onLoaderReset hands it null. root is a mutable static so a test can point it at its own folder
 * before the fragment is created.
 */
package com.avast.android.generic.filebrowser;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The README's example: the smallest concrete browser a library caller writes, java.io.File entries
 * under a root folder (the device's external storage unless a test sets another).
 */
public class ExampleFileBrowserFragment extends AbstractFileBrowserFragment {
	/**
	 * Read in onCreate and in createLoaderArgs. Changing it after onCreate changes the loader path
	 * but not currentEntry.
	 */
	static File root = Environment.getExternalStorageDirectory();

	static class Entry implements FileEntry {
		final File file;
		Entry(File file) { this.file = file; }
		public boolean isDirectory() { return file.isDirectory(); }
		public boolean isFile() { return file.isFile(); }
		public String getPath() { return file.getPath(); }
		public String getTitle() { return file.getName(); }
	}

	static class Adapter extends FileListAdapter {
		public Object getItem(int position) { return getEntry(position); }
		public long getItemId(int position) { return position; }
		public View getView(int position, View view, ViewGroup parent) {
			// Reuses the recycled view when one is given. It can be cast to TextView because this
			// adapter only ever creates TextViews.
			TextView text = view != null ? (TextView) view : new TextView(parent.getContext());
			text.setText(getEntry(position).getTitle());
			return text;
		}
	}

	static class FolderLoader extends AsyncTaskLoader<List<FileEntry>> {
		final File folder;
		FolderLoader(Context context, File folder) { super(context); this.folder = folder; }
		/**
		 * Forces a fresh load on every start, so no cached list is reused and the folder is listed
		 * again each time.
		 */
		@Override protected void onStartLoading() { forceLoad(); }
		@Override public List<FileEntry> loadInBackground() {
			File[] files = folder.listFiles();
			// File.compareTo orders entries by path name. With a.txt, b_folder and c.txt this
			// gives positions 0, 1 and 2, and FileBrowserTest relies on that order.
			Arrays.sort(files);
			List<FileEntry> entries = new ArrayList<FileEntry>();
			for (File file : files) entries.add(new Entry(file));
			return entries;
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentEntry = new Entry(root);
		adapter = new Adapter();
	}
	@Override protected Bundle createLoaderArgs(FileEntry parent) {
		Bundle args = new Bundle();
		// A null parent means the top level, which is loaded from root.
		args.putString("path", parent == null ? root.getPath() : parent.getPath());
		return args;
	}
	@Override protected String getScheme() { return "file"; }
	@Override protected ActionMode.Callback createActionCallback() { return null; }
	@Override public String getPageName() { return "files"; }
	public Loader<List<FileEntry>> onCreateLoader(int id, Bundle args) {
		return new FolderLoader(getActivity(), new File(args.getString("path")));
	}
	public void onLoadFinished(Loader<List<FileEntry>> loader, List<FileEntry> entries) {
		adapter.setEntries(entries);
	}
	public void onLoaderReset(Loader<List<FileEntry>> loader) {
		// Clears the adapter so it no longer holds entries from a loader that is gone.
		adapter.setEntries(null);
	}
}
