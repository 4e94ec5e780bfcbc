/*
 * Mirrors a LinearLayout in place for right-to-left display and returns the same instance. The
 * layout's own gravity is flipped between left and right by reading the private mGravity field
 * through reflection. Children are then handled by orientation: a vertical layout keeps its order
 * and only swaps each child's left and right margins and paddings, while a horizontal one is
 * emptied and refilled in reverse order with the same swaps.
 */
package com.avast.android.generic.ui.rtl;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.avast.android.generic.util.DebugLog;

import java.lang.reflect.Field;
import java.util.Stack;

public class LinearLayoutLtrToRtlConverter extends LtrToRtlConverter {

	public LinearLayoutLtrToRtlConverter(String lang) {
		super(lang);
	}

	@Override
	public View ltrToRtlView(View view) {
		if (!( view instanceof LinearLayout)) {
			throw new IllegalArgumentException("The view must be an instance of LinearLayout and it's " + view.getClass() + ".");
		}
		return ltrToRtlIfLinearLayout((LinearLayout) view);
	}

	private View ltrToRtlIfLinearLayout(LinearLayout linearLayout) {
		swapGravity(linearLayout);
		if (linearLayout.getOrientation() == LinearLayout.VERTICAL) {
			for (int i = 0; i < linearLayout.getChildCount(); i++) {
				View view = linearLayout.getChildAt(i);
				swapMarginAndPadding(view);
			}
		}
		else {
			// swap the order (= position) of the views in the container
			Stack<View> stack = new Stack<View>();
			// Pushing children A, B, C and popping them after removeAllViews re-adds them as C, B,
			// A, so the first child ends up at the right edge.
			for (int i = 0; i < linearLayout.getChildCount(); i++) {
				stack.add(linearLayout.getChildAt(i));
			}
			linearLayout.removeAllViews();
			while (!stack.isEmpty()) {
				View view = stack.pop();
				swapMarginAndPadding(view);
				linearLayout.addView(view);
			}
		}
		return linearLayout;
	}

	private void swapMarginAndPadding(View view) {
		int tmp;
		// Margins are swapped only when the child carries LinearLayout parameters; padding is
		// swapped for every child.
		if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams viewLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			tmp = viewLayoutParams.leftMargin;
			viewLayoutParams.leftMargin = viewLayoutParams.rightMargin;
			viewLayoutParams.rightMargin = tmp;
		}
		tmp = view.getPaddingLeft();
		view.setPadding(view.getPaddingRight(), view.getPaddingTop(), tmp, view.getPaddingBottom());
	}

	private void swapGravity(LinearLayout linearLayout) {
		try {
			Field gravityField = LinearLayout.class.getDeclaredField("mGravity");
			gravityField.setAccessible(true);

			int gravity = (Integer) gravityField.get(linearLayout);
			// Gravity.LEFT is 0x03 and RIGHT is 0x05, so LEFT|TOP (0x33) XOR 0x03 gives 0x30 and
			// OR 0x05 gives 0x35, which is RIGHT|TOP; the vertical bits are kept.
			if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
				// swap gravity left for gravity right
				gravity ^= Gravity.LEFT;
				gravity |= Gravity.RIGHT;
				linearLayout.setGravity(gravity);
			}
			else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
				// swap gravity right for gravity left
				gravity ^= Gravity.RIGHT;
				gravity |= Gravity.LEFT;
				linearLayout.setGravity(gravity);
			}
		}
		catch (IllegalAccessException e) {
			DebugLog.error("Can't set onClickListener, illegal access to field mSingleLine.", e);
		}
		catch (NoSuchFieldException e) {
			DebugLog.error("Can't set onClickListener, mSingleLine field not found.", e);
		}
	}

}
