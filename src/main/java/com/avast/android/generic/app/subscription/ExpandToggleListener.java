/*
 * Expands or collapses a details panel on click. The fragment's detailsExpanded field is the
 * shared state that decides the direction. The same ToggleAnimation instance is reused: it is
 * switched between expand and collapse before each start, and the label text is swapped to match.
 */
package com.avast.android.generic.app.subscription;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.avast.android.generic.ui.animation.ToggleAnimation;

class ExpandToggleListener implements View.OnClickListener {
    final CharSequence collapsedText;
    final CharSequence expandedText;
    final SubscriptionFragment fragment;
    final ToggleAnimation animation;
    final ScrollView scrollView;
    final TextView textView;
    final View view;

    ExpandToggleListener(SubscriptionFragment subscriptionFragment, ToggleAnimation toggleAnimation, View view, TextView textView, CharSequence expandedText, ScrollView scrollView, CharSequence collapsedText) {
        this.fragment = subscriptionFragment;
        this.animation = toggleAnimation;
        this.view = view;
        this.textView = textView;
        this.expandedText = expandedText;
        this.scrollView = scrollView;
        this.collapsedText = collapsedText;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.detailsExpanded) {
            this.animation.setCollapse(false);
            this.view.startAnimation(this.animation);
            this.fragment.detailsExpanded = true;
            this.textView.setText(this.expandedText);
            // The scroll waits for the animation's duration, so the panel is fully expanded before
            // ScrollToBottomTask scrolls down. Collapsing needs no scroll.
            this.scrollView.postDelayed(new ScrollToBottomTask(this), this.animation.getDuration());
            return;
        }
        this.animation.setCollapse(true);
        this.view.startAnimation(this.animation);
        this.fragment.detailsExpanded = false;
        this.textView.setText(this.collapsedText);
    }
}
