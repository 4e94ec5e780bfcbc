/*
 * Dialog fragment that builds a PackageVariant from its activity in onCreate, before the
 * superclass onCreate runs.
 */
package com.avast.android.generic.util.ga;

import android.os.Bundle;

public abstract class TrackedMultiToolDialogFragment extends TrackedDialogFragment {
    private PackageVariant variant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        variant = new PackageVariant(getActivity());
        super.onCreate(savedInstanceState);
    }
}
