/*
 * onActivityCreated takes the controller from ServiceLocator, binds a cursor adapter to it,
 * registers a content observer on the controller's notify URI, and starts loader 10005. That
 * loader's NotificationLoader builds the cursor from the controller, and onLoadFinished swaps it
 * into the adapter. The Clear and Reload listeners reach the package-visible controller and
 * loaderManager and restart the same loader id. The observer is registered in onActivityCreated
 * and removed in onDestroyView, so the two must stay paired.
 */
package com.avast.android.generic.notification;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.NotificationUris;
import com.avast.android.generic.ServiceLocator;

/**
 * Lists the notifications of the application's controller. A tap fires a row's intent; "Clear" drops the
 * dismissable ones, "Reload" shows the stored ones again.
 */
public class AvastNotificationFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Package-visible so the click listeners can use it; it is null until onActivityCreated.
	 */
	AbstractNotificationController controller;

	LoaderManager loaderManager;

	private NotificationCursorAdapter adapter;

	private ChangeObserver observer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.notificationFragment, container, false);
		view.findViewById(IdRes.notificationClear).setOnClickListener(new ClearClickListener(this));
		view.findViewById(IdRes.notificationReload).setOnClickListener(new ReloadClickListener(this));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The controller must be set before the adapter and the loader are made, since both take
		// it.
		controller = ServiceLocator.getService(getActivity(), AbstractNotificationController.class);
		adapter = new NotificationCursorAdapter(getActivity(), controller);
		setListAdapter(adapter);
		getListView().setOnItemClickListener(new ItemClickListener(this));
		observer = new ChangeObserver(this, new Handler());
		// ClearTask and DeleteTask notify this same URI after their deletes, which is how
		// background changes reach the list.
		getActivity().getContentResolver().registerContentObserver(NotificationUris.buildNotifyUri(controller.getUri()),
				false, observer);
		loaderManager = getLoaderManager();
		// The id 10005 must match the one ClearClickListener restarts, or the restart would create
		// a second loader.
		loaderManager.initLoader(10005, null, this);
	}

	@Override
	public void onDestroyView() {
		// Unregistering before super pairs with the registration in onActivityCreated, so a
		// destroyed view gets no change callbacks.
		getActivity().getContentResolver().unregisterContentObserver(observer);
		super.onDestroyView();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new NotificationLoader(getActivity(), controller);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		adapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Swapping in null lets the adapter drop the cursor the loader is about to close.
		adapter.swapCursor(null);
	}
}
