/*
 * Builds a Button that replaces a plain TextView for right-to-left display. The constructor copies
 * the source view's id, layout, padding, state, text styling, background, text and hint, and
 * mirrors its compound drawables. It also copies the single-line flag and the click, long-click
 * and context-menu listeners by reading private framework fields through reflection. The
 * overridden setText shapes Arabic text, and setGravity flips horizontal gravity according to the
 * text's bidi direction.
 */
package com.avast.android.generic.ui.rtl;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.generic.ui.rtl.arabic.ArabicText;
import com.avast.android.generic.util.DebugLog;

import java.lang.reflect.Field;
import java.text.Bidi;

public class RtlButton extends Button {

	private String lang;

	/**
	 * @param textView non-RTL
	 */
	public RtlButton(TextView textView, String lang) {
		// The context comes from the source view. lang is still null while the superclass
		// constructor runs, so any text set there takes the unshaped path in setText.
		super(textView.getContext());
		this.lang = lang;

		setId(textView.getId());
		if (textView.getLayoutParams() != null) {
			setLayoutParams(textView.getLayoutParams());
		}
		setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
		setEnabled(textView.isEnabled());
		setVisibility(textView.getVisibility());

		// copy singleLine attribute
		copySingleLine(textView);

		// copy clickable and focusable attribute
		setClickable(textView.isClickable());
		setFocusable(textView.isFocusable());

		// copy autoLinkMask
		setAutoLinkMask(textView.getAutoLinkMask());

		// copy linksClickable
		setLinksClickable(textView.getLinksClickable());

		// copy textSize
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());

		setTextColor(textView.getTextColors());
		setTextScaleX(textView.getTextScaleX());
		setTypeface(textView.getTypeface());
		setLinkTextColor(textView.getLinkTextColors());
		setHintTextColor(textView.getHintTextColors());

		setBackgroundDrawable(textView.getBackground());
		setCompoundDrawablePadding(textView.getCompoundDrawablePadding());
		Drawable[] drawables = textView.getCompoundDrawables();
		// getCompoundDrawables returns left, top, right and bottom, so passing indexes 2, 1, 0, 3
		// puts the right drawable on the left and the left drawable on the right.
		setCompoundDrawables(drawables[2], drawables[1], drawables[0], drawables[3]);

		// Text is set before gravity because setGravity measures the direction of the current
		// text; lang is already assigned, so Arabic text is shaped here.
		setText(textView.getText());
		setHint(textView.getHint());
		setGravity(textView.getGravity());
		
		// copy click listener
		copyClickListener(textView);
		copyLongClickListener(textView);
		copyContextMenuListener(textView);
	}

	/**
	 * Reads TextView's private mSingleLine flag and applies it after copying the input type. If
	 * the field is missing or inaccessible, the error is only logged and the button keeps its
	 * defaults.
	 */
	private void copySingleLine(TextView textView) {
		try {
			Field f = TextView.class.getDeclaredField("mSingleLine");
			f.setAccessible(true);
			Boolean mSingleLine = (Boolean) f.get(textView);
			setInputType(textView.getInputType());
			setSingleLine(mSingleLine);
		}
		catch (IllegalAccessException e) {
			DebugLog.error("Can't set onClickListener, illegal access to field mSingleLine.", e);
		}
		catch (NoSuchFieldException e) {
			DebugLog.error("Can't set onClickListener, mSingleLine field not found.", e);
		}
	}

	/**
	 * Copies the listener stored in View's private mOnClickListener field, and leaves the button
	 * without one when the field is null, absent or inaccessible. The two methods below do the
	 * same for the long-click and context-menu listeners.
	 */
	private void copyClickListener(TextView textView) {
		try {
			Field f = View.class.getDeclaredField("mOnClickListener");
			f.setAccessible(true);
			OnClickListener mOnClickListener = (OnClickListener) f.get(textView);
			if (mOnClickListener != null) {
				setOnClickListener(mOnClickListener);
			}
		}
		catch (IllegalAccessException e) {
			DebugLog.error("Can't set onClickListener, illegal access to field mOnClickListener.", e);
		}
		catch (NoSuchFieldException e) {
			DebugLog.error("Can't set onClickListener, mOnClickListener field not found.", e);
		}
	}

	private void copyLongClickListener(TextView textView) {
		try {
			Field f = View.class.getDeclaredField("mOnLongClickListener");
			f.setAccessible(true);
			OnLongClickListener mOnLongClickListener = (OnLongClickListener) f.get(textView);
			if (mOnLongClickListener != null) {
				setOnLongClickListener(mOnLongClickListener);
			}
		}
		catch (IllegalAccessException e) {
			DebugLog.error("Can't set onClickListener, illegal access to field mOnLongClickListener.", e);
		}
		catch (NoSuchFieldException e) {
			DebugLog.error("Can't set onClickListener, mOnLongClickListener field not found.", e);
		}
	}

	private void copyContextMenuListener(TextView textView) {
		try {
			Field f = View.class.getDeclaredField("mOnCreateContextMenuListener");
			f.setAccessible(true);
			OnCreateContextMenuListener mOnCreateContextMenuListener = (OnCreateContextMenuListener) f.get(textView);
			if (mOnCreateContextMenuListener != null) {
				setOnCreateContextMenuListener(mOnCreateContextMenuListener);
			}
		}
		catch (IllegalAccessException e) {
			DebugLog.error("Can't set onClickListener, illegal access to field mOnCreateContextMenuListenerField.", e);
		}
		catch (NoSuchFieldException e) {
			DebugLog.error("Can't set onClickListener, mOnCreateContextMenuListenerField field not found.", e);
		}
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Shaping applies only for the Arabic language code; a null text or language is passed to
		// the superclass unchanged.
		if (text != null && lang != null && lang.equals(LtrToRtlConverter.LANG_ARABIC)) {
			super.setText(ArabicText.shapeText(text.toString()), type);
		}
		else {
			super.setText(text, type);
		}
	}
	
	@Override
	public void setGravity(int gravity) {
		// DIRECTION_DEFAULT_RIGHT_TO_LEFT makes the paragraph right-to-left when the text has no
		// strong directional characters.
		Bidi bidi = new Bidi(getText().toString(), Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);
		int gravityNew = gravity;

		// LEFT becomes RIGHT when the text is right-to-left or mixed, and RIGHT becomes LEFT only
		// when it is wholly left-to-right. Any other gravity, such as CENTER, is passed through
		// unchanged.
		if ((gravity & Gravity.LEFT) == Gravity.LEFT && (bidi.isRightToLeft() || bidi.isMixed())) {
			// swap gravity left for gravity right
			gravityNew ^= Gravity.LEFT;
			gravityNew |= Gravity.RIGHT;
			super.setGravity(gravityNew);
		}
		else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT && bidi.isLeftToRight()) {
			// swap gravity right for gravity left
			gravityNew ^= Gravity.RIGHT;
			gravityNew |= Gravity.LEFT;
			super.setGravity(gravityNew);
		}
		else {
			super.setGravity(gravity);
		}
	}

}
