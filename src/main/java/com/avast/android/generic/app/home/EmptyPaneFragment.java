/*
 * Support-library fragment that shows only the empty_pane layout and keeps no state.
 */
package com.avast.android.generic.app.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.generic.LayoutIds;

public class EmptyPaneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.empty_pane, container, false);
    }
}
