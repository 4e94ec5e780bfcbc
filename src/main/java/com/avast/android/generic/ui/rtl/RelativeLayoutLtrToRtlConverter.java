/*
 * Mirrors a RelativeLayout's children for right-to-left display by swapping each pair of opposite
 * horizontal rules, then the left and right margins, then the left and right padding. Children
 * whose params are not RelativeLayout params only get their padding swapped.
 */
package com.avast.android.generic.ui.rtl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Mirrors a RelativeLayout in place: each child's left and right rules, margins and padding are
 * swapped. Returns the same instance.
 */
public class RelativeLayoutLtrToRtlConverter extends LtrToRtlConverter {

	private static final int[][] MIRRORED_RULES = {
		{ RelativeLayout.LEFT_OF, RelativeLayout.RIGHT_OF },
		{ RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_RIGHT },
		{ RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT },
	};

	public RelativeLayoutLtrToRtlConverter(String lang) {
		super(lang);
	}

	@Override
	public View ltrToRtlView(View view) {
		if (!(view instanceof RelativeLayout)) {
			throw new IllegalArgumentException("The view must be an instance of RelativeLayout and it's " + view.getClass() + ".");
		}
		final ViewGroup layout = (ViewGroup) view;
		for (int i = 0; i < layout.getChildCount(); i++) {
			final View child = layout.getChildAt(i);
			if (child.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
				final int[] rules = params.getRules();
				// The left value is read before either slot is rewritten, so both anchors survive:
				// LEFT_OF view A becomes RIGHT_OF view A, and LEFT_OF takes whatever RIGHT_OF
				// held.
				for (int[] pair : MIRRORED_RULES) {
					final int left = rules[pair[0]];
					params.addRule(pair[0], rules[pair[1]]);
					params.addRule(pair[1], left);
				}
				final int margin = params.leftMargin;
				params.leftMargin = params.rightMargin;
				params.rightMargin = margin;
				// Setting the params again makes the layout pick up the swapped rules and margins.
				child.setLayoutParams(params);
			}
			child.setPadding(child.getPaddingRight(), child.getPaddingTop(), child.getPaddingLeft(), child.getPaddingBottom());
		}
		return layout;
	}
}
