/*
 * List fragment whose screen name is getPageName prefixed with the package variant folder, or null
 * when the page name is null.
 */
package com.avast.android.generic.util.ga;

import android.os.Bundle;
import android.view.View;

public abstract class TrackedMultiToolListFragment extends TrackedListFragment {

    /**
     * Set in onViewCreated only while added, so getScreenName needs that call first.
     */
    private PackageVariant variant = null;

    @Override
    public final String getScreenName() {
        return variant.buildPath(getPageName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            variant = new PackageVariant(getActivity());
        }
    }

    public abstract String getPageName();

}
