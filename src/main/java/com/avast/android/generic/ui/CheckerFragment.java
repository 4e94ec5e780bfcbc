package com.avast.android.generic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ui.dialog.DialogItem;
import com.avast.android.generic.ui.dialog.DialogItemAdapter;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.ga.TrackedFragment;

import java.util.List;

/**
 * Lists the requirements that are not met ({@link #populate}); the action fixes the first one, or
 * goes on ({@link #onChecked()}) when none is left. Ignored (hidden) items can be shown or hidden.
 */
public abstract class CheckerFragment extends TrackedFragment {

	boolean hideIgnored = false;

	private DialogItemAdapter adapter;
	private View emptyView;
	private Button actionButton;
	private Button toggleIgnoredButton;

	/**
	 * Adds the items of the requirements that are not met.
	 */
	protected abstract void populate(Context context, List<DialogItem> items);

	@Override
	public int getTitleId() {
		return ResourceIds.checkerTitle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ret = inflater.inflate(LayoutIds.checkerFragment, container, false);
		adapter = new DialogItemAdapter(getActivity(), this) {
			@Override
			protected void populate(Context ctx, List<DialogItem> items, boolean runActiveOnly) {
				CheckerFragment.this.populate(ctx, items);
			}
		};
		((ListView) ret.findViewById(IdRes.checkerList)).setAdapter(adapter);
		emptyView = ret.findViewById(IdRes.checkerEmpty);
		actionButton = (Button) ret.findViewById(IdRes.checkerAction);
		toggleIgnoredButton = (Button) ret.findViewById(IdRes.checkerToggleIgnored);
		actionButton.setOnClickListener(new CheckerActionListener(this));
		toggleIgnoredButton.setOnClickListener(new CheckerToggleIgnoredListener(this));
		ret.findViewById(IdRes.checkerRefresh).setOnClickListener(new CheckerRefreshListener(this));
		ret.findViewById(IdRes.checkerCancel).setOnClickListener(new CheckerCancelListener(this));
		return ret;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
		for (DialogItem item : adapter.getItems()) {
			new Thread(new CheckerLoadRunnable(this, item)).start();
		}
	}

	/**
	 * Checks the requirements again and shows the result.
	 */
	public void refresh() {
		adapter.reload(getActivity(), !hideIgnored);
		adapter.notifyDataSetChanged();
		boolean empty = adapter.itemCount() == 0;
		emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		actionButton.setText(empty ? ResourceIds.checkerContinue : ResourceIds.checkerFix);
		toggleIgnoredButton.setText(hideIgnored ? ResourceIds.checkerShowIgnored : ResourceIds.checkerHideIgnored);
	}

	/**
	 * Runs the default action of the first item, or goes on when every requirement is met.
	 */
	public void runAction() {
		List<DialogItem> items = adapter.getItems();
		if (items.isEmpty()) {
			onChecked();
		}
		else {
			items.get(0).onAction(getActivity(), this, 0);
		}
	}

	/**
	 * Every requirement is met: the screen ends with RESULT_OK.
	 */
	protected void onChecked() {
		getActivity().setResult(android.app.Activity.RESULT_OK);
		FragmentUtils.finishActivity(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		refresh();
	}

	public void trackEvent(String category, String action, long value) {
		trackEvent(category, action, null, value);
	}
}
