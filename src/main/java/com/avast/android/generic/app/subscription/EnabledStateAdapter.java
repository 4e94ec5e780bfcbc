/*
 * Wraps another list adapter and decides which rows are enabled from a parallel Boolean array
 * indexed by position. The flags array must therefore hold an entry for every row of the wrapped
 * adapter. getView also copies each flag onto the returned view, so disabled rows look disabled.
 */
package com.avast.android.generic.app.subscription;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.avast.android.generic.ui.adapter.ListAdapterWrapper;

public class EnabledStateAdapter extends ListAdapterWrapper {
    private Boolean[] enabledFlags;

    public EnabledStateAdapter(Context context, ListAdapter adapter, Boolean[] enabledFlags) {
        super(context, adapter);
        this.enabledFlags = enabledFlags;
    }

    @Override
    public boolean isEnabled(int position) {
        return this.enabledFlags[position].booleanValue();
    }

    @Override
    public boolean areAllItemsEnabled() {
        for (Boolean flag : this.enabledFlags) {
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Both branches set the state because convertView may be a recycled row whose enabled
        // state came from another position.
        if (view != null) {
            if (!isEnabled(position)) {
                view.setEnabled(false);
            } else {
                view.setEnabled(true);
            }
        }
        return view;
    }
}
