/*
 * Wraps another list adapter and forwards every query about items, counts, ids, view types,
 * enablement and views to it unchanged. An observer registered on the delegate at construction
 * relays its change and invalidation events through the wrapper's own notifications. Anything
 * observing the wrapper therefore sees the delegate's updates.
 */
package com.avast.android.generic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Adapter wrapper.
 */
public class ListAdapterWrapper extends BaseAdapter {
  /**
   * Delegate adapter.
   */
  private ListAdapter delegate = null;
  private Context context;

  /**
   * Constructor.<br />
   * Sets the delegate adapter.
   *
   * @param context  Context
   * @param delegate Delegate adapter
   */
  public ListAdapterWrapper(Context context, ListAdapter delegate) {
    this.context = context;
    this.delegate = delegate;

    // This registration is what links the two adapters; without it the wrapper's observers would
    // never hear of the delegate's changes. A null delegate fails at this call.
    delegate.registerDataSetObserver(new ListAdapterObserver(this));
  }

  @Override
  public Object getItem(int position) {
    return delegate.getItem(position);
  }

  @Override
  public int getCount() {
    return delegate.getCount();
  }

  @Override
  public int getViewTypeCount() {
    return delegate.getViewTypeCount();
  }

  @Override
  public int getItemViewType(int position) {
    return delegate.getItemViewType(position);
  }

  @Override
  public boolean areAllItemsEnabled() {
    return delegate.areAllItemsEnabled();
  }

  @Override
  public boolean isEnabled(int position) {
    return delegate.isEnabled(position);
  }

  @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    return delegate.getView(position, convertView, parent);
  }

  @Override
  public long getItemId(int position) {
    return delegate.getItemId(position);
  }
}
