package com.avast.android.generic.ui.rtl;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.generic.ui.rtl.arabic.ArabicText;
import com.avast.android.generic.util.ActivityUtils;

/**
 * Converts non-RTL {@link android.widget.TextView} to RTL one. Plain text views and
 * buttons are replaced by RTL copies, other subclasses are converted by
 * {@link #ltrToRtlTextViewSubclass(TextView)}.
 * 
 */
public class TextViewLtrToRtlConverter extends LtrToRtlConverter {

	public TextViewLtrToRtlConverter(String lang) {
		super(lang);
	}

	@Override
	public View ltrToRtlView(View view) {
		if (!(view instanceof TextView)) {
			throw new IllegalArgumentException("The view must be an instance of TextView and it's " + view.getClass() + ".");
		}
		return ltrToRtlIfTextView((TextView) view);
	}
	
	private View ltrToRtlIfTextView(TextView textView) {
		// From Honeycomb on, the view is returned untouched.
		if (!ActivityUtils.isHoneycombOrNewer()) {
			ViewGroup parent = (ViewGroup) textView.getParent();

			// if the text view has parent - replace it with its copy, otherwise convert it directly
			if (parent != null) {
				TextView textViewNew;
				for (int i = 0; i < parent.getChildCount(); i++) {
					if (parent.getChildAt(i) == textView) {
						Class<? extends TextView> textViewClass = textView.getClass();

						// Only exact Button and TextView are copied. Subclasses are adjusted in
						// place so their own type is kept.
						if (textViewClass.equals(Button.class)) {
							parent.removeView(textView);
							textViewNew = new RtlButton(textView, mCurrentLang);
							parent.addView(textViewNew, i);
						}
						else if (textViewClass.equals(TextView.class)) {
							parent.removeView(textView);
							textViewNew = new TextViewCopy(textView, mCurrentLang);
							parent.addView(textViewNew, i);
						}
						else {
							textViewNew = textView;
							ltrToRtlTextViewSubclass(textView);
						}
						// Callers must use the returned view, because a replaced original is
						// detached from its parent.
						textView = textViewNew;
						break;
					}
				}
			}
			else {
				// Without a parent, the copy is only returned and nothing is swapped into a
				// layout.
				Class<? extends TextView> textViewClass = textView.getClass();
				if (textViewClass.equals(Button.class)) {
					textView = new RtlButton(textView, mCurrentLang);
				}
				else if (textViewClass.equals(TextView.class)) {
					textView = new TextViewCopy(textView, mCurrentLang);
				}
				else {
					ltrToRtlTextViewSubclass(textView);
				}
			}
		}
		return textView;
	}

	/**
	 * Method that does RTL transformations for subclasses. Does some transformations on the TextView.
	 */
	private void ltrToRtlTextViewSubclass(TextView textView) {
		// Arabic text is reshaped before gravity is mirrored.
		if (mCurrentLang != null && mCurrentLang.equals(LANG_ARABIC)) {
			textView.setText(ArabicText.shapeText(textView.getText().toString()));
		}

		int gravity = textView.getGravity();
		int gravityNew = gravity;

		if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
			// swap gravity left for gravity right
			gravityNew ^= Gravity.LEFT;
			gravityNew |= Gravity.RIGHT;
		}
		else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
			// swap gravity right for gravity left
			gravityNew ^= Gravity.RIGHT;
			gravityNew |= Gravity.LEFT;
		}
		// setGravity is called only when a side was actually swapped.
		if (gravityNew != gravity) {
			textView.setGravity(gravityNew);
		}
	}

}
