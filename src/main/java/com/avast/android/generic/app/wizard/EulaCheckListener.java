/*
 * Checkbox listener that first passes the new state to the fragment's onSharedSettingChanged hook
 * and then stores it through EditionProvider.setSettingEnabled; EulaFragment attaches it only when
 * isMobileSecurity is true.
 */
package com.avast.android.generic.app.wizard;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.ui.widget.CheckBoxRowListener;

class EulaCheckListener
    implements CheckBoxRowListener
{

    final EulaFragment fragment;
    final EditionProvider settings;

    public void onCheckedChanged(CheckBoxRow row, boolean checked)
    {
        fragment.onSharedSettingChanged(checked);
        settings.setSettingEnabled(checked);
    }

    EulaCheckListener(EulaFragment fragment, EditionProvider settings)
    {
        this.fragment = fragment;
        this.settings = settings;
    }
}
