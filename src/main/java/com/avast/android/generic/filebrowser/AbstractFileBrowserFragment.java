/*
 * Lists the entries of one directory at a time through a loader and lets the user open
 * directories, step back through them and pick files or directories as the activity result.
 * Opening an entry sets currentEntry, updates the path text and restarts the loader with arguments
 * from createLoaderArgs, while the entry being left is pushed onto history for navigateUp to pop.
 * The action and pick mode read in onCreate decide whether taps return a result or only browse.
 * FileActionCallback and SelectButtonListener read this fragment's package fields to build the
 * result, and the retained instance keeps all of this state across view recreation.
 */
package com.avast.android.generic.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.IntegerIds;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ui.BaseActivity;
import com.avast.android.generic.util.ga.TrackedMultiToolListFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Main file browser fragment. It can be used to browse and select files and
 * folders, triggers entry selection.
 * 
 * It also supports click on entry and a contextual action mode for selected
 * entries.
 */
public abstract class AbstractFileBrowserFragment extends TrackedMultiToolListFragment
		implements
		LoaderManager.LoaderCallbacks<List<FileEntry>>,
		AdapterView.OnItemLongClickListener {

	private static final int FILE_LOADER = 986198516;

	protected FileListAdapter adapter;
	protected FileEntry currentEntry;

	ListView listView;

	protected String action;

	private LinkedList<FileEntry> history;

	private View headerView, footerView;
	private TextView pathText;

	Button selectButton;

	private PickMode pickMode;
	private boolean pickMultiple;
	String uriPrefix;

	ActionMode actionMode;

	ActionMode.Callback extraCallback;

	/**
	 * Wraps the subclass callback from createActionCallback and handles picking itself when the
	 * action is ACTION_GET_CONTENT.
	 */
	private ActionMode.Callback actionModeCallback = new FileActionCallback(
			this);

	protected abstract Bundle createLoaderArgs(FileEntry parent);

	protected abstract String getScheme();

	protected abstract ActionMode.Callback createActionCallback();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments are turned back into an intent to read its action, and a null action
		// becomes empty so the equals checks below never need a null test.
		action = BaseActivity.argumentsToIntent(getArguments()).getAction();
		if (action == null) {
			action = "";
		}

		history = new LinkedList<FileEntry>();

		pickMode = parsePickMode();
		pickMultiple = getArguments()
				.getBoolean("pick_multiple", false);

		extraCallback = createActionCallback();
		uriPrefix = getScheme() + "://";
		// Retaining keeps history, currentEntry, adapter and actionMode across configuration
		// changes, which onViewCreated relies on to attach the adapter and restart the action
		// mode.
		setRetainInstance(true);
	}

	/**
	 * Reads the "pick" argument as a PickMode name, and both a missing key and an unknown name
	 * fall back to BOTH.
	 */
	private PickMode parsePickMode() {
		PickMode mode;
		if (getArguments().containsKey("pick")) {
			String pick = getArguments().getString("pick");
			try {
				mode = PickMode.valueOf(pick);
			} catch (IllegalArgumentException e) {
				mode = PickMode.BOTH;
			}
		} else {
			mode = PickMode.BOTH;
		}
		return mode;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fileBrowserFragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		headerView = view.findViewById(IdRes.fileBrowserHeader);
		footerView = view.findViewById(IdRes.fileBrowserFooter);
		pathText = (TextView) view.findViewById(IdRes.fileBrowserPath);

		selectButton = (Button) view.findViewById(IdRes.fileBrowserSelectButton);
		// The select button returns the directory being shown, so it is made visible only when
		// directories can be picked.
		if (canPickDir()) {
			selectButton.setVisibility(View.VISIBLE);
			selectButton.setOnClickListener(new SelectButtonListener(this));
		}

		// On a retained instance the adapter outlives the old view and is attached again to the
		// new list.
		if (adapter != null && getListAdapter() == null) {
			setListAdapter(adapter);
		}

		refreshPath();

		// initLoader reuses a loader that already exists for this id, so a recreated view gets the
		// loaded list without a reload.
		getLoaderManager().initLoader(
				FILE_LOADER,
				createLoaderArgs(currentEntry),
				this);

		listView = getListView();
		// ACTION_GET_CONTENT without pick_multiple gives single choice, and any other action gives
		// multiple choice for the extra action mode.
		listView.setChoiceMode(pickMultiple || !action.equals(Intent.ACTION_GET_CONTENT) ? ListView.CHOICE_MODE_MULTIPLE
				: ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemLongClickListener(this);

		// A non-null actionMode here is left over from before the view was recreated, so the mode
		// is started again with the same callback.
		if (actionMode != null) {
			actionMode = getSherlockActivity().startActionMode(
					actionModeCallback);
		}
	}

	/**
	 * Does nothing while currentEntry is null, so the path text and onEntryChanged wait for the
	 * first opened entry.
	 */
	private void refreshPath() {
		if (currentEntry != null) {
			pathText.setText(getCurrentTitle());
			onEntryChanged(currentEntry);
		}
	}

	/**
	 * Gets title for current entry.
	 * @return <code>String</code> with title
	 */
	private String getCurrentTitle() {
		return currentEntry.getTitle();
	}

	@Override
	public void onListItemClick(ListView lv, View v, int position, long id) {
		// During the action mode a tap only changes the selection, because the list view has
		// already toggled the row's checked state.
		if (actionMode != null) {
			updateSelection(position);
		} else {

			// Outside the action mode the tapped row is unchecked, so it is not counted by a later
			// selection.
			listView.setItemChecked(position, false);
			FileEntry entry = adapter.getEntry(position);
			if (entry.isDirectory()) {
				// The entry being left is pushed, possibly null when leaving the starting view, so
				// navigateBack can return to it.
				history.add(currentEntry);
				openEntry(entry);
			} else {
				// Tapping a file ends the activity with its URI only when files may be picked, and
				// otherwise the tap does nothing.
				if (canPickFile()) {
					Intent intent = new Intent();
					intent.setData(Uri.parse(uriPrefix + entry.getPath()));
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
				}
			}
		}
	}

	/**
	 * A long click checks the entry and so starts the selection.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		listView.setItemChecked(position, true);
		updateSelection(position);
		return true;
	}

	/**
	 * Updates entry selection status.
	 * @param position clicked position
	 */
	private void updateSelection(int position) {
		// Without ACTION_GET_CONTENT and without an extra callback a selection has no use, so the
		// row is unchecked at once.
		if (!action.equals(Intent.ACTION_GET_CONTENT) && extraCallback == null) {
			listView.setItemChecked(position, false);
		}

		else {

			// Rows of the wrong kind are unchecked, a directory in FILE mode or a file in DIR
			// mode, so only pickable entries are counted.
			if (action.equals(Intent.ACTION_GET_CONTENT)
					&& ((adapter.getEntry(position).isDirectory() && pickMode
							.equals(PickMode.FILE)) || (adapter
							.getEntry(position).isFile() && pickMode
							.equals(PickMode.DIR)))) {
				listView.setItemChecked(position, false);
			}

			// start or finish the action mode depending on the selection
			if (getCheckedPositions().size() > 0) {
				if (actionMode == null) {
					actionMode = getSherlockActivity().startActionMode(
							actionModeCallback);
				}

				// The count is passed both to choose the plural form and as the format argument.
				int checked = getCheckedPositions().size();
				actionMode
						.setSubtitle(getResources().getQuantityString(IntegerIds.firstIntegerId, checked, checked));
			} else {
				if (actionMode != null) {
					actionMode.finish();
				}
			}
		}
	}

	/**
	 * Gets a list of checked positions.
	 */
	protected final List<Integer> getCheckedPositions() {
		// The array can keep rows that were checked and then unchecked with a false value, so only
		// true entries are kept, in ascending position order.
		SparseBooleanArray positions = listView.getCheckedItemPositions();
		List<Integer> result = new ArrayList<Integer>();
		for (int i = 0; i < positions.size(); i++) {
			int position = positions.keyAt(i);
			if (positions.get(position)) {
				result.add(position);
			}
		}
		return result;
	}

	protected void openEntry(FileEntry entry) {
		currentEntry = entry;
		refreshPath();
		// restartLoader drops the old results and loads the new directory with fresh arguments.
		getLoaderManager().restartLoader(
				FILE_LOADER,
				createLoaderArgs(entry),
				this);

	}

	private boolean canPickFile() {
		return (action.equals(Intent.ACTION_GET_CONTENT))
				&& (pickMode.equals(PickMode.FILE) || pickMode
						.equals(PickMode.BOTH));
	}

	boolean canPickDir() {
		return (action.equals(Intent.ACTION_GET_CONTENT))
				&& (pickMode.equals(PickMode.DIR) || pickMode
						.equals(PickMode.BOTH));
	}

	/**
	 * Returns true when a previous entry was reopened; with empty history it sets RESULT_CANCELED
	 * and returns false, and the activity then finishes.
	 */
	public boolean navigateUp() {
		boolean result = false;
		if (navigateBack()) {
			result = true;
		} else {
			getActivity().setResult(Activity.RESULT_CANCELED);
		}
		return result;
	}

	protected final boolean navigateBack() {
		boolean result = false;
		// Pops the most recent entry, so repeated calls walk back in reverse order of opening;
		// openEntry does not push here, so history only shrinks.
		if (history.size() > 0) {
			openEntry(history.removeLast());
			result = true;
		}
		return result;
	}

	/**
	 * Called by refreshPath after the path text changes, and only for a non-null entry.
	 */
	protected void onEntryChanged(FileEntry entry) {
		// this is an extra callback without any implementation
	}

}
