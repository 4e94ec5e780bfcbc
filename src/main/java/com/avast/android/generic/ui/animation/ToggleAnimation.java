package com.avast.android.generic.ui.animation;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands a view from its laid-out height to the height of its whole content, or collapses it
 * back to the height it had before the first expansion.
 */
public class ToggleAnimation extends Animation {

	private final View view;
	private boolean collapse;
	private int collapsedHeight = -1;
	private int from;
	private int to;

	public ToggleAnimation(View view) {
		this.view = view;
	}

	public void setCollapse(boolean collapse) {
		this.collapse = collapse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		if (collapsedHeight < 0) {
			collapsedHeight = height;
		}
		from = height;
		if (collapse) {
			to = collapsedHeight;
		} else {
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			to = view.getMeasuredHeight();
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = (int) (from + (to - from) * interpolatedTime);
		view.setLayoutParams(params);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
