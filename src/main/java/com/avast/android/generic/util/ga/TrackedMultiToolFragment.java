/*
 * Fragment whose analytics screen name is getPageName prefixed with the folder of the current
 * package variant. For example, page "settings" in the backup package becomes "/backup/settings",
 * and a null page name gives a null screen name.
 */
package com.avast.android.generic.util.ga;

import android.os.Bundle;
import android.view.View;

/**
 * @see TrackedFragment
 * @see PackageVariant
 */
public abstract class TrackedMultiToolFragment extends TrackedFragment {
    /**
     * Null until onViewCreated runs while the fragment is added, so getScreenName and the is*
     * methods need that call to have happened first.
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

    public boolean isAntiTheft() {
        return variant.isAntiTheft();
    }

    public boolean isBackup() {
        return variant.isBackup();
    }

    public boolean isMobileSecurity() {
        return variant.isMobileSecurity();
    }

    public boolean isNotMobileSecurity() {
        return variant.isNotMobileSecurity();
    }
}
