package com.avast.android.generic.ui.rtl;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.avast.android.generic.ui.rtl.arabic.ArabicText;
import com.avast.android.generic.util.DebugLog;

import java.lang.reflect.Field;
import java.text.Bidi;

/**
 * Copy of a TextView whose gravity is mirrored to match the text direction. Text is shaped first
 * when the language is "ar".
 */
public class TextViewCopy extends TextView {

	// cached language
	private String language;

	// last requested gravity, re-applied after the text changes
	private int gravity;

	/**
	 * The source's properties are copied one by one. Fields that can only be reached by reflection
	 * fall back to this view's defaults if reflection fails.
	 */
	public TextViewCopy(TextView source, String language) {
		super(source.getContext());
		// Until this assignment, language is null, so any text set before it goes through setText
		// unchanged.
		this.language = language;

		setId(source.getId());
		if (source.getLayoutParams() != null) {
			setLayoutParams(source.getLayoutParams());
		}
		setPadding(source.getPaddingLeft(), source.getPaddingTop(), source.getPaddingRight(), source.getPaddingBottom());
		setEnabled(source.isEnabled());
		setVisibility(source.getVisibility());
		copySingleLine(source);
		setClickable(source.isClickable());
		setFocusable(source.isFocusable());
		setAutoLinkMask(source.getAutoLinkMask());
		setLinksClickable(source.getLinksClickable());
		setTextSize(TypedValue.COMPLEX_UNIT_PX, source.getTextSize());
		setTextColor(source.getTextColors());
		setTextScaleX(source.getTextScaleX());
		setTypeface(source.getTypeface());
		setLinkTextColor(source.getLinkTextColors());
		setHintTextColor(source.getHintTextColors());
		setBackgroundDrawable(source.getBackground());
		setCompoundDrawablePadding(source.getCompoundDrawablePadding());
		Drawable[] drawables = source.getCompoundDrawables();
		// The left and right compound drawables are swapped (index 2 becomes the left one, index 0
		// the right one) to mirror the layout. Top and bottom stay in place.
		setCompoundDrawables(drawables[2], drawables[1], drawables[0], drawables[3]);
		// The text is set before the gravity because setGravity reads the current text to choose a
		// direction.
		setText(source.getText());
		setHint(source.getHint());
		setGravity(source.getGravity());
		// setOnClickListener also marks this view clickable, but it is only called when the source
		// has a listener.
		copyClickListener(source);
		copyLongClickListener(source);
		copyContextMenuListener(source);
	}

	/**
	 * Copy private mSingleLine field and the input type from source TextView via reflection.
	 *
	 * @param source View to copy single line parameter from
	 */
	private void copySingleLine(TextView source) {
		try {
			Field singleLineField = TextView.class.getDeclaredField("mSingleLine");
			singleLineField.setAccessible(true);
			// copy single line
			Boolean singleLine = (Boolean) singleLineField.get(source);

			// setInputType can change single-line mode itself, so setSingleLine runs after it and
			// the copied flag is the one that stays.
			setInputType(source.getInputType());
			setSingleLine(singleLine);
		} catch (IllegalAccessException e) {
			DebugLog.logError("Can't set onClickListener, illegal access to field mSingleLine.", e);
		} catch (NoSuchFieldException e) {
			DebugLog.logError("Can't set onClickListener, mSingleLine field not found.", e);
		}
	}

	/**
	 * Copy private mOnClickListener field from source TextView via reflection.
	 *
	 * @param source View to copy click listener from
	 */
	private void copyClickListener(TextView source) {
		try {
			Field clickListenerField = View.class.getDeclaredField("mOnClickListener");
			clickListenerField.setAccessible(true);
			// copy clickable listener
			OnClickListener listenerCopy = (OnClickListener) clickListenerField.get(source);
			if (listenerCopy != null) {
				setOnClickListener(listenerCopy);
			}
		} catch (IllegalAccessException e) {
			DebugLog.logError("Can't set onClickListener, illegal access to field mOnClickListener.", e);
		} catch (NoSuchFieldException e) {
			DebugLog.logError("Can't set onClickListener, mOnClickListener field not found.", e);
		}
	}

	/**
	 * Copy private mOnLongClickListener field from source TextView via reflection.
	 *
	 * @param source View to copy long click listener from
	 */
	private void copyLongClickListener(TextView source) {
		try {
			Field longClickListenerField = View.class.getDeclaredField("mOnLongClickListener");
			longClickListenerField.setAccessible(true);
			// copy long click listener
			OnLongClickListener listenerCopy = (OnLongClickListener) longClickListenerField.get(source);
			if (listenerCopy != null) {
				setOnLongClickListener(listenerCopy);
			}
		} catch (IllegalAccessException e) {
			DebugLog.logError("Can't set onClickListener, illegal access to field mOnLongClickListener.", e);
		} catch (NoSuchFieldException e) {
			DebugLog.logError("Can't set onClickListener, mOnLongClickListener field not found.", e);
		}
	}

	/**
	 * Copy private mOnCreateContextMenuListener field from source TextView via reflection.
	 *
	 * @param source View to copy on create context menu listener from
	 */
	private void copyContextMenuListener(TextView source) {
		try {
			Field createContextMenuListenerField = View.class.getDeclaredField("mOnCreateContextMenuListener");
			createContextMenuListenerField.setAccessible(true);
			// copy context menu listener
			OnCreateContextMenuListener listenerCopy = (OnCreateContextMenuListener) createContextMenuListenerField.get(source);
			if (listenerCopy != null) {
				setOnCreateContextMenuListener(listenerCopy);
			}
		} catch (IllegalAccessException e) {
			DebugLog.logError("Can't set onClickListener, illegal access to field mOnCreateContextMenuListenerField.", e);
		} catch (NoSuchFieldException e) {
			DebugLog.logError("Can't set onClickListener, mOnCreateContextMenuListenerField field not found.", e);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (text == null || language == null || !language.equals(LtrToRtlConverter.LANG_ARABIC)) {
			super.setText(text, type); // use default setText if language is not ar or text is null
		} else {
			// Only the Arabic path needs gravity reapplied, because the shaped text can change the
			// direction that Bidi detects.
			super.setText(ArabicText.shapeText(text.toString()), type);

			// gravity depends on the text direction, so apply it again for the new text
			setGravity(gravity);
		}
	}

	@Override
	public void setGravity(int gravity) {
		// store gravity to be able to re-set it later
		this.gravity = gravity;

		// detect text direction
		Bidi bidi = new Bidi(getText().toString(), Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);

		// RTL
		if ((gravity & Gravity.LEFT) == Gravity.LEFT && (bidi.isRightToLeft() || bidi.isMixed())) {
			// XOR clears the LEFT bits and OR sets RIGHT, so LEFT|TOP (0x33) becomes RIGHT|TOP
			// (0x35).
			super.setGravity((gravity ^ Gravity.LEFT) | Gravity.RIGHT);
		} else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT && bidi.isLeftToRight()) {
			super.setGravity((gravity ^ Gravity.RIGHT) | Gravity.LEFT);
		} else {
			super.setGravity(gravity);
		}
	}
}
