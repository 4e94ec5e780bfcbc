/*
 * Click handler for the terms toggle label that flips the fragment's eulaState between eulaShow
 * and eulaHide, runs the shared animation to expand or collapse the text, tracks the action and
 * updates the label.
 */
package com.avast.android.generic.app.wizard;

import android.view.View;

import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ui.animation.ToggleAnimation;
import com.avast.android.generic.util.EulaContext;

class EulaTextToggleListener
    implements android.view.View.OnClickListener
{

    final ToggleAnimation animation;
    final EulaFragment fragment;

    public void onClick(View view)
    {
        // eulaShow means the text is collapsed, so this branch expands it and, unlike collapsing,
        // also reports the expansion to the consent manager.
        if (fragment.eulaState == ResourceIds.eulaShow)
        {
            fragment.eulaState = ResourceIds.eulaHide;
            animation.setCollapse(false);
            fragment.eulaText.startAnimation(animation);
            fragment.eulaText.invalidate();
            fragment.trackEvent("ms-Wizard", "eulaText", "show", 0L);
            fragment.consentManager.onEulaExpanded(EulaContext.POST_INSTALL);
        } else
        {
            fragment.eulaState = ResourceIds.eulaShow;
            animation.setCollapse(true);
            fragment.eulaText.invalidate();
            fragment.eulaText.startAnimation(animation);
            fragment.trackEvent("ms-Wizard", "eulaText", "hide", 0L);
        }
        // The new state id is also the label's string resource.
        fragment.toggleLabel.setText(fragment.eulaState);
    }

    EulaTextToggleListener(EulaFragment fragment, ToggleAnimation animation)
    {
        this.fragment = fragment;
        this.animation = animation;
    }
}
