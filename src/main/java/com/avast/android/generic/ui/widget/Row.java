package com.avast.android.generic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.StyleIds;
import com.avast.android.generic.StyleableIds;
import com.avast.android.generic.settings.ContextSettings;
import com.avast.android.generic.settings.DefaultSettings;
import com.avast.android.generic.settings.SettingsStore;

/**
 * Settings row: a title and subtitle bound to a settings key. Subclasses inflate their layout in
 * initViews (from the constructor) and show the stored value in bindData (after inflation).
 */
public abstract class Row extends LinearLayout {

	/** Settings key of the row (row styleable index 2); without one nothing is stored. */
	protected String key;

	private SettingsStore settings;

	public Row(Context context) {
		super(context);
		initViews();
		bindData();
	}

	public Row(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.row, defStyle, StyleIds.row);
		key = a.getString(2);
		initViews();
		setTitle(a.getString(0));
		setSubtitle(a.getString(1));
		a.recycle();
	}

	protected abstract void initViews();

	/** Shows the stored value; rows that store nothing keep this empty one. */
	public void bindData() {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindData();
	}

	/**
	 * The store of the row's key: the primary preferences, or a store that keeps nothing when the
	 * row has no key.
	 */
	public SettingsStore getSettings() {
		if (settings == null) {
			settings = key == null ? new DefaultSettings() : new ContextSettings(getContext());
		}
		return settings;
	}

	public void setTitle(String title) {
		setText(IdRes.rowTitle, title);
	}

	public void setSubtitle(String subtitle) {
		setText(IdRes.rowSubtitle, subtitle);
	}

	public void setSummary(String summary) {
		setText(IdRes.rowSummary, summary);
	}

	/** Listener for a tap on the whole row. */
	public void setRowListener(View.OnClickListener listener) {
		setOnClickListener(listener);
	}

	private void setText(int id, String text) {
		final TextView view = (TextView) findViewById(id);
		if (view != null) {
			view.setText(text);
			view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		}
	}
}
