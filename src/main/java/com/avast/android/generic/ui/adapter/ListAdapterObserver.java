/*
 * Forwards change and invalidation events from the wrapped adapter to the wrapper, so views bound
 * to the wrapper are notified too.
 */
package com.avast.android.generic.ui.adapter;

import android.database.DataSetObserver;

class ListAdapterObserver extends DataSetObserver {
  final ListAdapterWrapper owner;

  ListAdapterObserver(ListAdapterWrapper owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged() {
    owner.notifyDataSetChanged();
  }

  @Override
  public void onInvalidated() {
    owner.notifyDataSetInvalidated();
  }
}
